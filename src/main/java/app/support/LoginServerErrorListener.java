package app.support;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.Login_Activity;
import com.belnetro.nextgen.breastcancer.app.R;

/**
 * Shows the network error message when the storage key request fails.
 */
public class LoginServerErrorListener implements Response.ErrorListener {

    public final Login_Activity activity;

    public LoginServerErrorListener(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, R.string.networkError_Message, Toast.LENGTH_SHORT).show();
    }
}
