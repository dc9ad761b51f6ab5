package app.support;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;

import app.model.BreastCancerRecord;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends one case: every field of the record that holds a value, under the field's name.
 */
public class CaseUploadRequest extends StringRequest {

    public final BreastCancerRecord record;

    public CaseUploadRequest(Context context, int method, String url, CaseUploadListener listener, BreastCancerRecord record) {
        super(method, url, listener, listener);
        this.record = record;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        for (Field field : BreastCancerRecord.class.getFields()) {
            try {
                if (!Modifier.isStatic(field.getModifiers()) && field.get(record) != null) {
                    params.put(field.getName(), String.valueOf(field.get(record)));
                }
            } catch (IllegalAccessException e) {
                System.out.println("CaseUpload: " + e.getMessage());
            }
        }
        return params;
    }
}
