package app.support;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belnetro.nextgen.breastcancer.app.R;

/**
 * Shows the network error message when a request of the password reset (the one-time code or the
 * new password) fails.
 */
public class OtpServerErrorListener implements Response.ErrorListener {

    public final Activity activity;

    public OtpServerErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, R.string.networkError_Message, Toast.LENGTH_SHORT).show();
    }
}
