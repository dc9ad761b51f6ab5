package app.support;

import com.android.volley.Response;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.Login_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the storage key pair the service hands out at sign-in on the sign-in screen.
 */
public class AwsKeysResponseListener implements Response.Listener<String> {

    public final Login_Activity activity;

    public AwsKeysResponseListener(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            activity.awsKeysJson = new JSONArray(response);
            JSONObject keys = activity.awsKeysJson.getJSONObject(0);
            activity.awsAccessKey = keys.getString("accessKey");
            activity.awsSecretKey = keys.getString("secretKey");
        } catch (JSONException e) {
            System.out.println("AwsKeys: " + e.getMessage());
        }
    }
}
