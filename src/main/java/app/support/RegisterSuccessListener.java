package app.support;

import android.widget.Toast;

import com.android.volley.Response;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.RegistrationActivity;
import com.belnetro.nextgen.breastcancer.app.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the service's reply to the registration and closes the screen when the user was stored.
 */
public class RegisterSuccessListener implements Response.Listener<String> {

    public final RegistrationActivity activity;

    public RegisterSuccessListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject reply = new JSONObject(response);
            Toast.makeText(activity, reply.getString("message"), Toast.LENGTH_SHORT).show();
            if (reply.getString("status").equals("ok")) {
                activity.finish();
            }
        } catch (JSONException e) {
            Toast.makeText(activity, R.string.networkError_Message, Toast.LENGTH_SHORT).show();
        }
    }
}
