package com.belnetro.nextgen.breastcancer.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.support.RequestQueueManager;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stub.ServiceStub;

/**
 * Shared by the tests: starts the service replacement on a free port of 127.0.0.1 and points the app at it
 * (service.url), takes the network away, and waits for Volley's replies, which arrive on the main looper.
 */
public class TestSupport {

    public static ServiceStub startService() throws IOException {
        ServiceStub stub = ServiceStub.start(0);
        System.setProperty("service.url", "http://127.0.0.1:" + stub.port() + "/api/");
        return stub;
    }

    /** Stops the replacement and the request queue of this test's application. */
    public static void stopService(ServiceStub stub) {
        stub.stop();
        System.clearProperty("service.url");
        if (RequestQueueManager.instance != null) {
            RequestQueueManager.instance.requestQueue.stop();
            RequestQueueManager.instance = null;
        }
    }

    public static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until done holds or 10 s have passed; returns done. */
    public static boolean waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Waits for the next activity the app starts; null if none within 10 s. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
