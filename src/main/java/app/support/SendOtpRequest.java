package app.support;

import com.android.volley.toolbox.StringRequest;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.ForgotPasswordActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the service to make a one-time code for a login id.
 */
public class SendOtpRequest extends StringRequest {

    public final String loginId;

    public SendOtpRequest(ForgotPasswordActivity activity, int method, String url, OtpResponseListener listener,
                          OtpServerErrorListener errorListener, String loginId) {
        super(method, url, listener, errorListener);
        this.loginId = loginId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("loginId", loginId);
        return params;
    }
}
