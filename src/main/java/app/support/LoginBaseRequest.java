package app.support;

import com.android.volley.toolbox.StringRequest;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.Login_Activity;

/**
 * Asks the service for the storage key pair at sign-in; it sends nothing.
 */
public class LoginBaseRequest extends StringRequest {

    public LoginBaseRequest(Login_Activity activity, int method, String url, AwsKeysResponseListener listener,
                            LoginServerErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
