package app.support;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.RegistrationActivity;
import com.belnetro.nextgen.breastcancer.app.R;

/**
 * Shows the network error message when the registration request fails.
 */
public class RegisterErrorListener implements Response.ErrorListener {

    public final RegistrationActivity activity;

    public RegisterErrorListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, R.string.networkError_Message, Toast.LENGTH_SHORT).show();
    }
}
