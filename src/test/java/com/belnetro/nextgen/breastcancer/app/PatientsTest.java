/*
 * Drives the app's screens in Robolectric as a user would, then checks both what the screens show
 * and what ends up in the PatientData and BreastCancer tables. Robolectric records the intents an
 * activity starts instead of launching them. So each next screen is built by hand from the intent
 * the previous one asked for, and assertStarts checks its target. The helpers chain: openList
 * keeps the list controller in a field, addPatient fills the form and returns to the list,
 * openVisits and addVisit go from a row to the visit list to a new form, and rows reads the
 * database directly.
 */
package com.belnetro.nextgen.breastcancer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import com.belnetro.nextgen.breastcancer.app.AddNewActivity.EnteryDataExaminationDetailActivity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.EnteryDataExaminationListViewActivity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.EnteryImageExaminationsActivity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.Login_Activity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.MainActivityVideoPlayer;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.MainVedioActivityBreastCancer;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.PatientVistActivity;
import com.belnetro.nextgen.breastcancer.app.BottomTabActivity.bottomtabActivity;

import app.database.BreastCancerDbHelper;
import app.ralrevan.StateHolder;
import app.support.AppSession;
import app.support.AppUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The training video, the patient list, adding a patient or a visit through the visit-entry form, and a patient's visit
 * list, driven as a signed-in worker does with the network off (nothing to upload to).
 */
@RunWith(RobolectricTestRunner.class)
public class PatientsTest {

    /**
     * Set by openList. patientRows, addPatient and openVisits read it, so each test calls openList
     * before them.
     */
    public ActivityController<EnteryDataExaminationListViewActivity> list;

    /**
     * StateHolder.record and AppSession.userId are static, and tests change them (one sets userId
     * to null). Each test therefore starts from a reset record and signed-in user 7.
     */
    @Before
    public void signedInOffline() {
        StateHolder.record.reset();
        AppSession.userId = "7";
        TestSupport.goOffline();
    }

    // ---- helpers: what a user does on the screens ----

    public static void idle() {
        // Runs main-looper work that is queued or due within 100 ms of the shadow clock. Work a
        // click posts then finishes before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Works for any TextView, EditText included, and returns the text as a String so it can be
     * compared with assertEquals.
     */
    public static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Compares only the target class name. Extras and flags are not checked.
     */
    public static void assertStarts(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    public EnteryDataExaminationListViewActivity openList() {
        list = Robolectric.buildActivity(EnteryDataExaminationListViewActivity.class).setup();
        return list.get();
    }

    /** The rows the patient list shows, as its adapter draws them. */
    public List<View> patientRows() {
        // getView with a null convertView builds a fresh row on each call. The rows come from the
        // adapter as it is now, not from what the ListView has laid out.
        ListView rows = list.get().findViewById(R.id.list_patients);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) views.add(rows.getAdapter().getView(i, null, rows));
        return views;
    }

    /** The list's add button, the form filled in, Next; back on the list afterwards. Returns the form. */
    public EnteryImageExaminationsActivity addPatient(String name, String age, String mobile) {
        // Pausing the list while the form is in front, then resuming it at the end, mirrors
        // leaving and returning. The later pause-and-resume test shows that the list redraws from
        // the database on resume.
        list.get().findViewById(R.id.btn_add_patient).performClick();
        Intent toForm = shadowOf(list.get()).getNextStartedActivity();
        assertStarts(EnteryImageExaminationsActivity.class, toForm);
        list.pause();
        EnteryImageExaminationsActivity form = Robolectric.buildActivity(EnteryImageExaminationsActivity.class, toForm).setup().get();
        type(form, R.id.edt_entry_name, name);
        type(form, R.id.edt_entry_age, age);
        type(form, R.id.edt_entry_mobile, mobile);
        // The fields below get fixed values. The tests look only at the name, age and mobile
        // passed in, and at some of these fixed values.
        type(form, R.id.edt_entry_dob, "1980-04-02");
        type(form, R.id.edt_entry_location, "Ward 4");
        type(form, R.id.edt_entry_city, "Pune");
        type(form, R.id.edt_entry_state, "Maharashtra");
        type(form, R.id.edt_entry_country, "India");
        type(form, R.id.edt_entry_address, "12 Lake Road");
        type(form, R.id.edt_entry_obstetric_g, "2");
        // Ticking "yes" is what makes the stored diabetes column read "Yes" together with the
        // duration typed next.
        form.findViewById(R.id.rdb_entry_diabetes_yes).performClick();
        type(form, R.id.edt_entry_diabetes_duration, "3 years");
        next(form);
        list.resume();
        return form;
    }

    /** Next on the visit-entry form, which opens the examination screen. */
    public static void next(EnteryImageExaminationsActivity form) {
        // idle lets the work the click posts run first, so the saved rows exist and the started
        // intent is recorded before the check.
        form.findViewById(R.id.btn_entry_next).performClick();
        idle();
        assertStarts(bottomtabActivity.class, shadowOf(form).getNextStartedActivity());
    }

    /** Taps a patient on the list and opens the visit list the tap asks for. */
    public PatientVistActivity openVisits(int row) {
        // The click goes through the listener the adapter put on the row view, which asks the list
        // activity to start the visit screen.
        patientRows().get(row).performClick();
        Intent toVisits = shadowOf(list.get()).getNextStartedActivity();
        assertStarts(PatientVistActivity.class, toVisits);
        return Robolectric.buildActivity(PatientVistActivity.class, toVisits).setup().get();
    }

    /** "Add a new visit", confirmed in its dialog; returns the visit-entry form it opens. */
    public static EnteryImageExaminationsActivity addVisit(PatientVistActivity visits) {
        visits.findViewById(R.id.txt_add_new_examination).performClick();
        // Takes the newest dialog, which has to be an androidx AlertDialog or the cast throws.
        // Pressing its positive button stands for confirming.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent toForm = shadowOf(visits).getNextStartedActivity();
        assertStarts(EnteryImageExaminationsActivity.class, toForm);
        return Robolectric.buildActivity(EnteryImageExaminationsActivity.class, toForm).setup().get();
    }

    /**
     * Opens a new helper on the application context for each query. Each cursor row is copied into
     * a ContentValues keyed by column name. For example, "select id from PatientData where name=?"
     * with "Anita Kale" gives one entry holding the key id.
     */
    public static List<ContentValues> rows(String sql, String... args) {
        Cursor cursor = new BreastCancerDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, args);
        List<ContentValues> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            ContentValues values = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, values);
            rows.add(values);
        }
        cursor.close();
        return rows;
    }

    // ---- one test per job ----

    @Test
    public void playOpensThePlayerWhichPlaysTheBundledVideoAndClosesAtTheEnd() {
        // The play button must start the player with the bundled raw video's id in "myData". The
        // player must turn that id into an android.resource URI and finish when playback
        // completes. Its skip menu item goes back to the video screen.
        MainActivityVideoPlayer video = Robolectric.buildActivity(MainActivityVideoPlayer.class).setup().get();
        video.findViewById(R.id.Imgplay).performClick();
        Intent toPlayer = shadowOf(video).getNextStartedActivity();
        assertStarts(MainVedioActivityBreastCancer.class, toPlayer);
        assertEquals(R.raw.mainvedio, toPlayer.getIntExtra("myData", 0));

        MainVedioActivityBreastCancer player = Robolectric.buildActivity(MainVedioActivityBreastCancer.class, toPlayer).setup().get();
        VideoView screen = player.findViewById(R.id.video);
        assertEquals("android.resource://" + player.getPackageName() + "/" + R.raw.mainvedio, shadowOf(screen).getVideoURIString());
        // No real MediaPlayer exists here, so the shadow's listener is called by hand with null.
        shadowOf(screen).getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());

        shadowOf(player).clickMenuItem(R.id.menu_skip);
        assertStarts(MainActivityVideoPlayer.class, shadowOf(player).getNextStartedActivity());
    }

    /**
     * Creating the video screen must ask for the camera permission. Skip opens the patient list
     * and the logout menu item opens sign-in.
     */
    @Test
    public void skipOpensThePatientListAndLogoutOpensSignIn() {
        MainActivityVideoPlayer video = Robolectric.buildActivity(MainActivityVideoPlayer.class).setup().get();
        assertTrue(Arrays.asList(shadowOf(video).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        video.findViewById(R.id.btnSkip).performClick();
        assertStarts(EnteryDataExaminationListViewActivity.class, shadowOf(video).getNextStartedActivity());

        shadowOf(video).clickMenuItem(R.id.logout1);
        assertStarts(Login_Activity.class, shadowOf(video).getNextStartedActivity());
    }

    @Test
    public void theListShowsBothPatientsAndSearchFindsOneByName() {
        openList();
        addPatient("Anita Kale", "44", "9800000011");
        addPatient("Meena Devi", "51", "9800000012");

        List<View> rows = patientRows();
        assertEquals(2, rows.size());
        assertEquals("Meena Devi", shown(rows.get(0), R.id.name));   // newest first
        assertEquals("51", shown(rows.get(0), R.id.age));
        assertEquals("M", shown(rows.get(0), R.id.tvcircle));
        assertEquals("Anita Kale", shown(rows.get(1), R.id.name));
        assertEquals("A", shown(rows.get(1), R.id.tvcircle));
        // getAsLong returns a Long, so it is unboxed before it is narrowed to int.
        int anitaId = (int) (long) rows("select id from PatientData where name=?", "Anita Kale").get(0).getAsLong("id");
        assertEquals(String.valueOf(anitaId), shown(rows.get(1), R.id.pat_id));
        assertEquals(R.drawable.stopwatch,
                shadowOf(rows.get(1).findViewById(R.id.pat_uploadadopter).getBackground()).getCreatedFromResId());
        // StateHolder.record.caseId holds the case from the last save, which is Meena's. Meena is
        // row 0 (newest first), so row 0 is the one whose icon turns to success once the list
        // redraws.
        new BreastCancerDbHelper(list.get()).markUploaded(String.valueOf(StateHolder.record.caseId), "1");
        list.pause().resume();
        assertEquals(R.drawable.success,
                shadowOf(patientRows().get(0).findViewById(R.id.pat_uploadadopter).getBackground()).getCreatedFromResId());

        // A lowercase "anita" finds "Anita Kale", so the search ignores case.
        type(list.get(), R.id.edt_search_patient, "anita");
        rows = patientRows();
        assertEquals(1, rows.size());
        assertEquals("Anita Kale", shown(rows.get(0), R.id.name));
    }

    @Test
    public void addingAPatientStoresThePatientAndItsFirstVisitThenOpensTheExamination() {
        openList();
        addPatient("Anita Kale", "44", "9800000011");

        List<ContentValues> patients = rows("select * from PatientData");
        assertEquals(1, patients.size());
        ContentValues patient = patients.get(0);
        assertEquals("Anita Kale", patient.getAsString("name"));
        assertEquals("9800000011", patient.getAsString("mobile"));
        assertEquals("Pune", patient.getAsString("mat_city"));
        assertEquals("12 Lake Road", patient.getAsString("txt_address"));
        assertEquals("7", patient.getAsString("CreatedId"));

        List<ContentValues> cases = rows("select * from BreastCancer");
        assertEquals(1, cases.size());
        ContentValues visit = cases.get(0);
        assertEquals(patient.getAsString("id"), visit.getAsString("app_fk_patient_db_id"));
        assertEquals("1", visit.getAsString("visit_number"));
        assertEquals(patient.getAsString("rendompatient_id"), visit.getAsString("rendompatient_id"));
        assertEquals("Anita Kale", visit.getAsString("name"));
        assertEquals("2", visit.getAsString("Obstetric_G"));
        assertEquals("Yes", visit.getAsString("diabetes"));
        assertEquals("3 years", visit.getAsString("diabetes_Duration"));
        assertEquals(visit.getAsInteger("id").intValue(), StateHolder.record.caseId);
    }

    @Test
    public void addingAVisitPrefillsTheFormAndStoresVisitTwoForTheSamePatient() {
        openList();
        addPatient("Anita Kale", "44", "9800000011");
        StateHolder.record.obstetricG = "left from the first visit";

        EnteryImageExaminationsActivity form = addVisit(openVisits(0));
        assertEquals("Anita Kale", shown(form.getWindow().getDecorView(), R.id.edt_entry_name));
        assertEquals("44", shown(form.getWindow().getDecorView(), R.id.edt_entry_age));
        assertEquals("9800000011", shown(form.getWindow().getDecorView(), R.id.edt_entry_mobile));
        assertEquals("Pune", shown(form.getWindow().getDecorView(), R.id.edt_entry_city));
        assertEquals("12 Lake Road", shown(form.getWindow().getDecorView(), R.id.edt_entry_address));
        assertEquals("", shown(form.getWindow().getDecorView(), R.id.edt_entry_obstetric_g));

        // Changing the mobile on visit 2 must update the single patient row rather than add a
        // second one. It must also add a second case, numbered 2, for the same patient.
        type(form, R.id.edt_entry_mobile, "9800000099");
        next(form);

        List<ContentValues> patients = rows("select * from PatientData");
        assertEquals(1, patients.size());
        assertEquals("9800000099", patients.get(0).getAsString("mobile"));
        List<ContentValues> cases = rows("select * from BreastCancer order by id");
        assertEquals(2, cases.size());
        assertEquals(patients.get(0).getAsString("id"), cases.get(1).getAsString("app_fk_patient_db_id"));
        assertEquals("2", cases.get(1).getAsString("visit_number"));
        assertEquals(patients.get(0).getAsString("rendompatient_id"), cases.get(1).getAsString("rendompatient_id"));
    }

    @Test
    public void theVisitListShowsEachVisitInOrderAndARowOpensItsDetail() {
        openList();
        addPatient("Anita Kale", "44", "9800000011");
        next(addVisit(openVisits(0)));

        PatientVistActivity visits = openVisits(0);
        assertEquals("Anita Kale", shown(visits.getWindow().getDecorView(), R.id.txt_list_head));
        assertEquals("2", shown(visits.getWindow().getDecorView(), R.id.total_visit));
        ListView listView = visits.findViewById(R.id.list);
        assertEquals(2, listView.getAdapter().getCount());
        String registered = rows("select created_date from PatientData").get(0).getAsString("created_date");
        List<ContentValues> cases = rows("select id from BreastCancer order by id");
        for (int i = 0; i < 2; i++) {
            View row = listView.getAdapter().getView(i, null, listView);
            assertEquals(String.valueOf(i + 1), shown(row, R.id.textvisitno));
            assertEquals(registered, shown(row, R.id.textvisitdatesee));
            assertEquals("N/A", shown(row, R.id.txt_breast_size));
            assertEquals("N/A", shown(row, R.id.txt_usg_breast));
            assertEquals("N/A", shown(row, R.id.txt_mammogram));
            assertEquals("-", shown(row, R.id.visit_nipple_left));
        }

        AppUtils.openedFromVisitList = false;   // "Add Visit" set it
        // Tapping row 1 opens the detail screen for the second case by its database id, passed as
        // "fk_db_id".
        listView.getAdapter().getView(1, null, listView).performClick();
        Intent toDetail = shadowOf(visits).getNextStartedActivity();
        assertStarts(EnteryDataExaminationDetailActivity.class, toDetail);
        // The flag was cleared above, so true here can only come from the row tap.
        assertTrue(AppUtils.openedFromVisitList);
        assertEquals(cases.get(1).getAsInteger("id").intValue(), toDetail.getIntExtra("fk_db_id", 0));
    }

    // ---- the branches the jobs rest on ----

    @Test
    public void anEmptyListAndASearchWithNoMatchShowNoRowsAndAnEmptyQueryShowsAll() {
        // Search narrows the current patients: no patients shows 0 rows, "zz" matches none, and an
        // empty query shows both again.
        openList();
        assertEquals(0, patientRows().size());

        addPatient("Anita Kale", "44", "9800000011");
        addPatient("Meena Devi", "51", "9800000012");
        type(list.get(), R.id.edt_search_patient, "zz");
        assertEquals(0, patientRows().size());
        type(list.get(), R.id.edt_search_patient, "");
        assertEquals(2, patientRows().size());
    }

    @Test
    public void nextWithoutANameAsksForItAndSavesNothing() {
        openList();
        list.get().findViewById(R.id.btn_add_patient).performClick();
        EnteryImageExaminationsActivity form = Robolectric.buildActivity(EnteryImageExaminationsActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        type(form, R.id.edt_entry_age, "44");
        form.findViewById(R.id.btn_entry_next).performClick();

        assertEquals(form.getString(R.string.scr_enter_name), ((EditText) form.findViewById(R.id.edt_entry_name)).getError().toString());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(0, rows("select id from PatientData").size());
        assertEquals(0, rows("select id from BreastCancer").size());
    }

    @Test
    public void aPatientWithNoCaseDoesNotBreakTheList() {
        ContentValues values = new ContentValues();
        values.put("name", "Never Examined");
        new BreastCancerDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("PatientData", null, values);
        openList();
        addPatient("Anita Kale", "44", "9800000011");

        List<View> rows = patientRows();
        assertEquals(1, rows.size());
        assertEquals("Anita Kale", shown(rows.get(0), R.id.name));
    }

    @Test
    public void aTapOnAPatientBeforeSignInAsksToSignInAgain() {
        openList();
        addPatient("Anita Kale", "44", "9800000011");
        AppSession.userId = null;

        patientRows().get(0).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("please login again"));
        assertNull(shadowOf(list.get()).getNextStartedActivity());
    }

    @Test
    public void backOnceOnTheVisitListWarnsAndTwiceReturnsToThePatientList() {
        openList();
        addPatient("Anita Kale", "44", "9800000011");
        PatientVistActivity visits = openVisits(0);

        visits.onBackPressed();
        assertEquals("Press again to patient list", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(visits).getNextStartedActivity());
        visits.onBackPressed();
        assertStarts(EnteryDataExaminationListViewActivity.class, shadowOf(visits).getNextStartedActivity());
    }

    @Test
    public void backOnceOnTheVideoWarnsAndASecondBackWithinThreeSecondsLeavesWithoutWarning() {
        MainActivityVideoPlayer video = Robolectric.buildActivity(MainActivityVideoPlayer.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));   // a device has been up a while
        long now = SystemClock.uptimeMillis();
        video.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        assertEquals("Press again to exit.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        video.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(now + 1000, now + 1000, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(video.isFinishing());
    }
}
