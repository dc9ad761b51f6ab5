package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.database.BreastCancerDbHelper;

import com.belnetro.nextgen.breastcancer.app.broadcast.NetworkChangeReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks a case uploaded once the service has stored it; a refused or failed upload leaves the case
 * pending for the next time.
 */
public class CaseUploadListener implements Response.Listener<String>, Response.ErrorListener {

    public final NetworkChangeReceiver service;
    public final int caseId;

    public CaseUploadListener(NetworkChangeReceiver service, int caseId) {
        this.service = service;
        this.caseId = caseId;
    }

    @Override
    public void onResponse(String response) {
        try {
            if (new JSONObject(response).getString("status").equals("ok")) {
                new BreastCancerDbHelper(service).markUploaded(String.valueOf(caseId), "1");
                if (service.onCaseUploaded != null) {
                    service.onCaseUploaded.run();
                }
            }
        } catch (JSONException e) {
            System.out.println("CaseUpload: " + e.getMessage());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("CaseUpload: " + error);
    }
}
