/*
 * Robolectric tests drive the examination screen, bottomtabActivity, and its three tab fragments
 * the way a worker would: choose answers, draw on each tab's image, pick a colour and a width,
 * press Next, and go on to the further-action and detail screens. The Enclosed runner runs the two
 * nested classes, Jobs and Rules, and each one gets its fresh setup from Visit. That setup resets
 * the static state the app shares between screens (StateHolder.record, AppUtils, AppSession,
 * ExaminationFlags), inserts a case row and goes offline. Tests then check toasts, started
 * intents, the shared record and the stored row. Camera tests add a fake camera entry and a stub
 * media-store provider.
 */
package com.belnetro.nextgen.breastcancer.app;

import static com.belnetro.nextgen.breastcancer.app.TestSupport.idle;
import static com.belnetro.nextgen.breastcancer.app.TestSupport.mode;
import static com.belnetro.nextgen.breastcancer.app.TestSupport.pick;
import static com.belnetro.nextgen.breastcancer.app.TestSupport.stroke;
import static com.belnetro.nextgen.breastcancer.app.TestSupport.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.belnetro.nextgen.breastcancer.app.AddNewActivity.EnteryDataExaminationDetailActivity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.EnteryDataExaminationListViewActivity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.EnteryImageExaminationsActivity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.FurtherActionActivity;
import com.belnetro.nextgen.breastcancer.app.BottomTabActivity.ItemTwoActivity;
import com.belnetro.nextgen.breastcancer.app.BottomTabActivity.bottomtabActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.database.BreastCancerDbHelper;
import app.model.BreastCancerRecord;
import app.ralrevan.BreastLightFragment;
import app.ralrevan.InspectionFragment;
import app.ralrevan.PaletteFragment;
import app.ralrevan.StateHolder;
import app.ralrevan.StrokeDialog;
import app.support.AppSession;
import app.support.AppUtils;
import app.support.Stroke;
import breastcancer.common.ExaminationFlags;
import colorpicker.ColorPickerDialog;
import colorpicker.ColorSwatch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/**
 * The examination screen (bottomtabActivity) and its three tabs, driven as a signed-in worker does after the visit-entry
 * form has stored a new case: fill each tab, draw, pick a colour and a width, press Next.
 */
@RunWith(Enclosed.class)
public class ExamTest {

    /** A new case row for a named patient, a signed-in user, no network (nothing to upload to). */
    public abstract static class Visit {
        /**
         * The application context from RuntimeEnvironment, set in newCase. It opens the database
         * helper, resolves strings and reaches the package manager for the fake camera.
         */
        public Context context;
        /**
         * Row id returned by insertCase, narrowed from long to int. row() looks the case up by
         * this id, and the detail screen is expected to report the same value.
         */
        public int caseId;
        /** The drawing colours and widths the app starts with, before any dialog is used. */
        public static final int[] START = {AppUtils.inspectionColor, AppUtils.ralrevanColor, AppUtils.breastLightColor,
                AppUtils.inspectionStrokeWidth, AppUtils.ralrevanStrokeWidth, AppUtils.breastLightStrokeWidth};

        /**
         * Runs before every test. The app keeps answers, modes, colours and flags in static
         * fields, so without this reset one test's values would reach the next. The record has to
         * be reset and named before insertCase, because the insert stores whatever the record
         * holds at that moment.
         */
        @Before
        public void newCase() {
            // Clears every answer and image path that a previous test left on the shared record.
            StateHolder.record.reset();
            // A chained assignment gives all three tabs the same mode. In
            // drawingWaitsForAModeAndTextModeForItsText, a stroke made in this state is refused
            // with a "select draw mode" toast.
            BreastCancerRecord.inspectionDrawMode = BreastCancerRecord.ralrevanDrawMode = BreastCancerRecord.breastLightDrawMode = "Select";
            // START was read when Visit was first loaded, so these lines put back the colours and
            // widths that chosenColourAndWidthDrawTheNextStroke changes. Index order is
            // inspection, ralrevan, breast light, first for colours and then for widths.
            AppUtils.inspectionColor = START[0];
            AppUtils.ralrevanColor = START[1];
            AppUtils.breastLightColor = START[2];
            AppUtils.inspectionStrokeWidth = START[3];
            AppUtils.ralrevanStrokeWidth = START[4];
            AppUtils.breastLightStrokeWidth = START[5];
            // Resets the unsaved-drawing flags of all three tabs and the pending case update, so
            // no tab begins with work the app thinks is still to be saved.
            AppUtils.inspectionDrawingUnsaved = AppUtils.ralrevanDrawingUnsaved = AppUtils.breastLightDrawingUnsaved = AppUtils.caseUpdatePending = false;
            AppUtils.inspectionClearPending = AppUtils.inspectionUndoPending = AppUtils.openedFromVisitList = false;
            ExaminationFlags.reloadData = false;
            // No lump chosen. theLumpScreenOpensFromALumpButtonAndFromTheMainButton depends on
            // this to see RL2 set by a lump button and null after the main button.
            AppSession.whichLump = null;
            // A signed-in user id. The screens read it from AppSession.
            AppSession.userId = "7";
            context = RuntimeEnvironment.getApplication();
            // The name is written before the insert so the stored row carries it. Tests then find
            // it in patientNameView and in the row's "name" column.
            StateHolder.record.name = "Meena Devi";
            // Stores the freshly reset record as a new row. The helper returns a long id, which is
            // narrowed to int here.
            caseId = (int) new BreastCancerDbHelper(context).insertCase(StateHolder.record, "R1", "1");
            // A non-positive id means no row was stored, and every later row() lookup would then
            // fail.
            assertTrue(caseId > 0);
            // With no network there is nothing to upload to, so a saved case is expected to keep
            // is_upload at "0".
            TestSupport.goOffline();
        }

        /**
         * The activity instance currently under test. open() sets it, and
         * recreateThenReturnFromTheCamera replaces it after recreation.
         */
        public bottomtabActivity exam;
        /**
         * The lifecycle controller behind exam. Camera tests use it to pause, stop, restart,
         * resume or recreate the screen.
         */
        public ActivityController<bottomtabActivity> controller;

        /**
         * setup() takes the activity through create, start and resume until it is visible. The
         * idle call afterwards runs anything posted to the main looper during startup, such as the
         * first fragment transaction, so tests start from a settled screen.
         */
        public bottomtabActivity open() {
            controller = Robolectric.buildActivity(bottomtabActivity.class).setup();
            exam = controller.get();
            idle();
            return exam;
        }

        /** Taps a tab in the bottom bar and returns the fragment it puts on the screen. */
        @SuppressWarnings("unchecked")
        public <T extends Fragment> T tab(int itemId) {
            ((BottomNavigationView) exam.findViewById(R.id.navigation)).setSelectedItemId(itemId);
            // Selecting a bottom-bar item replaces the fragment through a transaction that only
            // takes effect once the main looper runs. Without this idle, the lookup below could
            // return the previous tab's fragment.
            idle();
            // The cast is unchecked. If a test asks for the wrong fragment type, it fails with a
            // ClassCastException where the result is assigned, not here.
            return (T) exam.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        }

        /**
         * Presses the toolbar's Next action as a tap would, then lets the resulting work, such as
         * toasts and started activities, run on the looper.
         */
        public void next() {
            // performIdentifierAction returns false and does nothing when no item has the id.
            // Asserting the item first makes a missing Next fail loudly instead of looking like a
            // refused save.
            assertNotNull(exam.toolbar.getMenu().findItem(R.id.next));
            exam.toolbar.getMenu().performIdentifierAction(R.id.next, 0);
            idle();
        }

        /**
         * Reads the case row straight from the database, bypassing the app, and copies every
         * column into ContentValues so tests read values by column name. A NULL column comes back
         * as null from getAsString, and nextWithAFieldMissingSaysWhichAndStays relies on that.
         */
        public ContentValues row() {
            Cursor cursor = new BreastCancerDbHelper(context).getReadableDatabase()
                    .rawQuery("select * from BreastCancer where id=?", new String[]{String.valueOf(caseId)});
            // False means no row has this id, for example when the case was never stored.
            assertTrue(cursor.moveToFirst());
            ContentValues values = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, values);
            cursor.close();
            return values;
        }

        /** A camera app, and the media store row that names the file (under external storage) it writes. */
        public File cameraWritingTo(String path) {
            // Makes ACTION_IMAGE_CAPTURE resolve, so the app finds a camera to start.
            installCamera(context);
            File picture = new File(Environment.getExternalStorageDirectory(), path);
            // Replaces the provider behind the MediaStore authority with the stub. An insert
            // returns a uri ending in "1", and any query on it returns this file's path, so the
            // app learns where the picture is meant to go.
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreRow(picture));
            return picture;
        }

        /** The system recreates the examination screen while the camera app is in front; then the camera returns. */
        public void recreateThenReturnFromTheCamera() {
            // The request code must be read from the old instance before recreation, because the
            // recreated activity gets a new shadow that has no record of the camera being started.
            int request = shadowOf(exam).getNextStartedActivityForResult().requestCode;
            // Destroys the screen and builds a new instance from its saved state, as the system
            // does when it reclaims a background activity.
            controller.recreate();
            exam = controller.get();
            // The result goes to the new instance with no data intent. The picture path can only
            // reach the record through whatever the screen kept across recreation.
            shadowOf(exam).callOnActivityResult(request, Activity.RESULT_OK, null);
            idle();
        }

        /** Taps the toolbar's up arrow. */
        public void up() {
            // The first ImageButton found depth-first inside the toolbar is taken to be the up
            // arrow, so this depends on the toolbar's child order.
            find(exam.toolbar, ImageButton.class).get(0).performClick();
            idle();
        }

        public String string(int id) {
            return context.getString(id);
        }

        /** The answers Next asks for, given through the tabs as a user does. */
        public void answerRequired() {
            // Gives exactly one answer to each question that Next checks, in the order
            // Rules.nextNamesTheFirstMissingFieldInTheCodesOrder lists them. Answering No for the
            // axillary nodes avoids the node remark that a Yes would require.
            InspectionFragment inspection = tab(R.id.navigation_inspection);
            pick(inspection.breastSizeSpinner, "Medium");
            pick(inspection.nippleLeftSpinner, "Normal");
            pick(inspection.nippleRightSpinner, "Retracted");
            pick(inspection.skinLeftSpinner, "Normal");
            pick(inspection.skinRightSpinner, "Dimpling");
            // Switching tabs here also tests that the inspection answers stay in the shared record
            // after their fragment leaves the screen.
            PaletteFragment palpation = tab(R.id.navigation_ralrevan);
            pick(palpation.leftConsistencySpinner, "Soft");
            pick(palpation.rightConsistencySpinner, "Firm");
            // Clicking the radio buttons, rather than setting the record, goes through the
            // fragment's listeners that write "No" into the record.
            palpation.leftNodeNoRadio.performClick();
            palpation.rightNodeNoRadio.performClick();
            palpation.palpableLumpLeftNoRadio.performClick();
            palpation.palpableLumpRightNoRadio.performClick();
            palpation.transilluminationNotDoneRadio.performClick();
        }
    }

    /**
     * Walks the view tree depth-first in pre-order, root included, and returns the matches in that
     * order. For example, swatches.get(2) is the third swatch in layout order, and get(0) on a
     * toolbar is its first ImageButton. A root that is not a ViewGroup yields at most itself.
     */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** A camera app on the device, so the capture intent resolves. */
    public static void installCamera(Context context) {
        // A hand-built ResolveInfo for the capture intent. The package and class names are
        // placeholders, and nothing is started, because Robolectric only records started intents.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.packageName = camera.activityInfo.applicationInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** The media store: the row the app inserts for the camera names the file the camera writes. */
    static class MediaStoreRow extends ContentProvider {
        /**
         * The path that query returns. It may be null when the test expects insert to fail first.
         */
        public final File picture;

        public MediaStoreRow(File picture) {
            this.picture = picture;
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Pretends a row was stored by appending "1" to the requested uri. The values passed in
         * are ignored.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "1"); }
        /**
         * The projection is used as the column list and the row holds one value, so the app must
         * ask for a single column. A longer projection makes addRow throw.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor row = new MatrixCursor(projection);
            row.addRow(new Object[]{picture.getPath()});
            return row;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * The file length is 0 both for an empty file and for one that does not exist, so the last
     * check proves a non-empty file was written at the path the record holds.
     */
    public static void assertImageSaved(String path, String suffix) {
        assertNotNull(path);
        assertTrue(path, path.endsWith(suffix));
        assertTrue(path, new File(path).length() > 0);
    }

    /** One test per job the examination screen does. */
    @RunWith(RobolectricTestRunner.class)
    public static class Jobs extends Visit {

        /**
         * Answers every inspection field, leaves the tab and comes back. The second half checks
         * that the rebuilt fragment shows the answers again and that the shared record holds them.
         * The tick box should make the default-value field visible and store "Yes".
         */
        @Test
        public void inspectionValuesAreKeptAndShownAgain() {
            open();
            InspectionFragment inspection = tab(R.id.navigation_inspection);
            pick(inspection.breastSizeSpinner, "Large");
            pick(inspection.nippleLeftSpinner, "Inverted");
            pick(inspection.nippleRightSpinner, "Normal");
            pick(inspection.skinLeftSpinner, "Redness");
            pick(inspection.skinRightSpinner, "Ulcer");
            inspection.defaultCheckBox.performClick();
            inspection.defaultValueEdit.setText("asymmetry");
            inspection.addDetailEdit.setText("scar");
            inspection.leftRemarkEdit.setText("left ok");
            inspection.rightRemarkEdit.setText("right sore");

            // Leaving for another tab and returning makes the inspection fragment restore its
            // views from the record, not from the views set a moment ago.
            tab(R.id.navigation_ralrevan);
            inspection = tab(R.id.navigation_inspection);

            assertEquals("Large", inspection.breastSizeSpinner.getText().toString());
            assertEquals("Inverted", inspection.nippleLeftSpinner.getText().toString());
            assertEquals("Normal", inspection.nippleRightSpinner.getText().toString());
            assertEquals("Redness", inspection.skinLeftSpinner.getText().toString());
            assertEquals("Ulcer", inspection.skinRightSpinner.getText().toString());
            assertTrue(inspection.defaultCheckBox.isChecked());
            assertTrue(inspection.defaultValueEdit.isShown());
            assertEquals("asymmetry", inspection.defaultValueEdit.getText().toString());
            assertEquals("scar", inspection.addDetailEdit.getText().toString());
            assertEquals("left ok", inspection.leftRemarkEdit.getText().toString());
            assertEquals("right sore", inspection.rightRemarkEdit.getText().toString());
            BreastCancerRecord r = StateHolder.record;
            assertEquals("Large", r.inspectionBreastSize);
            assertEquals("Inverted", r.inspectionNipple);
            assertEquals("Normal", r.inspectionNippleRight);
            assertEquals("Redness", r.inspectionSkin);
            assertEquals("Ulcer", r.inspectionSkinRight);
            assertEquals("Yes", r.inspectionDefault);
            assertEquals("asymmetry", r.inspectionDefaultValue);
            assertEquals("scar", r.inspectionAddDetail);
            assertEquals("left ok", r.inspectionLeftRemark);
            assertEquals("right sore", r.inspectionRightRemark);
            pick(inspection.nippleLeftSpinner, "Retracted");   // a restored choice can still be changed
            assertEquals("Retracted", r.inspectionNipple);
        }

        /**
         * Covers palpation with one open lump. The down arrow must be clicked before the lump-one
         * fields are filled, because aLumpShowsItsFieldsWhenOpenedAndHidesThemWhenClosed shows
         * they stay hidden until then. Radio buttons are stored as words, for example the movable
         * radio as "Movable" and a Yes radio as "Yes".
         */
        @Test
        public void palpationValuesAreKeptAndShownAgain() {
            open();
            PaletteFragment palpation = tab(R.id.navigation_ralrevan);
            pick(palpation.leftBreastSpinner, "Left");
            pick(palpation.rightBreastSpinner, "Right");
            pick(palpation.leftConsistencySpinner, "Nodular");
            pick(palpation.rightConsistencySpinner, "Soft");
            pick(palpation.breastSizeSpinner, "Equal in size and shape");
            palpation.addDetailEditText.setText("tender");
            palpation.leftNodeYesRadio.performClick();
            palpation.leftNodeDetailEditText.setText("two nodes");
            palpation.rightNodeNoRadio.performClick();
            palpation.palpableLumpLeftYesRadio.performClick();
            palpation.palpableLumpRightNoRadio.performClick();
            palpation.transilluminationDoneRadio.performClick();
            palpation.leftLumpOneDownArrow.performClick();
            palpation.leftLumpOneSizeOneEditText.setText("2");
            palpation.leftLumpOneSizeTwoEditText.setText("1.5");
            palpation.leftLumpOneShapeEditText.setText("oval");
            pick(palpation.leftLumpOneConsistencySpinner, "Hard");
            pick(palpation.leftLumpOneLocationSpinner, "Central");
            palpation.lumpOneLeftMovableRadio.performClick();
            palpation.leftLumpOneMfEditText.setText("fibroadenoma");

            // Moving to the breast-light tab takes palpation off the screen, so the assertions
            // after it check what palpation restores.
            tab(R.id.navigation_breast_light);
            palpation = tab(R.id.navigation_ralrevan);

            assertEquals("Left", palpation.leftBreastSpinner.getText().toString());
            assertEquals("Right", palpation.rightBreastSpinner.getText().toString());
            assertEquals("Nodular", palpation.leftConsistencySpinner.getText().toString());
            assertEquals("Soft", palpation.rightConsistencySpinner.getText().toString());
            assertEquals("Equal in size and shape", palpation.breastSizeSpinner.getText().toString());
            assertEquals("tender", palpation.addDetailEditText.getText().toString());
            assertTrue(palpation.leftNodeYesRadio.isChecked());
            assertTrue(palpation.leftNodeDetailEditText.isShown());
            assertEquals("two nodes", palpation.leftNodeDetailEditText.getText().toString());
            assertTrue(palpation.rightNodeNoRadio.isChecked());
            assertTrue(palpation.palpableLumpLeftYesRadio.isChecked());
            assertTrue(palpation.palpableLumpRightNoRadio.isChecked());
            assertTrue(palpation.transilluminationDoneRadio.isChecked());
            assertEquals("2", palpation.leftLumpOneSizeOneEditText.getText().toString());
            assertEquals("1.5", palpation.leftLumpOneSizeTwoEditText.getText().toString());
            assertEquals("oval", palpation.leftLumpOneShapeEditText.getText().toString());
            assertEquals("Hard", palpation.leftLumpOneConsistencySpinner.getText().toString());
            assertEquals("Central", palpation.leftLumpOneLocationSpinner.getText().toString());
            assertTrue(palpation.lumpOneLeftMovableRadio.isChecked());
            assertEquals("fibroadenoma", palpation.leftLumpOneMfEditText.getText().toString());
            BreastCancerRecord r = StateHolder.record;
            assertEquals("Left", r.ralrevanBreast);
            assertEquals("Right", r.rightBreastRalrevan);
            assertEquals("Nodular", r.ralrevanConsistency);
            assertEquals("Soft", r.ralrevanConsistencyRight);
            assertEquals("Equal in size and shape", r.ralrevanBreastSize);
            assertEquals("tender", r.ralrevanAddDetail);
            assertEquals("Yes", r.alnYesLeft);
            assertEquals("two nodes", r.axillaryNodeLeft);
            assertEquals("No", r.alnYesRight);
            assertEquals("Yes", r.palpableLumpLeftYes);
            assertEquals("No", r.palpableLumpRightYes);
            assertEquals("Yes", r.transilluminationDone);
            assertEquals("2", r.leftLumpOneSizeOne);
            assertEquals("1.5", r.leftLumpOneSizeTwo);
            assertEquals("oval", r.leftLumpOneShape);
            assertEquals("Hard", r.leftLumpOneConsistency);
            assertEquals("Central", r.leftLumpOneLocation);
            assertEquals("Movable", r.leftLumpOneMoveable);
            assertEquals("fibroadenoma", r.leftLumpOneMf);
        }

        /**
         * The same round trip for breast light, whose size, relationship and remarks are typed
         * rather than picked.
         */
        @Test
        public void breastLightValuesAreKeptAndShownAgain() {
            open();
            BreastLightFragment light = tab(R.id.navigation_breast_light);
            pick(light.leftBreastSpinner, "Left");
            pick(light.rightBreastSpinner, "Right");
            pick(light.leftConsistencySpinner, "Dark shadow");
            pick(light.rightConsistencySpinner, "Normal");
            light.breastSizeEdit.setText("B");
            light.relationshipEdit.setText("over the lump");
            light.detailEdit.setText("shadow");
            light.leftRemarkEdit.setText("dark");
            light.rightRemarkEdit.setText("clear");

            tab(R.id.navigation_inspection);
            light = tab(R.id.navigation_breast_light);

            assertEquals("Left", light.leftBreastSpinner.getText().toString());
            assertEquals("Right", light.rightBreastSpinner.getText().toString());
            assertEquals("Dark shadow", light.leftConsistencySpinner.getText().toString());
            assertEquals("Normal", light.rightConsistencySpinner.getText().toString());
            assertEquals("B", light.breastSizeEdit.getText().toString());
            assertEquals("over the lump", light.relationshipEdit.getText().toString());
            assertEquals("shadow", light.detailEdit.getText().toString());
            assertEquals("dark", light.leftRemarkEdit.getText().toString());
            assertEquals("clear", light.rightRemarkEdit.getText().toString());
            BreastCancerRecord r = StateHolder.record;
            assertEquals("Left", r.breastLightBreast);
            assertEquals("Right", r.breastLightBreastRight);
            assertEquals("Dark shadow", r.breastLightConsistency);
            assertEquals("Normal", r.breastLightConsistencyRight);
            assertEquals("B", r.breastLightBreastSize);
            assertEquals("over the lump", r.breastLightRelationship);
            assertEquals("shadow", r.breastLightAddDetail);
            assertEquals("dark", r.breastLightLeftRemark);
            assertEquals("clear", r.breastLightRightRemark);
        }

        /**
         * Each tab's drawing file is checked only after leaving that tab, because the image path
         * appears in the record once the tab is left. Suffixes tell them apart: _insp.jpg,
         * _pal.jpg and _brslt.jpg. answerRequired makes Next save, and the row must then hold the
         * same three paths.
         */
        @Test
        public void drawingsOnEachTabAreSavedWithTheCase() {
            open();
            answerRequired();
            InspectionFragment inspection = tab(R.id.navigation_inspection);
            mode(inspection.inspectionSpinner, "line");
            stroke(inspection.touchImage, 30, 40);
            PaletteFragment palpation = tab(R.id.navigation_ralrevan);
            // Leaving inspection for palpation is what wrote the inspection drawing, so the check
            // comes after the switch.
            assertImageSaved(StateHolder.record.inspectionImagePath, "_insp.jpg");
            mode(palpation.ralrevanSpinner, "line");
            stroke(palpation.ralrevanImageView, 30, 40);
            BreastLightFragment light = tab(R.id.navigation_breast_light);
            assertImageSaved(StateHolder.record.ralrevanImagePath, "_pal.jpg");
            mode(light.breastLightSpinner, "line");
            stroke(light.touchImage, 30, 40);
            // Returning to inspection takes breast light off the screen, which saves its drawing
            // before its path is checked.
            tab(R.id.navigation_inspection);
            assertImageSaved(StateHolder.record.breastLightImagePath, "_brslt.jpg");

            next();

            ContentValues row = row();
            assertEquals(StateHolder.record.inspectionImagePath, row.getAsString("touchImage_inspection_image_path"));
            assertEquals(StateHolder.record.ralrevanImagePath, row.getAsString("touchImage_ralrevan_image_path"));
            assertEquals(StateHolder.record.breastLightImagePath, row.getAsString("touchImage_brest_light_image_path"));
        }

        /**
         * Picks the third palette colour and a width of 7, then draws, and checks that both the
         * stroke and the view's paint use them. The swatch count must equal the palette's length,
         * and picking a swatch closes the colour dialog.
         */
        @Test
        public void chosenColourAndWidthDrawTheNextStroke() {
            open();
            InspectionFragment inspection = tab(R.id.navigation_inspection);
            int[] palette = context.getResources().getIntArray(R.array.palette);

            inspection.colorPickerButton.performClick();
            idle();
            // The colour dialog is found in the platform fragment manager and the width dialog in
            // the support one. Each is found by a tag held in string resources.
            ColorPickerDialog colours = (ColorPickerDialog) exam.getFragmentManager().findFragmentByTag(string(R.string.color_picker_dialog));
            List<ColorSwatch> swatches = find(colours.getDialog().getWindow().getDecorView(), ColorSwatch.class);
            assertEquals(palette.length, swatches.size());
            swatches.get(2).performClick();
            idle();
            assertEquals(palette[2], AppUtils.inspectionColor);
            assertFalse(colours.isAdded());

            inspection.strokePickerButton.performClick();
            idle();
            StrokeDialog widths = (StrokeDialog) exam.getSupportFragmentManager().findFragmentByTag(string(R.string.stroke_dialog_selecter));
            // The first NumberPicker in the dialog is the width picker. Its upper bound is
            // expected to be 15.
            NumberPicker picker = find(widths.getDialog().getWindow().getDecorView(), NumberPicker.class).get(0);
            assertEquals(15, picker.getMaxValue());
            // setValue does not notify the picker's change listener, so the width reaching
            // AppUtils depends on pressing the positive button below.
            picker.setValue(7);
            ((AlertDialog) widths.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(7, AppUtils.inspectionStrokeWidth);

            mode(inspection.inspectionSpinner, "line");
            stroke(inspection.touchImage, 30, 40);
            // strokes holds untyped elements, so the first drawn stroke is cast to Stroke to read
            // its colour and width.
            Stroke drawn = (Stroke) inspection.touchImage.strokes.get(0);
            assertEquals(palette[2], drawn.color);
            assertEquals(7, drawn.width);
            assertEquals(palette[2], inspection.touchImage.linePaint.getColor());
            assertEquals(7f, inspection.touchImage.linePaint.getStrokeWidth(), 0f);
        }

        /**
         * Nothing is answered, so Next must stop at the first check, breast size. It names that
         * field in a toast, starts no activity, keeps the screen open and writes nothing: the
         * breast size column is still NULL.
         */
        @Test
        public void nextWithAFieldMissingSaysWhichAndStays() {
            open();
            assertEquals("Meena Devi", exam.patientNameView.getText().toString());

            next();

            assertEquals(string(R.string.select_breast_size_inspection), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(exam).getNextStartedActivity());
            assertFalse(exam.isFinishing());
            assertNull(row().getAsString("edtb_breastsize_inspection"));
        }

        /**
         * With every required answer given, plus two optional breast-light answers, Next shows the
         * saved toast, opens the further-action screen and writes each answer to its own column.
         * is_upload stays "0" because newCase went offline.
         */
        @Test
        public void nextWithEveryFieldSavesTheCaseAndOpensFurtherAction() {
            open();
            answerRequired();
            BreastLightFragment light = tab(R.id.navigation_breast_light);
            light.relationshipEdit.setText("over the lump");
            pick(light.leftBreastSpinner, "Left");

            next();

            assertEquals(string(R.string.record_save), ShadowToast.getTextOfLatestToast());
            Intent further = shadowOf(exam).getNextStartedActivity();
            assertEquals(FurtherActionActivity.class.getName(), further.getComponent().getClassName());
            ContentValues row = row();
            assertEquals("Meena Devi", row.getAsString("name"));
            assertEquals("Medium", row.getAsString("edtb_breastsize_inspection"));
            assertEquals("Normal", row.getAsString("spnr_nipple_inspection"));
            assertEquals("Retracted", row.getAsString("spnr_nipple_inspection_right"));
            assertEquals("Normal", row.getAsString("spnr_skin_otb_inspection"));
            assertEquals("Dimpling", row.getAsString("spnr_skin_otb_inspection_right"));
            assertEquals("Soft", row.getAsString("spnr_consistency_ralrevan"));
            assertEquals("Firm", row.getAsString("spnr_consistency_ralrevan_right"));
            assertEquals("No", row.getAsString("rdb_Aln_yes_ralrevan"));
            assertEquals("No", row.getAsString("rdb_Aln_yes_ralrevan_right"));
            assertEquals("No", row.getAsString("rdb_palpable_lump_left_yes"));
            assertEquals("No", row.getAsString("rdb_palpable_lump_right_yes"));
            assertEquals("No", row.getAsString("rdb_transillumination_done"));
            assertEquals("over the lump", row.getAsString("edtb_relationship_breast_light"));
            assertEquals("Left", row.getAsString("spnr_breast_breast_light"));
            assertEquals("0", row.getAsString("is_upload"));
        }

        /**
         * Builds the further-action screen from the intent the examination screen started, so it
         * receives whatever extras that screen passed on. Saving writes the two answers to the
         * case row and opens the detail screen, which must show the same case id and the stored
         * USG answer.
         */
        @Test
        public void furtherActionIsSavedAndTheVisitsDetailsShown() {
            open();
            answerRequired();
            next();
            FurtherActionActivity further = Robolectric.buildActivity(FurtherActionActivity.class,
                    shadowOf(exam).getNextStartedActivity()).setup().get();

            further.findViewById(R.id.rdb_further_usg_breast_yes).performClick();
            further.findViewById(R.id.rdb_further_mammogram_no).performClick();
            further.findViewById(R.id.btn_further_save).performClick();

            assertEquals("Yes", row().getAsString("usgBreast_FurtherAction"));
            assertEquals("No", row().getAsString("mammogram_FurtherAction"));
            Intent detail = shadowOf(further).getNextStartedActivity();
            assertEquals(EnteryDataExaminationDetailActivity.class.getName(), detail.getComponent().getClassName());
            EnteryDataExaminationDetailActivity shown = Robolectric.buildActivity(EnteryDataExaminationDetailActivity.class, detail).setup().get();
            assertEquals(caseId, shown.caseId);
            assertEquals("Yes", shown.usgbreast.getText().toString());   // also for a case without its history answers
        }

        /**
         * Sets up the camera and media store before opening, so both exist when the template
         * button is pressed. The confirmation dialog must come before any capture intent. The
         * camera is simulated by stopping the screen, writing a 12 by 8 picture to the registered
         * path and delivering RESULT_OK, so the decoded template size proves the picture itself
         * was loaded.
         */
        @Test
        public void aCameraPictureBecomesTheDrawingsTemplate() throws IOException {
            File picture = cameraWritingTo("DCIM/temp.jpg");
            open();
            InspectionFragment inspection = tab(R.id.navigation_inspection);

            inspection.addTemplateButton.performClick();
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(string(R.string.capture_image_confirmation), shadowOf(ask).getTitle().toString());
            // Nothing may start before the worker confirms in the dialog.
            assertNull(shadowOf(exam).peekNextStartedActivityForResult());
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            Intent capture = shadowOf(exam).peekNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

            controller.pause().stop();   // the camera takes the screen and writes its picture
            // The DCIM folder under external storage may not exist yet, and FileOutputStream does
            // not create parent folders.
            picture.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // PNG data is written to a file named .jpg. BitmapFactory decodes by content, so
                // the name does not matter here.
                Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            controller.restart();
            // receiveResult matches the capture intent to the request code the screen used and
            // calls onActivityResult with it.
            shadowOf(exam).receiveResult(capture, Activity.RESULT_OK, null);
            controller.resume();
            idle();

            assertEquals(picture.getPath(), StateHolder.record.inspectionImagePath);
            Bitmap template = ((BitmapDrawable) inspection.touchImage.getDrawable()).getBitmap();
            assertEquals(12, template.getWidth());
            assertEquals(8, template.getHeight());
        }

        /** The system recreates the screen while the camera app is in front: the picture still reaches the screen that asked. */
        @Test
        public void aCameraPictureOutlivesTheScreenBeingRecreated() throws IOException {
            // Repeats the capture with recreation between the request and the result for
            // inspection, palpation and the lump screen. Palpation's template button is expected
            // to start the camera with no confirmation dialog, which is why no dialog is answered
            // there.
            File picture = cameraWritingTo("DCIM/temp.jpg");
            open();
            InspectionFragment inspection = tab(R.id.navigation_inspection);
            inspection.addTemplateButton.performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            recreateThenReturnFromTheCamera();
            assertEquals(picture.getPath(), StateHolder.record.inspectionImagePath);

            PaletteFragment palpation = tab(R.id.navigation_ralrevan);
            palpation.addTemplateButton.performClick();
            recreateThenReturnFromTheCamera();
            assertEquals(picture.getPath(), StateHolder.record.ralrevanImagePath);

            // Clearing the path first means the final assertion proves the lump screen wrote it,
            // not palpation.
            StateHolder.record.ralrevanImagePath = null;
            ActivityController<ItemTwoActivity> lump = Robolectric.buildActivity(ItemTwoActivity.class).setup();
            lump.get().addTemplateButton.performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            int request = shadowOf(lump.get()).getNextStartedActivityForResult().requestCode;
            lump.recreate();
            shadowOf(lump.get()).callOnActivityResult(request, Activity.RESULT_OK, null);
            assertEquals(picture.getPath(), StateHolder.record.ralrevanImagePath);
        }

        /**
         * Home from the toolbar menu first asks for confirmation. The negative button stays on the
         * screen, and a second try with the positive button opens the visit list.
         */
        @Test
        public void homeAsksFirstThenOpensThePatientList() {
            open();
            exam.toolbar.getMenu().performIdentifierAction(R.id.home, 0);
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(string(R.string.please_save_your_data_before_back_to_patient_list_are_you_sure),
                    shadowOf(ask).getMessage().toString());
            ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertNull(shadowOf(exam).getNextStartedActivity());

            exam.toolbar.getMenu().performIdentifierAction(R.id.home, 0);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(EnteryDataExaminationListViewActivity.class.getName(),
                    shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The rules the jobs rest on. */
    @RunWith(RobolectricTestRunner.class)
    public static class Rules extends Visit {

        /**
         * Walks Next through its checks one at a time. Each round presses Next, expects the toast
         * for field i, then answers field i directly on the record. For example, round 0 expects
         * the breast-size message and sets "Small", and round 7 expects the left node message and
         * sets alnYesLeft to "Yes". That Yes is why rounds 9 and 10 then ask for the node remarks.
         * After all fourteen, Next opens further action.
         */
        @Test
        public void nextNamesTheFirstMissingFieldInTheCodesOrder() {
            open();
            BreastCancerRecord r = StateHolder.record;
            Runnable[] answers = {
                    () -> r.inspectionBreastSize = "Small", () -> r.inspectionNipple = "Normal",
                    () -> r.inspectionNippleRight = "Normal", () -> r.inspectionSkin = "Normal",
                    () -> r.inspectionSkinRight = "Normal", () -> r.ralrevanConsistency = "Soft",
                    () -> r.ralrevanConsistencyRight = "Soft", () -> r.alnYesLeft = "Yes", () -> r.alnYesRight = "Yes",
                    () -> r.axillaryNodeLeft = "node", () -> r.axillaryNodeRight = "node",
                    () -> r.palpableLumpLeftYes = "No", () -> r.palpableLumpRightYes = "No",
                    () -> r.transilluminationDone = "No"};
            // One message per answer, in the same order. Both arrays have fourteen entries.
            int[] messages = {
                    R.string.select_breast_size_inspection, R.string.select_left_nipple_inspection,
                    R.string.select_right_niple_inspection, R.string.select_left_skin_over_the_breast_inspection,
                    R.string.select_right_skin_over_the_breast_inspection, R.string.select_left_breast_consistency_ralrevan,
                    R.string.select_right_breast_consistency_ralrevan, R.string.select_axillary_lymph_nodes_in_left_breast,
                    R.string.select_axillary_lymph_nodes_in_right_breast,
                    R.string.enter_remark_for_axillary_lymph_nodes_in_left_breast,
                    R.string.enter_remark_for_axillary_lymph_nodes_in_right_breast, R.string.select_left_palpable_lump,
                    R.string.select_right_palpable_lump, R.string.please_select_transillumination};
            for (int i = 0; i < answers.length; i++) {
                next();
                assertEquals(string(messages[i]), ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(exam).getNextStartedActivity());
                // The answer is set only after the assertion, so the next press moves on to the
                // following field.
                answers[i].run();
            }
            next();
            assertEquals(FurtherActionActivity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
        }

        /**
         * A Yes for the left axillary nodes shows the remark field, and Next then refuses until
         * the remark is given. Switching to No hides the field and empties the stored remark even
         * though text was typed. Yes again with text saves the remark to its column.
         */
        @Test
        public void axillaryNodesYesAsksForItsRemark() {
            open();
            answerRequired();
            PaletteFragment palpation = tab(R.id.navigation_ralrevan);
            assertFalse(palpation.leftNodeDetailEditText.isShown());

            palpation.leftNodeYesRadio.performClick();
            assertTrue(palpation.leftNodeDetailEditText.isShown());
            next();
            assertEquals(string(R.string.enter_remark_for_axillary_lymph_nodes_in_left_breast), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(exam).getNextStartedActivity());

            palpation.leftNodeDetailEditText.setText("hard node");
            palpation.leftNodeNoRadio.performClick();
            assertFalse(palpation.leftNodeDetailEditText.isShown());
            // The record holds an empty string, not null, after No.
            assertEquals("", StateHolder.record.axillaryNodeLeft);
            palpation.leftNodeYesRadio.performClick();
            palpation.leftNodeDetailEditText.setText("hard node");
            next();
            assertEquals(FurtherActionActivity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
            assertEquals("hard node", row().getAsString("edt_axl_nod_yes_click_left"));
        }

        /**
         * Two strokes, one undo, then a declined and an accepted clear. Counts are read after
         * frame() because the changes are expected to show after a draw pass. Declining keeps the
         * one remaining stroke, and accepting removes it.
         */
        @Test
        public void undoTakesBackTheLastStrokeAndClearAsksFirst() {
            open();
            InspectionFragment inspection = tab(R.id.navigation_inspection);
            mode(inspection.inspectionSpinner, "line");
            stroke(inspection.touchImage, 30, 40);
            stroke(inspection.touchImage, 60, 80);
            assertEquals(2, inspection.touchImage.strokes.size());

            inspection.undoButton.performClick();
            frame(inspection.touchImage);
            assertEquals(1, inspection.touchImage.strokes.size());

            inspection.clearImageButton.performClick();
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(string(R.string.clear_image), shadowOf(ask).getTitle().toString());
            ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            frame(inspection.touchImage);
            assertEquals(1, inspection.touchImage.strokes.size());

            inspection.clearImageButton.performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            frame(inspection.touchImage);
            assertEquals(0, inspection.touchImage.strokes.size());
        }

        /** With no colour or width picked yet, each tab's stroke is drawn in its starting colour and is wider than a hairline. */
        @Test
        @GraphicsMode(GraphicsMode.Mode.NATIVE)
        public void aStrokeDrawnBeforeAnyColourOrWidthIsPickedShowsInTheSavedDrawing() throws IOException {
            // Native graphics mode renders real pixels, so the saved files can be decoded and
            // read. Ending on inspection leaves breast light, which saves its drawing before the
            // paths are read.
            open();
            InspectionFragment inspection = tab(R.id.navigation_inspection);
            mode(inspection.inspectionSpinner, "line");
            stroke(inspection.touchImage, 30, 40);
            PaletteFragment palpation = tab(R.id.navigation_ralrevan);
            mode(palpation.ralrevanSpinner, "line");
            stroke(palpation.ralrevanImageView, 30, 40);
            BreastLightFragment light = tab(R.id.navigation_breast_light);
            mode(light.breastLightSpinner, "line");
            stroke(light.touchImage, 30, 40);
            tab(R.id.navigation_inspection);

            // Paths are listed in the same tab order as START's first three colours, so index i
            // pairs each drawing with its starting colour.
            String[] saved = {StateHolder.record.inspectionImagePath, StateHolder.record.ralrevanImagePath, StateHolder.record.breastLightImagePath};
            for (int i = 0; i < 3; i++) {
                // (40, 46) lies 0.9 px from the stroke's centre line, from (30, 40) to (50, 50).
                byte[] png = Files.readAllBytes(new File(saved[i]).toPath());
                // getPixel returns a full ARGB value, so the pixel must be drawn fully in the
                // starting colour, alpha included. A blended or empty pixel fails.
                assertEquals(saved[i], START[i], BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(40, 46));
            }
        }

        /**
         * Clear is confirmed, then undo is pressed before any frame is drawn. The cleared stroke
         * must not come back, and a new stroke afterwards is counted from zero, giving exactly
         * one.
         */
        @Test
        public void clearThenUndoBeforeTheNextFrameLeavesThePalpationDrawingEmpty() {
            open();
            PaletteFragment palpation = tab(R.id.navigation_ralrevan);
            mode(palpation.ralrevanSpinner, "line");
            stroke(palpation.ralrevanImageView, 30, 40);
            palpation.clearImageButton.performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            palpation.undoButton.performClick();
            frame(palpation.ralrevanImageView);
            assertEquals(0, palpation.ralrevanImageView.strokes.size());

            stroke(palpation.ralrevanImageView, 60, 80);
            assertEquals(1, palpation.ralrevanImageView.strokes.size());
        }

        @Test
        public void whenTheMediaStoreRefusesItsRowTheCameraIsNotStarted() {
            installCamera(context);
            // A media store whose insert throws, as it would without storage permission. The
            // picture path is null because no picture is expected.
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreRow(null) {
                @Override public Uri insert(Uri uri, ContentValues values) { throw new SecurityException("no storage permission"); }
            });
            open();
            InspectionFragment inspection = tab(R.id.navigation_inspection);
            inspection.addTemplateButton.performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();

            // Without a row for the output, the capture intent must not be started, and the
            // failure is reported in a toast.
            assertNull(shadowOf(exam).getNextStartedActivityForResult());
            assertEquals(string(R.string.scr_camera_failed), ShadowToast.getTextOfLatestToast());
        }

        /**
         * Inspection also has a typed breast-size field. Its text must reach inspectionBreastSize
         * once the tab is left.
         */
        @Test
        public void aBreastSizeTypedOnInspectionIsKeptWhenTheTabIsLeft() {
            open();
            InspectionFragment inspection = tab(R.id.navigation_inspection);
            inspection.breastSizeEdit.setText("38B");
            tab(R.id.navigation_ralrevan);
            assertEquals("38B", StateHolder.record.inspectionBreastSize);
        }

        /**
         * The node answers are set only in the alnNo fields and the alnYes fields stay unset, yet
         * Next passes both node checks and the remarks and stops at the left lump. An answer in
         * either field counts.
         */
        @Test
        public void nodeAnswersHeldOnlyInTheNoFieldsLetNextGoOnToTheLumpQuestion() {
            open();
            BreastCancerRecord r = StateHolder.record;
            r.inspectionBreastSize = r.inspectionNipple = r.inspectionNippleRight = r.inspectionSkin = r.inspectionSkinRight = "Normal";
            r.ralrevanConsistency = r.ralrevanConsistencyRight = "Soft";
            r.alnNoLeft = r.alnNoRight = "No";
            next();
            assertEquals(string(R.string.select_left_palpable_lump), ShadowToast.getTextOfLatestToast());
        }

        /**
         * With the mode still "Select" from newCase, a stroke is refused with a toast. Text mode
         * with an empty detail field is refused and marks that field with an error. Once text is
         * typed, the stroke is kept as a text label carrying that text.
         */
        @Test
        public void drawingWaitsForAModeAndTextModeForItsText() {
            open();
            InspectionFragment inspection = tab(R.id.navigation_inspection);
            stroke(inspection.touchImage, 30, 40);
            assertEquals("Please select draw mode from dropdown.", ShadowToast.getTextOfLatestToast());
            assertEquals(0, inspection.touchImage.strokes.size());

            mode(inspection.inspectionSpinner, "text");
            stroke(inspection.touchImage, 30, 40);
            assertEquals("Text required.", ShadowToast.getTextOfLatestToast());
            assertNotNull(inspection.addDetailEdit.getError());
            assertEquals(0, inspection.touchImage.strokes.size());

            inspection.addDetailEdit.setText("mass");
            stroke(inspection.touchImage, 30, 40);
            Stroke label = (Stroke) inspection.touchImage.strokes.get(0);
            assertEquals("text", label.mode);
            assertEquals("mass", label.text);
        }

        /**
         * Lump one starts closed: its fields and up arrow are hidden. The down arrow opens it and
         * hides itself, and the up arrow closes it again.
         */
        @Test
        public void aLumpShowsItsFieldsWhenOpenedAndHidesThemWhenClosed() {
            open();
            PaletteFragment palpation = tab(R.id.navigation_ralrevan);
            assertFalse(palpation.leftLumpOneSizeOneEditText.isShown());
            assertFalse(palpation.leftLumpOneUpArrow.isShown());

            palpation.leftLumpOneDownArrow.performClick();
            assertTrue(palpation.leftLumpOneSizeOneEditText.isShown());
            assertTrue(palpation.leftLumpOneMfEditText.isShown());
            assertFalse(palpation.leftLumpOneDownArrow.isShown());

            palpation.leftLumpOneUpArrow.performClick();
            assertFalse(palpation.leftLumpOneSizeOneEditText.isShown());
            assertTrue(palpation.leftLumpOneDownArrow.isShown());
        }

        /**
         * A lump button opens the lump screen with a code in the "BreastLump" extra, RL2 for right
         * lump two. That code ends up in AppSession.whichLump and picks the toolbar title. A
         * drawing there is saved as the palpation image when the screen pauses. The main button
         * sends no lump code, so whichLump stays null and the screen still opens normally.
         */
        @Test
        public void theLumpScreenOpensFromALumpButtonAndFromTheMainButton() {
            open();
            PaletteFragment palpation = tab(R.id.navigation_ralrevan);

            palpation.rightLumpTwoFab.performClick();
            Intent lump = shadowOf(exam).getNextStartedActivity();
            assertEquals(ItemTwoActivity.class.getName(), lump.getComponent().getClassName());
            assertEquals("RL2", lump.getStringExtra("BreastLump"));
            ActivityController<ItemTwoActivity> controller = Robolectric.buildActivity(ItemTwoActivity.class, lump).setup();
            ItemTwoActivity screen = controller.get();
            idle();
            assertEquals("RL2", AppSession.whichLump);
            assertEquals("Meena Devi", screen.patientNameView.getText().toString());
            assertEquals(string(R.string.right_lump_2), screen.toolbar.getMenu().findItem(R.id.pal_lmp_name).getTitle().toString());
            mode(screen.spinner, "line");
            stroke(screen.touchImage, 30, 40);
            // Pausing is what writes the drawing, so the path is checked right after.
            controller.pause();
            assertImageSaved(StateHolder.record.ralrevanImagePath, "_pal.jpg");

            palpation.mainFab.performClick();
            Intent main = shadowOf(exam).getNextStartedActivity();
            assertEquals(ItemTwoActivity.class.getName(), main.getComponent().getClassName());
            ItemTwoActivity plain = Robolectric.buildActivity(ItemTwoActivity.class, main).setup().get();
            idle();
            assertNull(AppSession.whichLump);
            assertFalse(plain.isFinishing());
        }

        /**
         * The up arrow needs a second press within a second. Advancing the clock a full 1000 ms
         * makes the next press count as a first press again. An immediate press after that leaves
         * for the image-examination screen, asks it to reload and finishes this screen.
         */
        @Test
        public void upAndBackLeaveOnASecondPressWithinASecond() {
            open();
            up();
            assertEquals(string(R.string.press_again_to_back_please_save_your_data_before_back), ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            up();   // too late: a first press again
            assertNull(shadowOf(exam).getNextStartedActivity());
            up();
            assertEquals(EnteryImageExaminationsActivity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
            assertTrue(ExaminationFlags.reloadData);
            assertTrue(exam.isFinishing());

            // A fresh instance, so the back-button check starts with no earlier press. The first
            // back press only warns, and the second opens the visit list.
            open();
            exam.onBackPressed();
            assertEquals(string(R.string.press_again_to_patient_list), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(exam).getNextStartedActivity());
            exam.onBackPressed();
            assertEquals(EnteryDataExaminationListViewActivity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
