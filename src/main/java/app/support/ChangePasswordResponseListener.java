package app.support;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.Login_Activity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.OtpVeryfyActivity;
import com.belnetro.nextgen.breastcancer.app.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the service's reply to the password change; on success it goes back to the sign-in
 * screen.
 */
public class ChangePasswordResponseListener implements Response.Listener<String> {

    public final OtpVeryfyActivity activity;

    public ChangePasswordResponseListener(OtpVeryfyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject reply = new JSONObject(response);
            Toast.makeText(activity, reply.getString("message"), Toast.LENGTH_SHORT).show();
            if (reply.getString("status").equals("ok")) {
                Intent intent = new Intent(activity, Login_Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.finish();
            }
        } catch (JSONException e) {
            Toast.makeText(activity, R.string.networkError_Message, Toast.LENGTH_SHORT).show();
        }
    }
}
