/*
 * Robolectric tests for the detail screen of one saved visit and for the edit flow that starts
 * from it. The abstract `Screens` base holds the shared setup and helpers. Before each test it
 * resets the static visit record, draw modes, unsaved flags and session user. Its helpers then
 * seed a visit in the database, open the detail screen, confirm Edit, open the tabs screen, switch
 * tabs, and run Next plus Save on the further-action screen. `Jobs` walks the full entry and edit
 * flows and checks both the detail screen and the stored row. `Branches` covers missing drawings
 * and lumps, a missing user id, and the double back press.
 */
package com.belnetro.nextgen.breastcancer.app;

import static com.belnetro.nextgen.breastcancer.app.TestSupport.idle;
import static com.belnetro.nextgen.breastcancer.app.TestSupport.mode;
import static com.belnetro.nextgen.breastcancer.app.TestSupport.pick;
import static com.belnetro.nextgen.breastcancer.app.TestSupport.stroke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.belnetro.nextgen.breastcancer.app.AddNewActivity.EnteryDataExaminationDetailActivity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.EnteryDataExaminationListViewActivity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.EnteryImageExaminationsActivity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.FurtherActionActivity;
import com.belnetro.nextgen.breastcancer.app.BottomTabActivity.bottomtabActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.database.BreastCancerDbHelper;
import app.model.BreastCancerRecord;
import app.ralrevan.BreastLightFragment;
import app.ralrevan.InspectionFragment;
import app.ralrevan.PaletteFragment;
import app.ralrevan.StateHolder;
import app.support.AppSession;
import app.support.AppUtils;
import breastcancer.common.ExaminationFlags;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The detail screen of one saved visit and the edit that starts from it: entry form, the three tabs, further action,
 * back to the detail screen. Signed in, no network (nothing to upload).
 */
@RunWith(Enclosed.class)
public class DetailTest {

    /**
     * Abstract, so the `Enclosed` runner does not run it as a test class. `exam` is set only by
     * `openTabs`, so `tab` and `nextAndSave` need `openTabs` to have run first.
     */
    public abstract static class Screens {
        public Context context;
        public bottomtabActivity exam;

        @Before
        public void signedInOffline() {
            // `StateHolder.record` is static and shared by every screen and test, so it is reset
            // here so that one test's visit cannot show up in the next.
            StateHolder.record.reset();
            // "Select" is the mode in which touches draw nothing; a test that wants a drawing
            // switches a tab's spinner to "line" first.
            BreastCancerRecord.inspectionDrawMode = BreastCancerRecord.ralrevanDrawMode = BreastCancerRecord.breastLightDrawMode = "Select";
            AppUtils.inspectionDrawingUnsaved = AppUtils.ralrevanDrawingUnsaved = AppUtils.breastLightDrawingUnsaved = AppUtils.caseUpdatePending = false;
            AppUtils.openedFromVisitList = false;
            ExaminationFlags.reloadData = false;
            // A non-null user id counts as signed in; the edit branch test sets it to null after
            // opening the screen.
            AppSession.userId = "7";
            context = RuntimeEnvironment.getApplication();
            TestSupport.goOffline();
        }

        @After
        public void leaveNoVisitOpen() {
            // Undoes the flag that `openFromVisitList` sets, since it is static and would outlive
            // the test.
            AppUtils.openedFromVisitList = false;
            StateHolder.record.reset();
        }

        /** A visit stored as the entry form and the tabs store it: insertCase, then updateCase. No drawings. */
        public int savedVisit() {
            // Fills the static record in two steps, as the entry form and then the tabs fill it,
            // so that the stored row looks like one saved through the screens.
            BreastCancerRecord r = StateHolder.record;
            r.name = "Meena Devi";
            r.age = "44";
            r.pastHistoryYes = "No";
            r.familyHistoryYes = "No";
            r.usgBreastFurtherAction = "Yes";
            r.mammogramFurtherAction = "No";
            BreastCancerDbHelper db = new BreastCancerDbHelper(context);
            // The patient row goes in first because `insertCase` takes that row's id as a string;
            // the new case id is cast from long to int.
            long patient = db.getWritableDatabase().insert(BreastCancerDbHelper.TABLE_NAME_PATIENT_DATA, null,
                    EnteryImageExaminationsActivity.patientValues(r));
            int caseId = (int) db.insertCase(r, "R1", String.valueOf(patient));
            // The second batch of fields, written with `updateCase`, which must report exactly one
            // changed row.
            r.inspectionBreastSize = "Medium";
            r.inspectionNipple = r.inspectionNippleRight = r.inspectionSkin = r.inspectionSkinRight = "Normal";
            r.inspectionLeftRemark = "left ok";
            r.ralrevanConsistency = r.ralrevanConsistencyRight = "Soft";
            r.alnYesLeft = r.alnYesRight = r.palpableLumpRightYes = r.transilluminationDone = "No";
            // Only the left palpable lump is "Yes", with lump-one values, so the detail screen
            // should show only the left lump-one block.
            r.palpableLumpLeftYes = "Yes";
            r.leftLumpOneSizeOne = "2";
            r.leftLumpOneLocation = "Central";
            r.breastLightRelationship = "over the lump";
            assertEquals(1, db.updateCase(r));
            // Clears the record, so any value on the detail screen has to come from the database.
            r.reset();
            return caseId;
        }

        /** Opens the detail screen as the visit list does. */
        public EnteryDataExaminationDetailActivity openFromVisitList(int caseId) {
            AppUtils.openedFromVisitList = true;
            // The visit list hands the case id over in the "fk_db_id" extra.
            Intent intent = new Intent(context, EnteryDataExaminationDetailActivity.class).putExtra("fk_db_id", caseId);
            return Robolectric.buildActivity(EnteryDataExaminationDetailActivity.class, intent).setup().get();
        }

        public void edit(EnteryDataExaminationDetailActivity detail) {
            // The Edit menu item opens a confirmation dialog. Its positive button either starts
            // the entry form or shows a sign-in toast, and `idle` runs the work that the click
            // posts.
            assertTrue(detail.toolbar.getMenu().performIdentifierAction(R.id.editlist, 0));
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }

        public ActivityController<bottomtabActivity> openTabs(Intent intent) {
            // Fails early if the caller passes an intent that does not target the tabs screen.
            assertEquals(bottomtabActivity.class.getName(), intent.getComponent().getClassName());
            // `setup` takes the activity through create, start and resume; the controller is
            // returned so `nextAndSave` can pause and stop it later.
            ActivityController<bottomtabActivity> controller = Robolectric.buildActivity(bottomtabActivity.class, intent).setup();
            exam = controller.get();
            idle();
            return controller;
        }

        @SuppressWarnings("unchecked")
        public <T extends Fragment> T tab(int itemId) {
            ((BottomNavigationView) exam.findViewById(R.id.navigation)).setSelectedItemId(itemId);
            idle();
            return (T) exam.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        }

        /** Next on the tabs, then Save on the further-action screen; returns the intent of the detail screen it opens. */
        public Intent nextAndSave(ActivityController<bottomtabActivity> tabs, int usgButton, int mammogramButton) {
            // The Next menu item starts the further-action screen; its intent is read back from
            // the shadow rather than launched automatically.
            assertTrue(exam.toolbar.getMenu().performIdentifierAction(R.id.next, 0));
            idle();
            Intent further = shadowOf(exam).getNextStartedActivity();
            assertEquals(FurtherActionActivity.class.getName(), further.getComponent().getClassName());
            tabs.pause().stop();   // the further-action screen comes to the front
            FurtherActionActivity screen = Robolectric.buildActivity(FurtherActionActivity.class, further).setup().get();
            // The caller chooses the Yes or No radio button for each of the two further actions.
            screen.findViewById(usgButton).performClick();
            screen.findViewById(mammogramButton).performClick();
            screen.saveButton.performClick();
            // The detail screen's intent is returned unstarted, so the caller decides whether to
            // build it.
            Intent detail = shadowOf(screen).getNextStartedActivity();
            assertEquals(EnteryDataExaminationDetailActivity.class.getName(), detail.getComponent().getClassName());
            return detail;
        }

        public ContentValues row(int caseId) {
            // Reads the case row by id from the `BreastCancer` table; `moveToFirst` fails the test
            // when no such row exists.
            Cursor cursor = new BreastCancerDbHelper(context).getReadableDatabase()
                    .rawQuery("select * from BreastCancer where id=?", new String[]{String.valueOf(caseId)});
            assertTrue(cursor.moveToFirst());
            ContentValues values = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, values);
            cursor.close();
            return values;
        }

        public long caseCount() {
            // Counts every row in `BreastCancer`, which lets the edit test show that an update
            // happened rather than an insert.
            return DatabaseUtils.queryNumEntries(new BreastCancerDbHelper(context).getReadableDatabase(), "BreastCancer");
        }
    }

    /**
     * Shared by both nested classes to compare any `TextView` subclass, including edit fields, as
     * a plain string.
     */
    public static String text(TextView view) {
        return view.getText().toString();
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Jobs extends Screens {

        @Test
        public void aVisitSavedThroughTheScreensShowsEveryValueOnItsDetailScreen() {
            // Fills every entry-form field, then clicks one Yes or No radio button per history
            // question, and the detail screen must echo each one.
            EnteryImageExaminationsActivity form = Robolectric.buildActivity(EnteryImageExaminationsActivity.class).setup().get();
            form.nameField.setText("Meena Devi");
            form.mobileField.setText("9800000011");
            form.dobField.setText("1980-02-01");
            form.ageField.setText("44");
            form.locationField.setText("Ward 4");
            form.cityField.setText("Pune");
            form.stateField.setText("Maharashtra");
            form.countryField.setText("India");
            form.addressField.setText("12 Lake Road");
            form.obstetricGField.setText("2");
            form.obstetricPField.setText("1");
            form.obstetricLField.setText("1");
            form.obstetricAField.setText("0");
            form.breastfeedingDurationField.setText("2 years");
            form.breastCancerYearsAgoField.setText("3");
            form.ovarianCancerStageField.setText("1");
            form.diabetesDurationField.setText("5 years");
            form.hypertensionDurationField.setText("1 year");
            for (int id : new int[]{R.id.rdb_entry_past_history_yes, R.id.rdb_entry_breastfeeding_yes, R.id.rdb_entry_breast_cancer_yes,
                    R.id.rdb_entry_ovarian_cancer_no, R.id.rdb_entry_endometriosis_no, R.id.rdb_entry_tb_no, R.id.rdb_entry_diabetes_yes,
                    R.id.rdb_entry_hypertension_yes, R.id.rdb_entry_family_history_yes, R.id.rdb_entry_family_breast_cancer_yes,
                    R.id.rdb_entry_family_ovarian_cancer_no, R.id.rdb_entry_family_other_cancer_no}) {
                form.findViewById(id).performClick();
            }
            form.nextButton.performClick();
            // The intent started by Next on the form must target the tabs screen, which `openTabs`
            // asserts before building it.
            ActivityController<bottomtabActivity> tabs = openTabs(shadowOf(form).getNextStartedActivity());

            InspectionFragment inspection = tab(R.id.navigation_inspection);
            pick(inspection.breastSizeSpinner, "Medium");
            pick(inspection.nippleLeftSpinner, "Normal");
            pick(inspection.nippleRightSpinner, "Retracted");
            pick(inspection.skinLeftSpinner, "Normal");
            pick(inspection.skinRightSpinner, "Dimpling");
            inspection.leftRemarkEdit.setText("left ok");
            inspection.rightRemarkEdit.setText("right sore");
            // Setting the mode to "line" before the stroke leaves a drawing on each tab, so the
            // detail screen should show all three image blocks.
            mode(inspection.inspectionSpinner, "line");
            stroke(inspection.touchImage, 30, 40);
            PaletteFragment palpation = tab(R.id.navigation_ralrevan);
            pick(palpation.leftConsistencySpinner, "Soft");
            pick(palpation.rightConsistencySpinner, "Firm");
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
            mode(palpation.ralrevanSpinner, "line");
            stroke(palpation.ralrevanImageView, 30, 40);
            BreastLightFragment light = tab(R.id.navigation_breast_light);
            pick(light.leftConsistencySpinner, "Dark shadow");
            pick(light.rightConsistencySpinner, "Normal");
            light.relationshipEdit.setText("over the lump");
            light.leftRemarkEdit.setText("dark");
            light.rightRemarkEdit.setText("clear");
            mode(light.breastLightSpinner, "line");
            stroke(light.touchImage, 30, 40);
            // The returned intent is ignored; instead the case id is read from the static record
            // that the save leaves filled.
            nextAndSave(tabs, R.id.rdb_further_usg_breast_yes, R.id.rdb_further_mammogram_no);

            int caseId = StateHolder.record.id;
            // Resetting before opening forces the detail screen to load every value from the
            // database.
            StateHolder.record.reset();
            EnteryDataExaminationDetailActivity d = openFromVisitList(caseId);

            assertEquals("Meena Devi", text(d.titlePatientName));
            assertEquals("Meena Devi", text(d.patientName));
            assertEquals("9800000011", text(d.mobilenumber));
            assertEquals("1980-02-01", text(d.dob));
            assertEquals("44", text(d.age));
            assertEquals("Ward 4", text(d.location));
            assertEquals("Pune", text(d.city));
            assertEquals("Maharashtra", text(d.state));
            assertEquals("India", text(d.country));
            assertEquals("12 Lake Road", text(d.address));
            // Each history line is the label string followed by "( Yes )".
            assertEquals(d.getString(R.string.past_history_details) + "( Yes )", text(d.pastHistory));
            assertEquals(d.getString(R.string.family_history_details) + "( Yes )", text(d.familyHistory));
            // The formula is built from the four obstetric fields: G=2, P=1, L=1, A=0 gives
            // "G(2)P(1) L(1) A(0)", with a space only before L and A.
            assertEquals("G(2)P(1) L(1) A(0)", text(d.obstericformula));
            assertEquals("Yes", text(d.breastfedding));
            assertEquals("2 years", text(d.breastfedingDuration));
            assertEquals("3", text(d.breastcancerDetailYearAgoNo));
            assertEquals("1", text(d.ovarianCancerNumberOfStage));
            assertEquals("Yes", text(d.breastCancer));
            assertEquals("No", text(d.ovarianCancer));
            assertEquals("No", text(d.endometriosis));
            assertEquals("No", text(d.tb));
            assertEquals("Yes", text(d.diabetes));
            assertEquals("5 years", text(d.diabetesDurations));
            assertEquals("Yes", text(d.hypertension));
            assertEquals("1 year", text(d.hypertensionDurations));
            assertEquals("Yes", text(d.familybreastcancer));
            assertEquals("No", text(d.familyoviariancancer));
            assertEquals("No", text(d.familyothercancer));
            assertEquals("Yes", text(d.usgbreast));
            assertEquals("No", text(d.mammogram));
            assertEquals("Medium", text(d.breastsizeinspection));
            assertEquals("Normal", text(d.nippleinspection));
            assertEquals("Retracted", text(d.nippleinspectionRight));
            assertEquals("Normal", text(d.skinoverthebreastinspection));
            assertEquals("Dimpling", text(d.skinoverthebreastinspectionRight));
            assertEquals("left ok", text(d.leftRemarkDet));
            assertEquals("right sore", text(d.rightRemarkDet));
            assertEquals("Soft", text(d.consistency));
            assertEquals("Firm", text(d.consistencyRight));
            assertEquals("Yes", text(d.axillarylympsnodes));
            assertEquals("No", text(d.axillarylympsnodesRight));
            assertEquals("two nodes", text(d.axillarylympsnodesLeftDetail));
            assertEquals("Yes", text(d.txtPalpableLumpLeft));
            assertEquals("No", text(d.txtPalpableLumpRight));
            assertEquals("Yes", text(d.txtTransillutionDetail));
            assertTrue(d.leftBreastLamp1Layout.isShown());
            // The lump size joins size one and size two with "*": "2" and "1.5" give "2*1.5".
            assertEquals("2*1.5", text(d.edtLeftLmp1Size1Det));
            assertEquals("oval", text(d.edtLeftLmp1SapeDet));
            assertEquals("Hard", text(d.edtLeftLmp1ConsistencyDet));
            assertEquals("Central", text(d.edtLeftLmp1LocationDet));
            assertEquals("Movable", text(d.edtLeftLmp1MoviableFixedDet));
            assertEquals("fibroadenoma", text(d.edtLeftLmp1MoviableFixedDetOne));
            assertEquals("Dark shadow", text(d.findingbreastlight));
            assertEquals("Normal", text(d.findingbreastlightRight));
            assertEquals("over the lump", text(d.reltopalpallump));
            assertEquals("dark", text(d.edtLeftRemarkBreastlight));
            assertEquals("clear", text(d.edtRightRemarkBreastlight));
            for (View block : new View[]{d.linInspectImage, d.linPalpatImage, d.linBreastLightImage}) assertTrue(block.isShown());
            // With drawings present, each image label reads the `draw` string and each image view
            // holds a drawable.
            for (TextView label : new TextView[]{d.txtInsImgDet, d.txtPalImgDet, d.txtBrstImgDet}) assertEquals(d.getString(R.string.draw), text(label));
            assertNotNull(d.imageInspection.getDrawable());
            assertNotNull(d.imageRalrevan.getDrawable());
            assertNotNull(d.imageBreastLight.getDrawable());
        }

        @Test
        public void editingAVisitUpdatesTheSameCaseAndTheDetailScreenShowsTheChange() {
            // Starts from a visit stored straight in the database, with no drawings.
            int caseId = savedVisit();
            EnteryDataExaminationDetailActivity detail = openFromVisitList(caseId);

            edit(detail);
            Intent toForm = shadowOf(detail).getNextStartedActivity();
            assertEquals(EnteryImageExaminationsActivity.class.getName(), toForm.getComponent().getClassName());
            // The form receives the case id in an "id" extra, not the "fk_db_id" extra used by the
            // visit list.
            assertEquals(caseId, toForm.getIntExtra("id", 0));
            EnteryImageExaminationsActivity form = Robolectric.buildActivity(EnteryImageExaminationsActivity.class, toForm).setup().get();
            assertEquals("Meena Devi", text(form.nameField));
            form.ageField.setText("45");
            form.nextButton.performClick();
            ActivityController<bottomtabActivity> tabs = openTabs(shadowOf(form).getNextStartedActivity());
            InspectionFragment inspection = tab(R.id.navigation_inspection);
            // The tabs show the stored values, so the edit works on the loaded case rather than on
            // a blank one.
            assertEquals("Normal", text(inspection.nippleLeftSpinner));
            assertEquals("left ok", text(inspection.leftRemarkEdit));
            inspection.leftRemarkEdit.setText("left sore");
            PaletteFragment palpation = tab(R.id.navigation_ralrevan);
            assertEquals("Soft", text(palpation.leftConsistencySpinner));
            // The No radio button is checked because `savedVisit` stored "No" for the left
            // axillary node.
            assertTrue(palpation.leftNodeNoRadio.isChecked());
            palpation.leftNodeYesRadio.performClick();
            palpation.leftNodeDetailEditText.setText("hard node");
            BreastLightFragment light = tab(R.id.navigation_breast_light);
            assertEquals("over the lump", text(light.relationshipEdit));
            light.relationshipEdit.setText("beside the lump");
            Intent toDetail = nextAndSave(tabs, R.id.rdb_further_usg_breast_no, R.id.rdb_further_mammogram_yes);

            // After the save, the detail screen is reached with the same case id in an "id" extra.
            assertEquals(caseId, toDetail.getIntExtra("id", 0));
            EnteryDataExaminationDetailActivity after = Robolectric.buildActivity(EnteryDataExaminationDetailActivity.class, toDetail).setup().get();
            assertEquals("45", text(after.age));
            assertEquals("left sore", text(after.leftRemarkDet));
            assertEquals("Yes", text(after.axillarylympsnodes));
            assertEquals("hard node", text(after.axillarylympsnodesLeftDetail));
            assertEquals("beside the lump", text(after.reltopalpallump));
            assertEquals("No", text(after.usgbreast));
            assertEquals("Yes", text(after.mammogram));
            // Exactly one case row means the save updated the existing case instead of adding a
            // new one.
            assertEquals(1, caseCount());
            ContentValues row = row(caseId);
            // The stored columns are checked directly by name, apart from the mammogram column,
            // which comes from the helper's constant.
            assertEquals("45", row.getAsString("age"));
            assertEquals("left sore", row.getAsString("edt_left_remark_inspection"));
            assertEquals("Yes", row.getAsString("rdb_Aln_yes_ralrevan"));
            assertEquals("hard node", row.getAsString("edt_axl_nod_yes_click_left"));
            assertEquals("beside the lump", row.getAsString("edtb_relationship_breast_light"));
            assertEquals("Yes", row.getAsString(BreastCancerDbHelper.mammogram_FurtherAction));
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Branches extends Screens {

        @Test
        public void aVisitWithoutDrawingsOrLumpValuesHidesThoseBlocks() {
            // `savedVisit` stores no strokes and fills only the left lump one, which drives the
            // hidden blocks checked below.
            EnteryDataExaminationDetailActivity d = openFromVisitList(savedVisit());

            assertEquals("over the lump", text(d.reltopalpallump));
            for (View block : new View[]{d.linInspectImage, d.linPalpatImage, d.linBreastLightImage}) assertFalse(block.isShown());
            for (TextView label : new TextView[]{d.txtInsImgDet, d.txtPalImgDet, d.txtBrstImgDet}) {
                // Without a drawing, each image label reads `draw_not_available`.
                assertEquals(d.getString(R.string.draw_not_available), text(label));
            }
            assertTrue(d.leftBreastLamp1Layout.isShown());
            for (View block : new View[]{d.leftBreastLamp2Layout, d.leftBreastLamp3Layout, d.leftBreastLamp4Layout, d.leftBreastLamp5Layout,
                    d.rightBreastLamp1Layout, d.rightBreastLamp2Layout, d.rightBreastLamp3Layout, d.rightBreastLamp4Layout, d.rightBreastLamp5Layout}) {
                assertFalse(block.isShown());
            }
        }

        @Test
        public void editBeforeSignInAsksToSignInAgainAndStays() {
            EnteryDataExaminationDetailActivity detail = openFromVisitList(savedVisit());
            // The user id is cleared only after the screen has opened, so only the edit step sees
            // the missing sign-in.
            AppSession.userId = null;

            edit(detail);

            assertEquals("Something wrong due to initial credential not found, please login again", ShadowToast.getTextOfLatestToast());
            // No activity is started, so the detail screen stays in front.
            assertNull(shadowOf(detail).getNextStartedActivity());
        }

        @Test
        public void backTwiceOpensThePatientListAndClearsTheEntryFormState() {
            EnteryDataExaminationDetailActivity detail = openFromVisitList(savedVisit());
            // Opening the detail screen reloads the visit into the static record, even though
            // `savedVisit` reset it.
            assertEquals("Meena Devi", StateHolder.record.name);

            detail.onBackPressed();
            // The first back press only shows a toast and starts nothing.
            assertEquals(detail.getString(R.string.press_again_to_patient_list), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(detail).getNextStartedActivity());
            detail.onBackPressed();

            // The second back press starts the patient list and resets the record, leaving the
            // name null and the id 0.
            Intent list = shadowOf(detail).getNextStartedActivity();
            assertEquals(EnteryDataExaminationListViewActivity.class.getName(), list.getComponent().getClassName());
            assertNull(StateHolder.record.name);
            assertEquals(0, StateHolder.record.id);
        }
    }
}
