package app.support;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.Login_Activity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.MainActivityVideoPlayer;
import com.belnetro.nextgen.breastcancer.app.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the sign-in reply: on success it fills AppSession with the user's details, keeps the
 * login id, a salted hash of the password and the details in the Offline_login preferences for a
 * sign-in without network, saves the session and opens the training video; a refusal shows the
 * wrong-credential message.
 */
public class LoginResponseListener implements Response.Listener<String> {

    public final Login_Activity activity;

    public LoginResponseListener(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject reply = new JSONObject(response);
            if (!reply.getString("status").equals("ok")) {
                Toast.makeText(activity, R.string.wrong_credential, Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject user = reply.getJSONObject("user");
            AppSession.userId = user.optString("userId");
            AppSession.loginId = user.optString("loginId");
            AppSession.loginName = user.optString("userName");
            AppSession.userName = user.optString("userName");
            AppSession.mobileNo = user.optString("mobileNo");
            AppSession.userMobile = user.optString("mobileNo");
            AppSession.emailId = user.optString("emailId");
            AppSession.userTypeId = user.optString("userTypeId");
            AppSession.userTypeName = user.optString("userTypeName");
            AppSession.userType = user.optString("userTypeName");
            AppSession.userRole = user.optString("userTypeName");
            AppSession.userCountryId = user.optString("countryId");
            AppSession.userCountryName = user.optString("countryName");
            AppSession.countryName = user.optString("countryName");
            AppSession.country = user.optString("countryName");
            AppSession.userStateId = user.optString("stateId");
            AppSession.userStateName = user.optString("stateName");
            AppSession.stateName = user.optString("stateName");
            AppSession.state = user.optString("stateName");
            AppSession.userCityId = user.optString("cityId");
            AppSession.userCityName = user.optString("cityName");
            AppSession.city = user.optString("cityName");
            AppSession.locationId = user.optString("locationId");
            AppSession.locationName = user.optString("locationName");
            AppSession.location = user.optString("locationName");
            AppSession.stationId = user.optString("stationId");
            AppSession.stationName = user.optString("stationName");
            AppSession.hospitalId = user.optString("hospitalId");
            AppSession.hospitalName = user.optString("hospitalName");

            SharedPreferences.Editor offline = activity.getSharedPreferences("Offline_login", Context.MODE_PRIVATE).edit();
            offline.putString("Username", activity.userNameEdit.getText().toString());
            offline.putString("Password", AppUtils.hashPassword(activity.passwordEdit.getText().toString(),
                    activity.userNameEdit.getText().toString()));
            offline.putString("Location_id", AppSession.locationId);
            offline.putString("UserInfo_id", AppSession.userId);
            offline.putString("UserInfo_Loginid", AppSession.loginId);
            offline.putString("UserInfo_Stationid", AppSession.stationId);
            offline.putString("UserInfo_StationName", AppSession.stationName);
            offline.putString("UserInfo_UserName", AppSession.userName);
            offline.putString("UserCountryId", AppSession.userCountryId);
            offline.putString("UserCountryName", AppSession.userCountryName);
            offline.putString("UserStateId", AppSession.userStateId);
            offline.putString("UserStateName", AppSession.userStateName);
            offline.putString("UserCityId", AppSession.userCityId);
            offline.putString("UserCityName", AppSession.userCityName);
            offline.commit();

            activity.saveSession();
            activity.startActivity(new Intent(activity, MainActivityVideoPlayer.class));
            Toast.makeText(activity, R.string.successful_credential, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            Toast.makeText(activity, R.string.networkError_Message, Toast.LENGTH_SHORT).show();
        }
    }
}
