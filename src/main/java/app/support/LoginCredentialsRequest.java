package app.support;

import com.android.volley.toolbox.StringRequest;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.Login_Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the login id and password typed on the sign-in screen.
 */
public class LoginCredentialsRequest extends StringRequest {

    public final String loginId, password;

    public LoginCredentialsRequest(Login_Activity activity, int method, String url, LoginResponseListener listener,
                                   LoginCredentialsErrorListener errorListener, String loginId, String password) {
        super(method, url, listener, errorListener);
        this.loginId = loginId;
        this.password = password;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("loginId", loginId);
        params.put("password", password);
        return params;
    }
}
