package com.belnetro.nextgen.breastcancer.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.widget.ListAdapter;
import android.widget.Spinner;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import app.support.RequestQueueManager;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stub.ServiceStub;

/**
 * Shared by the tests: starts the service replacement on a free port of 127.0.0.1 and points the app at it
 * (service.url), takes the network away, and waits for Volley's replies, which arrive on the main looper.
 */
public class TestSupport {

    /**
     * Port 0 lets the system choose a free port, so tests never clash; port() gives the one
     * chosen.
     */
    public static ServiceStub startService() throws IOException {
        ServiceStub stub = ServiceStub.start(0);
        System.setProperty("service.url", "http://127.0.0.1:" + stub.port() + "/api/");
        return stub;
    }

    /** Stops the replacement and the request queue of this test's application. */
    public static void stopService(ServiceStub stub) {
        stub.stop();
        System.clearProperty("service.url");
        // Each test gets a new application, so a queue kept from the last test would belong to the
        // old one; stopping it also ends its network threads.
        if (RequestQueueManager.instance != null) {
            RequestQueueManager.instance.requestQueue.stop();
            RequestQueueManager.instance = null;
        }
    }

    public static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network the app sees the device as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until done holds or 10 s have passed; returns done. */
    public static boolean waitFor(BooleanSupplier done) {
        // This is wall-clock time, not looper time, because Volley's network threads run in real
        // time and only their replies are posted to the main looper.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                // The pause gives those threads time to post their replies; an interrupt ends the
                // wait as a timeout would.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Waits for the next activity the app starts; null if none within 10 s. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept in the array the
        // moment it is found.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static void idle() {
        // Moves the paused main looper's clock on by 100 ms, running delayed tasks such as opening
        // a popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps a drop-down field and picks one of its items from the list it opens. */
    public static void pick(MaterialBetterSpinner spinner, String item) {
        long now = SystemClock.uptimeMillis();
        // A press and a release at (5, 5), inside the field, make one tap.
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        assertTrue(spinner.isPopupShowing());
        ListAdapter items = spinner.getAdapter();
        int position = 0;
        while (!item.equals(items.getItem(position))) position++;
        spinner.onCommitCompletion(new CompletionInfo(position, position, item));
        idle();
    }

    /** Chooses a draw mode ("line", "text") in a tab's mode spinner. */
    public static void mode(Spinner spinner, String mode) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // There is no break, so if a name occurs twice the last one wins; a name that does not
            // occur leaves the selection as it was.
            if (mode.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        }
        idle();
    }

    /** One finger stroke on a drawing view, then a frame drawn as the screen would. */
    public static void stroke(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Each step moves by (20, 10), so the stroke ends at (x + 40, y + 20).
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x + 20, y + 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x + 40, y + 20, 0));
        frame(view);
    }

    public static void frame(View view) {
        // createBitmap throws on a width or height of 0, which a view that was never laid out has.
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
    }
}
