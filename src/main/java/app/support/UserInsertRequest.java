package app.support;

import com.android.volley.toolbox.StringRequest;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.RegistrationActivity;

import app.model.StatusRecord;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the new user's details from the registration screen: the chosen country and state by the
 * ids the suggestion lists set, the city by the id of the name in the city list.
 */
public class UserInsertRequest extends StringRequest {

    public final RegistrationActivity activity;

    public UserInsertRequest(RegistrationActivity activity, int method, String url, RegisterSuccessListener listener,
                             RegisterErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("loginId", activity.loginIdEditText.getText().toString());
        params.put("password", activity.passwordEditText.getText().toString());
        params.put("userName", activity.usernameEditText.getText().toString());
        params.put("mobileNo", activity.mobileEditText.getText().toString());
        params.put("emailId", activity.emailEditText.getText().toString());
        params.put("countryId", String.valueOf(AppSession.countryId));
        params.put("countryName", activity.countryInput.getText().toString().replace(',', ' ').trim());
        params.put("stateId", String.valueOf(AppSession.stateId));
        params.put("stateName", activity.stateInput.getText().toString().replace(',', ' ').trim());
        String cityName = activity.cityInput.getText().toString().replace(',', ' ').trim();
        params.put("cityName", cityName);
        if (activity.cities != null) {
            for (StatusRecord city : activity.cities) {
                if (city.name.equals(cityName)) {
                    params.put("cityId", String.valueOf(city.id));
                }
            }
        }
        return params;
    }
}
