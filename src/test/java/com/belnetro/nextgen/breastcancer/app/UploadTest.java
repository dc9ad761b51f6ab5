/*
 * Each test writes patients and cases through BreastCancerDbHelper, opens the patient list, and
 * then judges what was sent from three places: the request queue's event counts, ServiceStub.cases
 * and the is_upload column. The tests share static state (StateHolder.record, AppSession.userId
 * and the RequestQueueManager singleton), so setUp resets or sets it and tearDown drops the queue.
 */
package com.belnetro.nextgen.breastcancer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.android.volley.RequestQueue;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.EnteryDataExaminationListViewActivity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.EnteryImageExaminationsActivity;
import com.belnetro.nextgen.breastcancer.app.broadcast.NetworkChangeReceiver;

import app.database.BreastCancerDbHelper;
import app.model.BreastCancerRecord;
import app.ralrevan.StateHolder;
import app.support.AppSession;
import app.support.RequestQueueManager;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.ServiceStub;

/**
 * Pending cases leave for the service replacement when the patient list binds NetworkChangeReceiver. Robolectric is
 * asked to bind the app's real service (robolectric.bindRealServices): bindService creates it from the manifest and
 * calls its onBind, as Android does.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    private ServiceStub stub;
    private Context context;
    /**
     * Atomic because the listener may run off the test thread; queued counts requests added,
     * finished counts those that ended, in success or failure.
     */
    private final AtomicInteger queued = new AtomicInteger(), finished = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        stub = TestSupport.startService();
        // Set before any activity is built so that bindService really creates and binds the app's
        // NetworkChangeReceiver.
        System.setProperty("robolectric.bindRealServices", "true");
        context = RuntimeEnvironment.getApplication();
        // The record is static and outlives a test, so it is cleared first.
        StateHolder.record.reset();
        AppSession.userId = "7";
        // Attached to the queue getInstance returns; the counts mean something only if the app's
        // requests go through this same instance.
        RequestQueueManager.getInstance(context).requestQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queued.incrementAndGet();
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) finished.incrementAndGet();
        });
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.bindRealServices");
        // This also stops this test's queue and clears the singleton, so the next test starts with
        // a fresh queue and listener.
        TestSupport.stopService(stub);
    }

    /** A patient with one saved, not yet uploaded case, stored as the entry form stores it. */
    private int pendingCase(String name) {
        // Filled through the shared record, as the entry form does, because patientValues and
        // insertCase read from it.
        BreastCancerRecord r = StateHolder.record;
        r.reset();
        r.name = name;
        // Derived from the name length, so a ten-character name gives R10.
        r.randomPatientId = "R" + name.length();
        BreastCancerDbHelper db = new BreastCancerDbHelper(context);
        // The patient row goes in first; its row id becomes the patient key passed to insertCase.
        long patient = db.getWritableDatabase().insert(BreastCancerDbHelper.TABLE_NAME_PATIENT_DATA, null,
                EnteryImageExaminationsActivity.patientValues(r));
        int caseId = (int) db.insertCase(r, r.randomPatientId, String.valueOf(patient));
        // Cleared again so the activity under test does not open with this patient filled in.
        r.reset();
        return caseId;
    }

    private String uploadFlag(int caseId) {
        // stringForQuery throws when no row matches, so a wrong case id fails loudly; the flag
        // reads back as text.
        return DatabaseUtils.stringForQuery(new BreastCancerDbHelper(context).getReadableDatabase(),
                "select is_upload from BreastCancer where id=?", new String[]{String.valueOf(caseId)});
    }

    private static int colour(View icon) {
        // The upload icon's background is a GradientDrawable, so its solid colour tells which
        // state the row shows.
        return ((GradientDrawable) icon.getBackground()).getColor().getDefaultColor();
    }

    private int colourOf(int drawable) {
        // Reads the expected colour from the same resource, so no colour value is written into the
        // test.
        return ((GradientDrawable) context.getDrawable(drawable)).getColor().getDefaultColor();
    }

    @Test
    public void thePatientListUploadsEachPendingCaseAndThenShowsItUploaded() {
        int first = pendingCase("Meena Devi");
        int second = pendingCase("Asha Kumari");

        ActivityController<EnteryDataExaminationListViewActivity> controller =
                Robolectric.buildActivity(EnteryDataExaminationListViewActivity.class).setup();

        // Waits at most 10 s for both requests to end; failures count as ended too, so the
        // assertions below tell success apart.
        assertTrue(TestSupport.waitFor(() -> finished.get() == 2));
        assertEquals(2, stub.cases.size());
        // The stub keeps cases by the id field, which is the local case id as text.
        assertEquals("Meena Devi", stub.cases.get(String.valueOf(first)).get("name"));
        assertEquals("Asha Kumari", stub.cases.get(String.valueOf(second)).get("name"));
        // The flag stays 0 when sending fails, as the service-down test shows, so 1 here means the
        // reply was handled.
        assertEquals("1", uploadFlag(first));
        assertEquals("1", uploadFlag(second));
        EnteryDataExaminationListViewActivity list = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, list.patientListView.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(colourOf(R.drawable.success), colour(list.patientListView.getChildAt(i).findViewById(R.id.pat_uploadadopter)));
        }
        // Exactly two queued means no case was sent twice.
        assertEquals(2, queued.get());
    }

    @Test
    public void connectivityChangesAreAnnounced() {
        Intent lost = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
        // The broadcast is delivered on the main looper, so the idle below is needed before the
        // toast exists.
        context.sendBroadcast(lost);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Internet Connection Lost", ShadowToast.getTextOfLatestToast());

        Intent back = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        context.sendBroadcast(back);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Internet Connected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheServiceDownTheCasesStayPending() {
        int first = pendingCase("Meena Devi");
        int second = pendingCase("Asha Kumari");
        // Stopping the server before the list opens makes each request fail on connection, which
        // still ends it and raises finished.
        stub.stop();

        Robolectric.buildActivity(EnteryDataExaminationListViewActivity.class).setup();

        assertTrue(TestSupport.waitFor(() -> finished.get() == 2));
        assertEquals("0", uploadFlag(first));
        assertEquals("0", uploadFlag(second));
        assertTrue(stub.cases.isEmpty());
    }

    @Test
    public void withNoPendingCaseNothingIsSent() {
        int uploaded = pendingCase("Meena Devi");
        // With its flag at 1 the case is not pending, so the list has no reason to bind the
        // service.
        new BreastCancerDbHelper(context).markUploaded(String.valueOf(uploaded), "1");

        Robolectric.buildActivity(EnteryDataExaminationListViewActivity.class).setup();
        // Gives any late binding or request time to appear before the counts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // No bound connection means the list never bound NetworkChangeReceiver.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        assertEquals(0, queued.get());
        assertTrue(stub.cases.isEmpty());
    }

    @Test
    public void withNoNetworkNothingIsSent() {
        int pending = pendingCase("Meena Devi");
        // With no active network info the app sees no connection.
        TestSupport.goOffline();

        Robolectric.buildActivity(EnteryDataExaminationListViewActivity.class).setup();
        // A screen that bound just before the network went: the service itself sends nothing.
        Robolectric.buildService(NetworkChangeReceiver.class).create().bind();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Even with a case pending, neither the screen nor the directly bound service queued a
        // request.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        assertEquals(0, queued.get());
        assertEquals("0", uploadFlag(pending));
        assertFalse(stub.cases.containsKey(String.valueOf(pending)));
    }
}
