package app.support;

import com.android.volley.toolbox.StringRequest;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.OtpVeryfyActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the login id, the new password typed on the code screen and the one-time code it was
 * checked against.
 */
public class ChangePasswordRequest extends StringRequest {

    public final OtpVeryfyActivity activity;
    public final String loginId;

    public ChangePasswordRequest(OtpVeryfyActivity activity, int method, String url, ChangePasswordResponseListener listener,
                                 OtpServerErrorListener errorListener, String loginId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.loginId = loginId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("loginId", loginId);
        params.put("password", activity.currentPasswordField.getText().toString());
        params.put("otp", AppSession.otp);
        return params;
    }
}
