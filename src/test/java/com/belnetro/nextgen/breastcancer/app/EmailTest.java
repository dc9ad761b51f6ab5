/*
 * Robolectric tests for the report e-mail screen and the drawing test screen. The helpers reach
 * the e-mail screen through the patient list's menu, fill and save the first fields, read the
 * stored addresses back, open the share dialog, and tick rows by the address they show. The tests
 * check reloading, which addresses go to the `ACTION_SENDTO` intent, rejection of an invalid
 * address, an empty save, rebinding a row, and a share with nothing ticked. The static record is
 * reset before each test, and the inspection draw mode is reset after each one.
 */
package com.belnetro.nextgen.breastcancer.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belnetro.nextgen.breastcancer.app.AddNewActivity.EnteryDataExaminationListViewActivity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.RandDExam;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.SaveEmailActivity;
import com.belnetro.nextgen.breastcancer.app.BottomTabActivity.TouchImageInspection;

import app.model.BreastCancerRecord;
import app.ralrevan.StateHolder;
import app.support.Stroke;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Report e-mail addresses (saved, shown again, shared with an email app) and the drawing test screen. */
@RunWith(RobolectricTestRunner.class)
public class EmailTest {

    /**
     * The five address fields in screen order; `field` indexes this array, so `save` with more
     * than five addresses throws `ArrayIndexOutOfBoundsException`.
     */
    public static final int[] FIELDS = {R.id.et_email1, R.id.et_email2, R.id.et_email3, R.id.et_email4, R.id.et_email5};

    @Before
    public void offline() {
        StateHolder.record.reset();
        TestSupport.goOffline();
    }

    @After
    public void noDrawMode() {
        BreastCancerRecord.inspectionDrawMode = "Select";
    }

    /** The report e-mail screen, opened from the patient list's menu. */
    public static SaveEmailActivity openEmails() {
        EnteryDataExaminationListViewActivity list = Robolectric.buildActivity(EnteryDataExaminationListViewActivity.class).setup().get();
        shadowOf(list).clickMenuItem(R.id.menu_report_emails);
        Intent toEmails = shadowOf(list).getNextStartedActivity();
        assertEquals(SaveEmailActivity.class.getName(), toEmails.getComponent().getClassName());
        return Robolectric.buildActivity(SaveEmailActivity.class, toEmails).setup().get();
    }

    public static EditText field(SaveEmailActivity screen, int n) {
        return screen.findViewById(FIELDS[n]);
    }

    public static SaveEmailActivity save(String... emails) {
        SaveEmailActivity screen = openEmails();
        // Only the first `emails.length` fields are set; the rest keep whatever the screen loaded
        // from earlier saves.
        for (int i = 0; i < emails.length; i++) field(screen, i).setText(emails[i]);
        screen.findViewById(R.id.btnok).performClick();
        return screen;
    }

    public static String[] stored(SaveEmailActivity screen) {
        // Maps each stored entry's `firstValue` to an array, keeping the order `getEmails`
        // returns.
        return screen.emailDb.getEmails().stream().map(e -> e.firstValue).toArray(String[]::new);
    }

    /** Share by email: the dialog listing the saved addresses. */
    public static AlertDialog share(SaveEmailActivity screen) {
        screen.findViewById(R.id.btngmail).performClick();
        PatientsTest.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Ticks the row of the dialog's list that shows the address. */
    public static void check(AlertDialog dialog, String email) {
        // Searches the first `RecyclerView` in the dialog's view tree, and only among its
        // currently attached rows. `performClick` toggles the box, so checking an address twice
        // unticks it.
        RecyclerView rows = ExamTest.find(dialog.getWindow().getDecorView(), RecyclerView.class).get(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (email.equals(((TextView) row.findViewById(R.id.tvdata)).getText().toString())) {
                ((CheckBox) row.findViewById(R.id.checkBox2)).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + email);
    }

    @Test
    public void savedAddressesAreShownWhenTheScreenOpensAgain() {
        SaveEmailActivity screen = save("asha@clinic.test", "ravi@lab.test", "meera@hospital.test");
        assertEquals("Done: saving emails", ShadowToast.getTextOfLatestToast());
        // A successful save shows the done toast and finishes the screen.
        assertTrue(screen.isFinishing());

        SaveEmailActivity again = openEmails();
        assertEquals("asha@clinic.test", field(again, 0).getText().toString());
        assertEquals("ravi@lab.test", field(again, 1).getText().toString());
        assertEquals("meera@hospital.test", field(again, 2).getText().toString());
        assertEquals("", field(again, 3).getText().toString());
        assertEquals("", field(again, 4).getText().toString());
    }

    @Test
    public void shareHandsExactlyTheCheckedAddressesToAnEmailApp() {
        save("asha@clinic.test", "ravi@lab.test", "meera@hospital.test");
        SaveEmailActivity screen = openEmails();
        AlertDialog dialog = share(screen);
        RecyclerView rows = ExamTest.find(dialog.getWindow().getDecorView(), RecyclerView.class).get(0);
        // One dialog row per saved address.
        assertEquals(3, rows.getChildCount());
        check(dialog, "asha@clinic.test");
        check(dialog, "meera@hospital.test");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PatientsTest.idle();

        Intent email = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        // Only the two ticked addresses reach the e-mail app, sent as the `EXTRA_EMAIL` array of a
        // `mailto:` `ACTION_SENDTO` intent.
        assertArrayEquals(new String[]{"asha@clinic.test", "meera@hospital.test"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void theDrawingTestScreenDrawsUnderTouch() {
        BreastCancerRecord.inspectionDrawMode = "line";   // as the inspection tab's mode spinner leaves it
        RandDExam screen = Robolectric.buildActivity(RandDExam.class).setup().get();
        TouchImageInspection image = screen.findViewById(R.id.touchImage);
        long now = SystemClock.uptimeMillis();
        // A down at (10,10) and a move to (30,20) leave two points in the open stroke.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 30, 20, 0));
        assertEquals(2, image.strokePoints.size());
        // The up event closes the stroke: one `Stroke` is kept with the two earlier points, so
        // point 1 has x=30 and the up point (50,30) is not among them. The open point list is then
        // emptied.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 50, 30, 0));

        assertEquals(1, image.strokes.size());
        List<?> points = ((Stroke) image.strokes.get(0)).points;
        assertEquals(2, points.size());
        assertEquals(30f, ((android.graphics.PointF) points.get(1)).x, 0f);
        assertEquals(0, image.strokePoints.size());
    }

    // ---- branches ----

    @Test
    public void theFirstInvalidAddressGetsItsErrorAndNothingIsSaved() {
        save("asha@clinic.test");
        SaveEmailActivity screen = save("ravi@lab.test", "not an address", "also@bad");

        assertEquals(screen.getString(R.string.enter_valid_email_address), field(screen, 1).getError().toString());
        assertNull(field(screen, 2).getError());
        assertEquals("Failed: saving emails", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{"asha@clinic.test"}, stored(screen));
    }

    @Test
    public void savingWithEveryFieldEmptyClearsTheListAndReportsFailure() {
        save("asha@clinic.test");
        SaveEmailActivity screen = openEmails();
        // Only one address was saved, so clearing field 0 leaves every field empty; the save then
        // reports failure, yet the stored list ends up empty.
        field(screen, 0).setText("");
        screen.findViewById(R.id.btnok).performClick();

        assertEquals("Failed: saving emails", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored(screen).length);
    }

    @Test
    public void checksOutliveARowBoundAgainAndAnUncheckedAddressIsLeftOut() {
        save("asha@clinic.test", "ravi@lab.test", "meera@hospital.test");
        SaveEmailActivity screen = openEmails();
        AlertDialog dialog = share(screen);
        check(dialog, "asha@clinic.test");
        check(dialog, "meera@hospital.test");
        RecyclerView rows = ExamTest.find(dialog.getWindow().getDecorView(), RecyclerView.class).get(0);
        rows.getAdapter().bindViewHolder(rows.findViewHolderForAdapterPosition(2), 2);   // as a scroll binds it again
        check(dialog, "asha@clinic.test");   // unchecks it
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PatientsTest.idle();

        Intent email = shadowOf(screen).getNextStartedActivity();
        assertArrayEquals(new String[]{"meera@hospital.test"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void shareWithNothingCheckedAsksForAnAddressAndSendsNothing() {
        save("asha@clinic.test", "ravi@lab.test");
        SaveEmailActivity screen = openEmails();
        share(screen).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PatientsTest.idle();

        // With nothing ticked, the positive button only shows the `scr_select_email` toast and
        // starts no intent.
        assertEquals(screen.getString(R.string.scr_select_email), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
