package app.support;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley request queue of the app. When the JVM system property service.url is set
 * (e.g. http://127.0.0.1:8080/api/), every request URL is sent there instead: the part up to and
 * including "/api/" is replaced by it. Unset, the URLs are used as written.
 */
public class RequestQueueManager {

    public static RequestQueueManager instance;
    public final RequestQueue requestQueue;

    public RequestQueueManager(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String originalUrl) {
                String serviceUrl = System.getProperty("service.url");
                int apiIndex = originalUrl.indexOf("/api/");
                return serviceUrl == null || apiIndex < 0 ? originalUrl : serviceUrl + originalUrl.substring(apiIndex + "/api/".length());
            }
        }));
    }

    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
