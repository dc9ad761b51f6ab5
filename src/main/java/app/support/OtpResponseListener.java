package app.support;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.ForgotPasswordActivity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.OtpVeryfyActivity;
import com.belnetro.nextgen.breastcancer.app.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the one-time code and the mobile number it was sent to, then opens the code screen for
 * the login id; a refusal shows the service's message.
 */
public class OtpResponseListener implements Response.Listener<String> {

    public final ForgotPasswordActivity activity;

    public OtpResponseListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject reply = new JSONObject(response);
            if (!reply.getString("status").equals("ok")) {
                Toast.makeText(activity, reply.getString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            AppSession.otp = reply.getString("otp");
            AppSession.mobileNumber = reply.getString("mobileNo");
            Intent intent = new Intent(activity, OtpVeryfyActivity.class);
            intent.putExtra("loginId", reply.getString("loginId"));
            activity.startActivity(intent);
        } catch (JSONException e) {
            Toast.makeText(activity, R.string.networkError_Message, Toast.LENGTH_SHORT).show();
        }
    }
}
