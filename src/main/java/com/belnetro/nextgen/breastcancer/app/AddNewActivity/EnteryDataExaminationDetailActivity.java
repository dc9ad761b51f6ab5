/*
 * Shows one stored breast examination case as a read-only screen. onCreate looks up every view,
 * gives most of them a light font, reads a case id from the launching Intent and, when the id is
 * positive, copies the record returned by BreastCancerDbHelper.getCaseById into the views. Lump
 * rows and drawing containers are shown or hidden depending on which record fields hold data, and
 * loadImage decodes each drawing from its stored file path. caseId is shared with the options
 * menu: confirming the edit dialog starts EnteryImageExaminationsActivity with that id. The global
 * AppUtils.openedFromVisitList flag chooses the Intent key onCreate reads and is cleared on the
 * way to editing.
 */
package com.belnetro.nextgen.breastcancer.app.AddNewActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.database.BreastCancerDbHelper;
import app.model.BreastCancerRecord;
import app.support.AppUtils;

import common.UrlBuilder;

import com.google.android.material.appbar.AppBarLayout;
import com.belnetro.nextgen.breastcancer.app.R;

import java.io.File;
import java.io.PrintStream;

/**
 * Activity that keeps one public field per view it fills, so onCreate can look each view up once
 * and then write to it directly. Nearly every field is assigned only in onCreate. The exceptions
 * are backPressedOnce, which the back handler and its posted Runnable flip, and caseId, which the
 * edit menu reads. Nothing here is saved in onSaveInstanceState, so a re-created instance rebuilds
 * everything from its Intent in onCreate.
 */
public class EnteryDataExaminationDetailActivity extends AppCompatActivity {
    /**
     * Created in onCreate with this activity as its context and used there only once, to fetch the
     * record for caseId. No other method in this class reads it.
     */
    public BreastCancerDbHelper dbHelper;
    public Toolbar toolbar;
    /**
     * Armed by the first back press and cleared by a Runnable posted one second later. While it is
     * true, the next back press leaves for the list activity instead of showing the toast again.
     */
    public boolean backPressedOnce = false;
    /**
     * Receives the patient's name next to the toolbar once the record loads. It comes from plain
     * findViewById, and no font call in this class is given it, so its look is left to the layout.
     */
    public TextView titlePatientName;
    /**
     * Views that onCreate writes record values into, mixed with some label views that are bound in
     * the same font chain but never given text here, such as inputLayoutLeftLmpOneDet to
     * inputLayoutLeftLmpFiveDet, txtBrLightLeftLmp and txtBrLightRightLmp. For lump 2 the code
     * uses edtLeftLmp1Size2Det and edtLeftLmp1MoviableFixedDetTwo, so these names do not always
     * show which lump a view holds.
     */
    public TextView patientName, mobilenumber, dob, age, obstericformula, breastfedding, breastfedingDuration, breastcancerDetailYearAgoNo,
            ovarianCancerNumberOfStage, txtPalpableLumpLeft, txtPalpableLumpRight, txtTransillutionDetail, breastCancer, ovarianCancer,
            endometriosis, tb, diabetes, diabetesDurations, hypertension, hypertensionDurations, familybreastcancer, familyoviariancancer,
            familyothercancer, usgbreast, mammogram, breastsizeinspection, nippleinspection, nippleinspectionRight,
            skinoverthebreastinspection, skinoverthebreastinspectionRight,
    txtBrLightLeftLmp, txtBrLightRightLmp,
    consistency, axillarylympsnodes,
            consistencyRight, axillarylympsnodesRight,
            findingbreastlight, findingbreastlightRight, location, state, country, address, city, reltopalpallump, leftRemarkDet,
            rightRemarkDet, axillarylympsnodesLeftDetail, axillarylympsnodesRightDetail, inputLayoutLeftLmpOneDet, inputLayoutRightLmpOneDet,
            edtLeftLmp1MoviableFixedDetOne, edtLeftLmp2LocationDet,
            edtRightLmp1MoviableFixedDetOne, edtLeftLmp1LocationDet,
            edtLeftLmp1MoviableFixedDet,
            edtLeftLmp1ConsistencyDet, edtLeftLmp1SapeDet,
            edtLeftLmp1Size1Det, edtRightLmp1Size1Det,
            edtRightLmp1SapeDet, edtRightLmp1ConsistencyDet,
            edtRightLmp1MoviableFixedDet,
            edtRightLmp1LocationDet, edtRightLmp2LocationDet,
            edtRightLmp3LocationDet, edtRightLmp4LocationDet, edtRightLmp5LocationDet,
            edtLeftLmp5LocationDet, edtLeftLmp4LocationDet, edtLeftLmp3LocationDet,
            edtLeftLmp4MoviableFixedDet, edtLeftLmp3MoviableFixedDet, edtLeftLmp2MoviableFixedDet, edtLeftLmp1Size2Det,
            edtLeftLmp2SapeDet, edtLeftLmp2ConsistencyDet, edtLeftLmp3Size2Det,
            edtLeftLmp3SapeDet, edtLeftLmp3ConsistencyDet,
            edtLeftLmp4Size2Det, edtLeftLmp4SapeDet, edtLeftLmp4ConsistencyDet,
            edtLeftLmp5Size2Det, edtLeftLmp5SapeDet, edtLeftLmp5ConsistencyDet,
            edtLeftLmp5MoviableFixedDet,
            edtRightLmp2Size1Det, edtRightLmp2SapeDet, edtRightLmp2ConsistencyDet, edtRightLmp2MoviableFixedDet,
            edtRightLmp3Size1Det, edtRightLmp3SapeDet, edtRightLmp3ConsistencyDet, edtRightLmp3MoviableFixedDet,
            edtRightLmp4Size1Det, edtRightLmp4SapeDet, edtRightLmp4ConsistencyDet, edtRightLmp4MoviableFixedDet,
            edtRightLmp5Size1Det, edtRightLmp5SapeDet, edtRightLmp5ConsistencyDet, edtRightLmp5MoviableFixedDet,
            edtRightRemarkBreastlight, edtLeftRemarkBreastlight, edtLeftLmp1MoviableFixedDetTwo, edtLeftLmp1MoviableFixedDetThree,
            edtLeftLmp1MoviableFixedDetFour, edtLeftLmp1MoviableFixedDetFive, edtRightLmp1MoviableFixedDetTwo, edtRightLmp1MoviableFixedDetThree,
            edtRightLmp1MoviableFixedDetFour, edtRightLmp1MoviableFixedDetFive, inputLayoutLeftLmpTwoDet, inputLayoutLeftLmpThreeDet,
            inputLayoutLeftLmpFourDet, inputLayoutLeftLmpFiveDet, inputLayoutRightLmpTwoDet, inputLayoutRightLmpThreeDet,
            inputLayoutRightLmpFourDet, inputLayoutRightLmpFiveDet, inputLayoutPalpableLumpLeft;
    /**
     * The three drawing previews. imageInspection comes out of the font chain cast to ImageView,
     * and the other two come from findViewById. Each one gets its picture only through loadImage,
     * and imageRalrevan sits inside linPalpatImage.
     */
    public ImageView imageInspection, imageRalrevan, imageBreastLight;
    /**
     * Mostly label views that only get the font. From this list, the code sets text only on
     * pastHistory, familyHistory, txtInsImgDet, txtPalImgDet and txtBrstImgDet. The inputLayout
     * numbers have gaps (no 28, 31 to 34, 41, 82, 83 or 85), which match the ids looked up in
     * onCreate. Adding a field here also needs a lookup and a font call below, or it stays null.
     */
    public TextView inputLayout1, inputLayout2, inputLayout3, inputLayout4, inputLayout5, inputLayout6, inputLayout7, inputLayout8, inputLayout9,
            inputLayout10, inputLayout11, inputLayout12, inputLayout13, inputLayout14, inputLayout15, inputLayout16, inputLayout17,
            inputLayout18, inputLayout19, inputLayout20, inputLayout21, inputLayout22, inputLayout23, inputLayout24, inputLayout25, inputLayout26,
            inputLayout27, inputLayout29, inputLayout30, inputLayout35, inputLayout36, inputLayout37, inputLayout38, inputLayout39, inputLayout40,
            inputLayout42, inputLayout43, inputLayout44, inputLayout45, inputLayout46, inputLayout47, inputLayout48, inputLayout49, inputLayout50,
            inputLayout51, inputLayout52, inputLayout53, inputLayout54, inputLayout55, inputLayout56, inputLayout57, inputLayout58, inputLayout59,
            inputLayout60, inputLayout61, inputLayout62, inputLayout63, inputLayout64, inputLayout65, inputLayout66, inputLayout67, inputLayout68,
            inputLayout69, inputLayout70, inputLayout71, inputLayout72, inputLayout73, inputLayout74, inputLayout75, inputLayout76, inputLayout77,
            inputLayout78, inputLayout79, inputLayout80, inputLayout81, inputLayoutPalpableLumpRight, txtTransillution, inputLayout441, inputLayout444,
            inputLayout442, inputLayout443, inputLayout445, inputLayout641, inputLayout642, inputLayout643, inputLayout644, inputLayout645, inputLayout84, inputLayout86,
            inputLayout87, inputLayout88, inputLayout89,
            txtPatDet, pastHistory, familyHistory,
            txtBrstDet, txtInsDet, txtFurAct, txtPalDet, txtInsImgDet, txtPalImgDet, txtBrstImgDet,
            txtInsLeftLmp, txtInsRightLmp, txtPalLeftLmp, txtPalRightLmp, txtPalLeftLmp1, txtPalRightLmp1, txtPalLeftLmp2, txtPalRightLmp2,
            txtPalLeftLmp3, txtPalRightLmp3, txtPalLeftLmp4, txtPalRightLmp4, txtPalLeftLmp5, txtPalRightLmp5;

    /**
     * Label views for the address block. In the onCreate font chain, each one is looked up just
     * before its value view (city, location, state, country, address).
     */
    public TextView inputLayoutCity, inputLayoutLocation, inputLayoutState, inputLayoutCountry, inputLayoutAddress1;

    /**
     * Up to five lump rows per breast side, plus the three drawing containers. onCreate only
     * switches them between VISIBLE and GONE, and never writes text into them. When no record
     * loads, they keep whatever visibility the layout gives them.
     */
    public LinearLayout leftBreastLamp1Layout, leftBreastLamp2Layout, leftBreastLamp3Layout, leftBreastLamp4Layout, leftBreastLamp5Layout,
            rightBreastLamp1Layout, rightBreastLamp2Layout, rightBreastLamp3Layout, rightBreastLamp4Layout, rightBreastLamp5Layout,
            linInspectImage, linPalpatImage, linBreastLightImage;
    /**
     * Case id read from the launching Intent in onCreate. A value of 0 means the extra was missing
     * and nothing was loaded, but the edit menu still sends whatever value is held here.
     */
    public int caseId = 0;

    /**
     * Two presses are needed to leave. The first press only arms backPressedOnce and shows a
     * toast. A second press within 1000 ms clears the entry form state and starts the list
     * activity. super.onBackPressed is never called, so the default finish-on-back never happens
     * on either path. Trace: a press at 0 ms arms the guard, a press at 600 ms navigates, and a
     * press at 1200 ms finds the flag already reset and only shows the toast again.
     */
    @Override
    public void onBackPressed() {
        // backPressedOnce is true only during the one-second window after a first press, so
        // reaching this branch means two presses fell within that window.
        if (backPressedOnce) {
            // EntryFormState.clearValues runs before the launch, so whatever static state it holds
            // is reset by the time the list activity starts.
            EntryFormState.clearValues();
            Intent intent = new Intent(EnteryDataExaminationDetailActivity.this, EnteryDataExaminationListViewActivity.class);
            // With CLEAR_TOP, if the list activity is already in this task beneath this screen,
            // the activities above it, this one included, are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        } else {
            // The guard is armed before the toast and before the delayed reset is posted. The
            // toast is the only hint the user gets that a second press will leave.
            this.backPressedOnce = true;
            Toast.makeText(EnteryDataExaminationDetailActivity.this, R.string.press_again_to_patient_list, Toast.LENGTH_SHORT).show();

            // A Handler built with no arguments posts to the Looper of the calling thread, here
            // the main thread, so run() executes on the UI thread and the flag needs no
            // synchronization. The Runnable is never removed, so it still fires one second later
            // even if the second press has already navigated away.
            new Handler().postDelayed(new Runnable() {

                public void run() {

                    // Disarms the guard. Any back press after this counts as a first press again.
                    backPressedOnce = false;
                }
            }, 1000);
        }
    }

    /**
     * Reacts to two menu ids and passes any other id to the superclass. dash_menu_1 is consumed
     * without doing anything. editlist opens a confirmation dialog and returns true straight after
     * show(), before the user answers, because the dialog reports the choice later through its
     * button listeners.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.dash_menu_1) {
            return true;
        } else if (itemId == R.id.editlist) {
            AlertDialog.Builder alertDialogBuilder;
            // Lollipop and newer get the app's MyAlertDialogMaterialStyle theme. Older releases
            // build the dialog with the activity's default dialog theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alertDialogBuilder = new AlertDialog.Builder(EnteryDataExaminationDetailActivity.this, R.style.MyAlertDialogMaterialStyle);
            } else {
                alertDialogBuilder = new AlertDialog.Builder(EnteryDataExaminationDetailActivity.this);
            }
            alertDialogBuilder.setTitle(R.string.alert_dialog_edit);
            alertDialogBuilder.setMessage(R.string.alert_dialog_do_you_want_edit);
            // The positive button uses the platform's yes string. It is the only button that leads
            // anywhere: it either shows a credential toast or starts the edit screen.
            alertDialogBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The edit screen starts only when AppUtils reports stored credentials.
                    // Without them the user sees a toast, stays on this screen, and both the
                    // visit-list flag and caseId are left as they were.
                    if (!AppUtils.hasCredentials()) {
                        Toast.makeText(EnteryDataExaminationDetailActivity.this, "Something wrong due to initial " +
                                "credential not found, please login again", Toast.LENGTH_SHORT).show();
                    } else {
                        // Clears the visit-list flag before leaving, and this flag also decides which
                        // extra key onCreate reads the case id from.
                        AppUtils.openedFromVisitList = false;
                        // The edit screen starts without Intent flags, and this screen is not
                        // finished, so it stays in the back stack under the edit screen.
                        Intent intent = new Intent(EnteryDataExaminationDetailActivity.this, EnteryImageExaminationsActivity.class);
                        // The value sent is the case id shown here.
                        intent.putExtra("id", caseId);
                        // onCreate reads AppUtils.openedFromVisitList each time it runs. Any later
                        // onCreate of this class therefore sees the false written above and reads
                        // the "id" key.
                        startActivity(intent);
                    }
                }
            });
            // The negative button needs no code, because an AlertDialog dismisses itself after
            // either button is pressed.
            alertDialogBuilder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
            alertDialogBuilder.show();
            return true;
        }
        // Ids not handled above fall through to AppCompatActivity's default handling. Up clicks do
        // not reach this method, because the toolbar navigation listener set in onCreate takes
        // them.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the whole screen in one pass: inflate the layout, set up the toolbar, bind every view
     * and apply fonts, then read the case id and copy the record into the views. Lookups must come
     * after setContentView, and the copy after every lookup, because each setText writes through a
     * field assigned here. When the id is not positive, or no record comes back, the views keep
     * their layout text and visibility.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout being set first. Before this call the
        // lookups would return null.
        setContentView(R.layout.activity_entery_data_examination_detail);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);

        // setSupportActionBar has to run before getSupportActionBar, so that the action bar it
        // returns wraps this toolbar.
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        // The action bar's own title is cleared. The patient name is shown in titlePatientName
        // instead, once the record loads.
        getSupportActionBar().setTitle(null);
        // Shows the up arrow. Its clicks are handled by the navigation listener set on the next
        // lines.
        ab.setDisplayHomeAsUpEnabled(true);
        // This listener is set after setSupportActionBar, so it replaces the one the action bar
        // installed on the toolbar, and up clicks end here rather than in onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() skips both the double-press guard and EntryFormState.clearValues. The
                // up arrow therefore returns to whatever is below in the stack, while the back key
                // launches the list activity.
                finish();
            }
        });
        // The helper only needs a Context. It is used once further down, and only when caseId is
        // positive.
        dbHelper = new BreastCancerDbHelper(this);

        // titlePatientName and patientName come from plain findViewById. patientName then starts
        // the font chain that runs through most of the views bound below.
        titlePatientName = (TextView) findViewById(R.id.txt_title_pat_name);
        // Each findViewWithFont call applies the font to the given view and returns the view with the next id.
        patientName = (TextView) findViewById(R.id.patientname);
        // Each call is given the previous view in the chain and the next id, so the order of these
        // lines defines the chain. Reordering, removing or inserting a line also means changing
        // the view passed into the following call.
        mobilenumber = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", patientName, R.id.mobilenumber);
        dob = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", mobilenumber, R.id.dob);
        age = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", dob, R.id.age);

        obstericformula = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", age, R.id.obstericformula);
        breastfedding = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", obstericformula, R.id.breastfedding);
        breastfedingDuration = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", breastfedding, R.id.breastfeding_duration);

        breastcancerDetailYearAgoNo = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", breastfedingDuration, R.id.breastcancer_detail_year_ago_no);
        ovarianCancerNumberOfStage = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", breastcancerDetailYearAgoNo, R.id.ovarian_cancer_number_of_stage);


        inputLayoutPalpableLumpLeft = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", ovarianCancerNumberOfStage, R.id.input_layout_palpable_lump_left);
        txtPalpableLumpLeft = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", inputLayoutPalpableLumpLeft, R.id.txt_palpable_lump_left);
        inputLayoutPalpableLumpRight = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtPalpableLumpLeft, R.id.input_layout_palpable_lump_right);
        txtPalpableLumpRight = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", inputLayoutPalpableLumpRight, R.id.txt_palpable_lump_right);

        txtTransillution = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtPalpableLumpRight, R.id.txt_transillution);
        txtTransillutionDetail = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtTransillution, R.id.txt_transillution_detail);


        breastCancer = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtTransillutionDetail, R.id.breast_cancer);
        ovarianCancer = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", breastCancer, R.id.ovarian_cancer);
        endometriosis = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", ovarianCancer, R.id.endometriosis);
        tb = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", endometriosis, R.id.tb);
        diabetes = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", tb, R.id.diabetes);
        diabetesDurations = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", diabetes, R.id.diabetes_durations);
        hypertension = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", diabetesDurations, R.id.hypertension);
        hypertensionDurations = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", hypertension, R.id.hypertension_durations);
        familybreastcancer = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", hypertensionDurations, R.id.familybreastcancer);
        familyoviariancancer = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", familybreastcancer, R.id.familyoviariancancer);
        familyothercancer = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", familyoviariancancer, R.id.familyothercancer);
        usgbreast = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", familyothercancer, R.id.usgbreast);
        mammogram = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", usgbreast, R.id.mammogram);
        breastsizeinspection = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", mammogram, R.id.breastsizeinspection);
        nippleinspection = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", breastsizeinspection, R.id.nippleinspection);
        nippleinspectionRight = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", nippleinspection, R.id.nippleinspection_right);

        skinoverthebreastinspection = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", nippleinspectionRight, R.id.skinoverthebreastinspection);
        skinoverthebreastinspectionRight = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", skinoverthebreastinspection, R.id.skinoverthebreastinspection_right);

        txtBrLightLeftLmp = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", skinoverthebreastinspectionRight, R.id.txt_br_light_left_lmp);
        txtBrLightRightLmp = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtBrLightLeftLmp, R.id.txt_br_light_right_lmp);
        txtInsLeftLmp = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtBrLightRightLmp, R.id.txt_ins_left_lmp);
        txtInsRightLmp = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtInsLeftLmp, R.id.txt_ins_right_lmp);


        consistency = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtInsRightLmp, R.id.consistency);
        consistencyRight = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", consistency, R.id.consistency_right);

        axillarylympsnodes = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", consistencyRight, R.id.axillarylympsnodes);
        axillarylympsnodesRight = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", axillarylympsnodes, R.id.axillarylympsnodes_right);

        findingbreastlight = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", axillarylympsnodesRight, R.id.findingbreastlight);
        findingbreastlightRight = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", findingbreastlight, R.id.findingbreastlight_right);

        reltopalpallump = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", findingbreastlightRight, R.id.reltopalpallump);
        leftRemarkDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", reltopalpallump, R.id.left_remark_det);
        rightRemarkDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", leftRemarkDet, R.id.right_remark_det);
        edtLeftRemarkBreastlight = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", rightRemarkDet, R.id.edt_left_remark_breastlight);
        edtRightRemarkBreastlight = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftRemarkBreastlight, R.id.edt_right_remark_breastlight);

        axillarylympsnodesLeftDetail = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightRemarkBreastlight, R.id.axillarylympsnodes_left_detail);
        axillarylympsnodesRightDetail = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", axillarylympsnodesLeftDetail, R.id.axillarylympsnodes_right_detail);


        // Left lump views follow this order: lump 1 size, shape, consistency, movable and
        // location; then the location views for lumps 2 to 5; then alternating label and detail
        // views for lumps one to five; then size, shape, consistency and movable for lumps 2 to 5.
        // The right side below repeats the same order.
        edtLeftLmp1Size1Det = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", axillarylympsnodesRightDetail, R.id.edt_left_lmp1_size_1_det);
        edtLeftLmp1SapeDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp1Size1Det, R.id.edt_left_lmp1_sape_det);
        edtLeftLmp1ConsistencyDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp1SapeDet, R.id.edt_left_lmp1_consistency_det);
        edtLeftLmp1MoviableFixedDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp1ConsistencyDet, R.id.edt_left_lmp1_moviable_fixed_det);
        edtLeftLmp1LocationDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp1MoviableFixedDet, R.id.edt_left_lmp1_location_det);
        edtLeftLmp2LocationDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp1LocationDet, R.id.edt_left_lmp2_location_det);
        edtLeftLmp3LocationDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp2LocationDet, R.id.edt_left_lmp3_location_det);
        edtLeftLmp4LocationDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp3LocationDet, R.id.edt_left_lmp4_location_det);
        edtLeftLmp5LocationDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp4LocationDet, R.id.edt_left_lmp5_location_det);
        // The inputLayoutLeftLmp*Det views are bound and styled here but never given text in this
        // class, so they show their layout text.
        inputLayoutLeftLmpOneDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp5LocationDet, R.id.input_layout_left_lmp_one_det);
        edtLeftLmp1MoviableFixedDetOne = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", inputLayoutLeftLmpOneDet, R.id.edt_left_lmp1_moviable_fixed_det_one);
        inputLayoutLeftLmpTwoDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp1MoviableFixedDetOne, R.id.input_layout_left_lmp_two_det);
        edtLeftLmp1MoviableFixedDetTwo = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", inputLayoutLeftLmpTwoDet, R.id.edt_left_lmp1_moviable_fixed_det_two);
        inputLayoutLeftLmpThreeDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp1MoviableFixedDetTwo, R.id.input_layout_left_lmp_three_det);
        edtLeftLmp1MoviableFixedDetThree = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", inputLayoutLeftLmpThreeDet, R.id.edt_left_lmp1_moviable_fixed_det_three);
        inputLayoutLeftLmpFourDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp1MoviableFixedDetThree, R.id.input_layout_left_lmp_four_det);
        edtLeftLmp1MoviableFixedDetFour = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", inputLayoutLeftLmpFourDet, R.id.edt_left_lmp1_moviable_fixed_det_four);
        inputLayoutLeftLmpFiveDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp1MoviableFixedDetFour, R.id.input_layout_left_lmp_five_det);
        edtLeftLmp1MoviableFixedDetFive = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", inputLayoutLeftLmpFiveDet, R.id.edt_left_lmp1_moviable_fixed_det_five);
        // edtLeftLmp1Size2Det is the size view for lump 2, despite the Lmp1 in its name: onCreate
        // writes getLeftLump2SizeX and getLeftLump2SizeY into it.
        edtLeftLmp1Size2Det = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp1MoviableFixedDetFive, R.id.edt_left_lmp1_size_2_det);
        edtLeftLmp2SapeDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp1Size2Det, R.id.edt_left_lmp2_sape_det);
        edtLeftLmp2ConsistencyDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp2SapeDet, R.id.edt_left_lmp2_consistency_det);
        edtLeftLmp2MoviableFixedDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp2ConsistencyDet, R.id.edt_left_lmp2_moviable_fixed_det);
        edtLeftLmp3Size2Det = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp2MoviableFixedDet, R.id.edt_left_lmp3_size_2_det);
        edtLeftLmp3SapeDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp3Size2Det, R.id.edt_left_lmp3_sape_det);
        edtLeftLmp3ConsistencyDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp3SapeDet, R.id.edt_left_lmp3_consistency_det);
        edtLeftLmp3MoviableFixedDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp3ConsistencyDet, R.id.edt_left_lmp3_moviable_fixed_det);
        edtLeftLmp4Size2Det = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp3MoviableFixedDet, R.id.edt_left_lmp4_size_2_det);
        edtLeftLmp4SapeDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp4Size2Det, R.id.edt_left_lmp4_sape_det);
        edtLeftLmp4ConsistencyDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp4SapeDet, R.id.edt_left_lmp4_consistency_det);
        edtLeftLmp4MoviableFixedDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp4ConsistencyDet, R.id.edt_left_lmp4_moviable_fixed_det);
        edtLeftLmp5Size2Det = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp4MoviableFixedDet, R.id.edt_left_lmp5_size_2_det);
        edtLeftLmp5SapeDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp5Size2Det, R.id.edt_left_lmp5_sape_det);
        edtLeftLmp5ConsistencyDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp5SapeDet, R.id.edt_left_lmp5_consistency_det);
        edtLeftLmp5MoviableFixedDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp5ConsistencyDet, R.id.edt_left_lmp5_moviable_fixed_det);

        // The right chain continues straight from the last left view. Here the size views for
        // lumps 2 to 5 are all named Size1Det, whereas the left side uses Size2Det for those
        // lumps.
        edtRightLmp1Size1Det = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtLeftLmp5MoviableFixedDet, R.id.edt_right_lmp1_size_1_det);
        edtRightLmp1SapeDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp1Size1Det, R.id.edt_right_lmp1_sape_det);
        edtRightLmp1ConsistencyDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp1SapeDet, R.id.edt_right_lmp1_consistency_det);
        edtRightLmp1MoviableFixedDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp1ConsistencyDet, R.id.edt_right_lmp1_moviable_fixed_det);
        edtRightLmp1LocationDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp1MoviableFixedDet, R.id.edt_right_lmp1_location_det);
        edtRightLmp2LocationDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp1LocationDet, R.id.edt_right_lmp2_location_det);
        edtRightLmp3LocationDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp2LocationDet, R.id.edt_right_lmp3_location_det);
        edtRightLmp4LocationDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp3LocationDet, R.id.edt_right_lmp4_location_det);
        edtRightLmp5LocationDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp4LocationDet, R.id.edt_right_lmp5_location_det);
        inputLayoutRightLmpOneDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp5LocationDet, R.id.input_layout_right_lmp_one_det);
        edtRightLmp1MoviableFixedDetOne = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", inputLayoutRightLmpOneDet, R.id.edt_right_lmp1_moviable_fixed_det_one);
        inputLayoutRightLmpTwoDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp1MoviableFixedDetOne, R.id.input_layout_right_lmp_two_det);
        edtRightLmp1MoviableFixedDetTwo = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", inputLayoutRightLmpTwoDet, R.id.edt_right_lmp1_moviable_fixed_det_two);
        inputLayoutRightLmpThreeDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp1MoviableFixedDetTwo, R.id.input_layout_right_lmp_three_det);
        edtRightLmp1MoviableFixedDetThree = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", inputLayoutRightLmpThreeDet, R.id.edt_right_lmp1_moviable_fixed_det_three);
        inputLayoutRightLmpFourDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp1MoviableFixedDetThree, R.id.input_layout_right_lmp_four_det);
        edtRightLmp1MoviableFixedDetFour = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", inputLayoutRightLmpFourDet, R.id.edt_right_lmp1_moviable_fixed_det_four);
        inputLayoutRightLmpFiveDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp1MoviableFixedDetFour, R.id.input_layout_right_lmp_five_det);
        edtRightLmp1MoviableFixedDetFive = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", inputLayoutRightLmpFiveDet, R.id.edt_right_lmp1_moviable_fixed_det_five);
        edtRightLmp2Size1Det = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp1MoviableFixedDetFive, R.id.edt_right_lmp2_size_1_det);
        edtRightLmp2SapeDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp2Size1Det, R.id.edt_right_lmp2_sape_det);
        edtRightLmp2ConsistencyDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp2SapeDet, R.id.edt_right_lmp2_consistency_det);
        edtRightLmp2MoviableFixedDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp2ConsistencyDet, R.id.edt_right_lmp2_moviable_fixed_det);
        edtRightLmp3Size1Det = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp2MoviableFixedDet, R.id.edt_right_lmp3_size_1_det);
        edtRightLmp3SapeDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp3Size1Det, R.id.edt_right_lmp3_sape_det);
        edtRightLmp3ConsistencyDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp3SapeDet, R.id.edt_right_lmp3_consistency_det);
        edtRightLmp3MoviableFixedDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp3ConsistencyDet, R.id.edt_right_lmp3_moviable_fixed_det);
        edtRightLmp4Size1Det = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp3MoviableFixedDet, R.id.edt_right_lmp4_size_1_det);
        edtRightLmp4SapeDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp4Size1Det, R.id.edt_right_lmp4_sape_det);
        edtRightLmp4ConsistencyDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp4SapeDet, R.id.edt_right_lmp4_consistency_det);
        edtRightLmp4MoviableFixedDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp4ConsistencyDet, R.id.edt_right_lmp4_moviable_fixed_det);
        edtRightLmp5Size1Det = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp4MoviableFixedDet, R.id.edt_right_lmp5_size_1_det);
        edtRightLmp5SapeDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp5Size1Det, R.id.edt_right_lmp5_sape_det);
        edtRightLmp5ConsistencyDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp5SapeDet, R.id.edt_right_lmp5_consistency_det);
        edtRightLmp5MoviableFixedDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp5ConsistencyDet, R.id.edt_right_lmp5_moviable_fixed_det);


        // imageInspection ends this stretch of the chain, cast to ImageView. It is not passed on,
        // so the next views are looked up afresh with findViewById.
        imageInspection = (ImageView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", edtRightLmp5MoviableFixedDet, R.id.viewimage_examination_inspection);
        imageRalrevan = (ImageView) findViewById(R.id.viewimage_examination_ralrevan);
        imageBreastLight = (ImageView) findViewById(R.id.viewimage_examination_breastlight);

        txtPatDet = (TextView) findViewById(R.id.txt_pat_det);
        // txtPatDet comes from findViewById and starts a second chain through the section headings
        // and the per-lump labels. That chain hands off to inputLayout1.
        pastHistory = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtPatDet, R.id.txt_past_his);
        familyHistory = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", pastHistory, R.id.txt_fam_hist);
        txtFurAct = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", familyHistory, R.id.txt_fur_act);
        txtInsDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtFurAct, R.id.txt_ins_det);
        txtInsImgDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtInsDet, R.id.txt_ins_img_det);
        txtPalDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtInsImgDet, R.id.txt_pal_det);
        txtPalImgDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtPalDet, R.id.txt_pal_img_det);
        txtBrstDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtPalImgDet, R.id.txt_brst_det);
        txtBrstImgDet = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtBrstDet, R.id.txt_brst_img_det);
        // The txtPal*Lmp labels only get the font. No text is set on them in this class.
        txtPalLeftLmp = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtBrstImgDet, R.id.txt_pal_left_lmp);
        txtPalRightLmp = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtPalLeftLmp, R.id.txt_pal_right_lmp);
        txtPalLeftLmp1 = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtPalRightLmp, R.id.txt_pal_left_lmp1);
        txtPalRightLmp1 = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtPalLeftLmp1, R.id.txt_pal_right_lmp1);
        txtPalLeftLmp2 = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtPalRightLmp1, R.id.txt_pal_left_lmp2);
        txtPalRightLmp2 = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtPalLeftLmp2, R.id.txt_pal_right_lmp2);
        txtPalLeftLmp3 = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtPalRightLmp2, R.id.txt_pal_left_lmp3);
        txtPalRightLmp3 = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtPalLeftLmp3, R.id.txt_pal_right_lmp3);
        txtPalLeftLmp4 = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtPalRightLmp3, R.id.txt_pal_left_lmp4);
        txtPalRightLmp4 = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtPalLeftLmp4, R.id.txt_pal_right_lmp4);
        txtPalLeftLmp5 = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtPalRightLmp4, R.id.txt_pal_left_lmp5);
        txtPalRightLmp5 = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtPalLeftLmp5, R.id.txt_pal_right_lmp5);

        // Only inputLayout1 is reached through the chain. inputLayout2 onward are found directly
        // and get their font from the applyFont calls that follow.
        inputLayout1 = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", txtPalRightLmp5, R.id.input_layout_1);
        inputLayout2 = (TextView) findViewById(R.id.input_layout_2);
        inputLayout3 = (TextView) findViewById(R.id.input_layout_3);
        inputLayout4 = (TextView) findViewById(R.id.input_layout_4);
        inputLayout5 = (TextView) findViewById(R.id.input_layout_5);
        inputLayout6 = (TextView) findViewById(R.id.input_layout_6);
        inputLayout7 = (TextView) findViewById(R.id.input_layout_7);
        inputLayout8 = (TextView) findViewById(R.id.input_layout_8);
        inputLayout9 = (TextView) findViewById(R.id.input_layout_9);
        inputLayout10 = (TextView) findViewById(R.id.input_layout_10);
        inputLayout11 = (TextView) findViewById(R.id.input_layout_11);
        inputLayout12 = (TextView) findViewById(R.id.input_layout_12);
        inputLayout13 = (TextView) findViewById(R.id.input_layout_13);
        inputLayout14 = (TextView) findViewById(R.id.input_layout_14);
        inputLayout15 = (TextView) findViewById(R.id.input_layout_15);
        inputLayout16 = (TextView) findViewById(R.id.input_layout_16);
        inputLayout17 = (TextView) findViewById(R.id.input_layout_17);
        inputLayout18 = (TextView) findViewById(R.id.input_layout_18);
        inputLayout19 = (TextView) findViewById(R.id.input_layout_19);
        inputLayout20 = (TextView) findViewById(R.id.input_layout_20);
        inputLayout21 = (TextView) findViewById(R.id.input_layout_21);
        inputLayout22 = (TextView) findViewById(R.id.input_layout_22);
        inputLayout23 = (TextView) findViewById(R.id.input_layout_23);
        inputLayout24 = (TextView) findViewById(R.id.input_layout_24);
        inputLayout25 = (TextView) findViewById(R.id.input_layout_25);
        inputLayout26 = (TextView) findViewById(R.id.input_layout_26);
        inputLayout27 = (TextView) findViewById(R.id.input_layout_27);
        inputLayout29 = (TextView) findViewById(R.id.input_layout_29);
        inputLayout30 = (TextView) findViewById(R.id.input_layout_30);
        inputLayout35 = (TextView) findViewById(R.id.input_layout_35);
        inputLayout36 = (TextView) findViewById(R.id.input_layout_36);
        inputLayout37 = (TextView) findViewById(R.id.input_layout_37);
        inputLayout38 = (TextView) findViewById(R.id.input_layout_38);
        inputLayout39 = (TextView) findViewById(R.id.input_layout_39);
        inputLayout40 = (TextView) findViewById(R.id.input_layout_40);
        inputLayout42 = (TextView) findViewById(R.id.input_layout_42);
        inputLayout43 = (TextView) findViewById(R.id.input_layout_43);
        inputLayout44 = (TextView) findViewById(R.id.input_layout_44);
        inputLayout45 = (TextView) findViewById(R.id.input_layout_45);
        inputLayout46 = (TextView) findViewById(R.id.input_layout_46);
        inputLayout47 = (TextView) findViewById(R.id.input_layout_47);
        inputLayout48 = (TextView) findViewById(R.id.input_layout_48);
        inputLayout49 = (TextView) findViewById(R.id.input_layout_49);
        inputLayout50 = (TextView) findViewById(R.id.input_layout_50);
        inputLayout51 = (TextView) findViewById(R.id.input_layout_51);
        inputLayout52 = (TextView) findViewById(R.id.input_layout_52);
        inputLayout53 = (TextView) findViewById(R.id.input_layout_53);
        inputLayout54 = (TextView) findViewById(R.id.input_layout_54);
        inputLayout55 = (TextView) findViewById(R.id.input_layout_55);
        inputLayout56 = (TextView) findViewById(R.id.input_layout_56);
        inputLayout57 = (TextView) findViewById(R.id.input_layout_57);
        inputLayout58 = (TextView) findViewById(R.id.input_layout_58);
        inputLayout59 = (TextView) findViewById(R.id.input_layout_59);
        inputLayout60 = (TextView) findViewById(R.id.input_layout_60);
        inputLayout61 = (TextView) findViewById(R.id.input_layout_61);
        inputLayout62 = (TextView) findViewById(R.id.input_layout_62);
        inputLayout63 = (TextView) findViewById(R.id.input_layout_63);
        inputLayout64 = (TextView) findViewById(R.id.input_layout_64);
        inputLayout65 = (TextView) findViewById(R.id.input_layout_65);
        inputLayout66 = (TextView) findViewById(R.id.input_layout_66);
        inputLayout67 = (TextView) findViewById(R.id.input_layout_67);
        inputLayout68 = (TextView) findViewById(R.id.input_layout_68);
        inputLayout69 = (TextView) findViewById(R.id.input_layout_69);
        inputLayout70 = (TextView) findViewById(R.id.input_layout_70);
        inputLayout71 = (TextView) findViewById(R.id.input_layout_71);
        inputLayout72 = (TextView) findViewById(R.id.input_layout_72);
        inputLayout73 = (TextView) findViewById(R.id.input_layout_73);
        inputLayout74 = (TextView) findViewById(R.id.input_layout_74);
        inputLayout75 = (TextView) findViewById(R.id.input_layout_75);
        inputLayout76 = (TextView) findViewById(R.id.input_layout_76);
        inputLayout77 = (TextView) findViewById(R.id.input_layout_77);
        inputLayout78 = (TextView) findViewById(R.id.input_layout_78);
        inputLayout79 = (TextView) findViewById(R.id.input_layout_79);
        inputLayout80 = (TextView) findViewById(R.id.input_layout_80);
        inputLayout81 = (TextView) findViewById(R.id.input_layout_81);
        inputLayout84 = (TextView) findViewById(R.id.input_layout_84);
        inputLayout86 = (TextView) findViewById(R.id.input_layout_86);
        inputLayout87 = (TextView) findViewById(R.id.input_layout_87);
        inputLayout88 = (TextView) findViewById(R.id.input_layout_88);
        inputLayout89 = (TextView) findViewById(R.id.input_layout_89);


        inputLayout441 = (TextView) findViewById(R.id.input_layout_441);
        inputLayout442 = (TextView) findViewById(R.id.input_layout_442);
        inputLayout443 = (TextView) findViewById(R.id.input_layout_443);
        inputLayout444 = (TextView) findViewById(R.id.input_layout_444);
        inputLayout445 = (TextView) findViewById(R.id.input_layout_445);
        inputLayout641 = (TextView) findViewById(R.id.input_layout_641);
        inputLayout642 = (TextView) findViewById(R.id.input_layout_642);
        inputLayout643 = (TextView) findViewById(R.id.input_layout_643);
        inputLayout644 = (TextView) findViewById(R.id.input_layout_644);
        inputLayout645 = (TextView) findViewById(R.id.input_layout_645);
        // applyFont styles a view that has already been found and looks up nothing. This list
        // covers every inputLayout field except inputLayout645, including inputLayout1, which also
        // came through the chain.
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout1);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout2);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout3);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout4);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout5);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout6);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout7);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout8);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout9);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout10);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout11);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout12);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout13);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout14);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout15);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout16);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout17);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout18);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout19);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout20);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout21);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout22);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout23);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout24);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout25);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout26);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout27);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout29);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout30);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout35);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout36);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout37);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout38);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout39);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout40);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout42);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout43);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout44);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout45);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout46);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout47);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout48);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout49);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout50);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout51);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout52);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout53);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout54);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout55);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout56);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout57);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout58);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout59);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout60);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout61);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout62);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout63);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout64);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout65);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout66);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout67);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout68);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout69);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout70);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout71);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout72);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout73);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout74);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout75);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout76);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout77);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout78);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout79);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout80);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout81);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout84);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout86);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout87);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout88);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout89);

        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout441);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout442);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout443);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout444);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout445);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout641);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout642);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout643);
        UrlBuilder.applyFont(this, "Roboto-Light.ttf", inputLayout644);

        // inputLayout645 is absent from the applyFont list above and is passed here as the
        // previous view instead. From it the chain alternates label and value for city, location,
        // state, country and address.
        inputLayoutCity = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", inputLayout645, R.id.input_layout_city);
        city = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", inputLayoutCity, R.id.city);
        inputLayoutLocation = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", city, R.id.input_layout_location);
        location = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", inputLayoutLocation, R.id.location);
        inputLayoutState = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", location, R.id.input_layout_state);
        state = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", inputLayoutState, R.id.state);
        inputLayoutCountry = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", state, R.id.input_layout_country);
        country = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", inputLayoutCountry, R.id.country);
        inputLayoutAddress1 = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", country, R.id.input_layout_address1);
        address = (TextView) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", inputLayoutAddress1, R.id.address);

        // address hands off to leftBreastLamp1Layout, cast to LinearLayout. The other rows and the
        // three image containers come from findViewById and get no font call.
        leftBreastLamp1Layout = (LinearLayout) UrlBuilder.findViewWithFont(this, "Roboto-Light.ttf", address, R.id.left_breast_lamp_1);
        leftBreastLamp2Layout = (LinearLayout) findViewById(R.id.left_breast_lamp_2);
        leftBreastLamp3Layout = (LinearLayout) findViewById(R.id.left_breast_lamp_3);
        leftBreastLamp4Layout = (LinearLayout) findViewById(R.id.left_breast_lamp_4);
        leftBreastLamp5Layout = (LinearLayout) findViewById(R.id.left_breast_lamp_5);
        rightBreastLamp1Layout = (LinearLayout) findViewById(R.id.right_breast_lamp_1);
        rightBreastLamp2Layout = (LinearLayout) findViewById(R.id.right_breast_lamp_2);
        rightBreastLamp3Layout = (LinearLayout) findViewById(R.id.right_breast_lamp_3);
        rightBreastLamp4Layout = (LinearLayout) findViewById(R.id.right_breast_lamp_4);
        rightBreastLamp5Layout = (LinearLayout) findViewById(R.id.right_breast_lamp_5);

        linInspectImage = (LinearLayout) findViewById(R.id.lin_inspect_image);
        linPalpatImage = (LinearLayout) findViewById(R.id.lin_palpat_image);
        linBreastLightImage = (LinearLayout) findViewById(R.id.lin_breast_light_image);

        // The extra key depends on the global visit-list flag: with it set, the id is read
        // from "fk_db_id", otherwise from "id". A missing extra gives 0, which skips loading
        // below.
        caseId = getIntent().getIntExtra(AppUtils.openedFromVisitList ? "fk_db_id" : "id", 0);

        // Only a positive id triggers a database read. Zero (the default when the extra is
        // missing) and negative values leave every view as the layout defines it.
        if (caseId > 0) {
            // The try covers the lookup and the whole copy. An exception partway through leaves
            // the views written before it filled and the later views untouched, and the exception
            // is only printed.
            try {
                BreastCancerRecord breastCancerRecord = dbHelper.getCaseById(caseId);
                // A null result skips the whole copy, with the same outcome as a missing id.
                if (breastCancerRecord != null) {
                    // The name goes both to the body view and to the title view next to the
                    // toolbar.
                    patientName.setText(breastCancerRecord.getPatientName());
                    titlePatientName.setText(breastCancerRecord.getPatientName());
                    mobilenumber.setText(breastCancerRecord.getMobileNumber());
                    dob.setText(breastCancerRecord.getDob());
                    age.setText(breastCancerRecord.getAge());
                    // Address parts are copied as they are. Their labels keep the text from the
                    // layout.
                    city.setText(breastCancerRecord.getCity());
                    location.setText(breastCancerRecord.getLocation());
                    state.setText(breastCancerRecord.getState());
                    country.setText(breastCancerRecord.getCountry());
                    address.setText(breastCancerRecord.getAddress());
                    // A null, a literal "null" string and an empty value show "..." inside the
                    // brackets instead of the stored text, e.g. "( ... )".
                    if (String.valueOf(breastCancerRecord.getPastHistory()).equalsIgnoreCase("null") || breastCancerRecord.getPastHistory().equalsIgnoreCase("")) {
                        pastHistory.setText(getResources().getString(R.string.past_history_details) + "( " + "..." + " )");
                    } else {
                        pastHistory.setText(getResources().getString(R.string.past_history_details) + "( " + breastCancerRecord.getPastHistory() + " )");
                    }
                    // Same rule as past history. String.valueOf turns a null reference into
                    // "null", so the left test is true for null, and the || then skips the
                    // right-hand equalsIgnoreCase call, which would otherwise throw.
                    if (String.valueOf(breastCancerRecord.getFamilyHistory()).equalsIgnoreCase("null") || breastCancerRecord.getFamilyHistory().equalsIgnoreCase("")) {
                        familyHistory.setText(getResources().getString(R.string.family_history_details) + "( " + "..." + " )");
                    } else {
                        familyHistory.setText(getResources().getString(R.string.family_history_details) + "( " + breastCancerRecord.getFamilyHistory() + " )");
                    }
                    // Builds the obstetric summary by string concatenation, with no space after
                    // the G bracket but one after the P and L brackets. With resource texts G, P,
                    // L, A and values 2, 1, 1, 0 it reads "G(2)P(1) L(1) A(0)". A null value
                    // prints as the word null inside its bracket.
                    obstericformula.setText(getResources().getString(R.string.g) + "(" + breastCancerRecord.getObstetricG() + ")" + getResources().getString(R.string.p)
                            + "(" + breastCancerRecord.getObstetricP() + ") " + getResources().getString(R.string.l) + "(" + breastCancerRecord.getObstetricL() + ") "
                            + getResources().getString(R.string.a) + "(" + breastCancerRecord.getObstetricA() + ")");
                    // Plain fields are copied as they are. A null value leaves the TextView empty,
                    // because TextView.setText treats a null CharSequence as empty text.
                    breastfedding.setText(breastCancerRecord.getBreastFeeding());
                    breastfedingDuration.setText(breastCancerRecord.getBreastFeedingDuration());
                    breastcancerDetailYearAgoNo.setText(breastCancerRecord.getBreastCancerYearsAgo());
                    ovarianCancerNumberOfStage.setText(breastCancerRecord.getOvarianCancerStage());
                    breastCancer.setText(breastCancerRecord.getBreastCancer());
                    ovarianCancer.setText(breastCancerRecord.getOvarianCancer());
                    endometriosis.setText(breastCancerRecord.getEndometriosis());
                    tb.setText(breastCancerRecord.getTb());
                    diabetes.setText(breastCancerRecord.getDiabetes());
                    diabetesDurations.setText(breastCancerRecord.getDiabetesDuration());
                    hypertension.setText(breastCancerRecord.getHypertension());
                    hypertensionDurations.setText(breastCancerRecord.getHypertensionDuration());
                    familybreastcancer.setText(breastCancerRecord.getFamilyBreastCancer());
                    familyoviariancancer.setText(breastCancerRecord.getFamilyOvarianCancer());
                    familyothercancer.setText(breastCancerRecord.getFamilyOtherCancer());
                    usgbreast.setText(breastCancerRecord.getUsgBreast());
                    mammogram.setText(breastCancerRecord.getMammogram());
                    // Inspection findings are stored per side: the plain getters fill the left
                    // views and the *Right getters fill the right views.
                    breastsizeinspection.setText(breastCancerRecord.getBreastSizeInspection());
                    nippleinspection.setText(breastCancerRecord.getNippleInspection());
                    nippleinspectionRight.setText(breastCancerRecord.getNippleInspectionRight());
                    skinoverthebreastinspection.setText(breastCancerRecord.getSkinOverBreastInspection());
                    skinoverthebreastinspectionRight.setText(breastCancerRecord.getSkinOverBreastInspectionRight());
                    // Side remarks are copied without the bracketed placeholder used for the
                    // history fields, so an empty remark just shows nothing.
                    leftRemarkDet.setText(breastCancerRecord.getLeftRemark());
                    rightRemarkDet.setText(breastCancerRecord.getRightRemark());
                    // A drawing counts as absent when its path is null or the literal text "null".
                    // Its container is then hidden and its label shows the not-available string.
                    // Any other path, including an empty one, goes to loadImage and the container
                    // is shown.
                    if (breastCancerRecord.getInspectionImagePath() == null || breastCancerRecord.getInspectionImagePath().equalsIgnoreCase("null")) {
                        linInspectImage.setVisibility(View.GONE);
                        txtInsImgDet.setText(R.string.draw_not_available);
                    } else {
                        // loadImage runs before the container becomes visible, so the bitmap is
                        // already set when the container first appears.
                        loadImage(imageInspection, breastCancerRecord.getInspectionImagePath());
                        linInspectImage.setVisibility(View.VISIBLE);
                        txtInsImgDet.setText(R.string.draw);
                    }
                    // The ralrevan path feeds imageRalrevan inside linPalpatImage, with
                    // txtPalImgDet as its label. The absent-path rule is the same as for the
                    // inspection drawing.
                    if (breastCancerRecord.getRalrevanImagePath() == null || breastCancerRecord.getRalrevanImagePath().equalsIgnoreCase("null")) {
                        linPalpatImage.setVisibility(View.GONE);
                        txtPalImgDet.setText(R.string.draw_not_available);

                    } else {
                        loadImage(imageRalrevan, breastCancerRecord.getRalrevanImagePath());
                        linPalpatImage.setVisibility(View.VISIBLE);
                        txtPalImgDet.setText(R.string.draw);

                    }
                    // The breast light drawing follows the same rule, using imageBreastLight,
                    // linBreastLightImage and txtBrstImgDet.
                    if (breastCancerRecord.getBreastLightImagePath() == null || breastCancerRecord.getBreastLightImagePath().equalsIgnoreCase("null")) {
                        linBreastLightImage.setVisibility(View.GONE);
                        txtBrstImgDet.setText(R.string.draw_not_available);
                    } else {
                        loadImage(imageBreastLight, breastCancerRecord.getBreastLightImagePath());
                        linBreastLightImage.setVisibility(View.VISIBLE);
                        txtBrstImgDet.setText(R.string.draw);
                    }

                    // Side-specific palpation findings are copied as they are, whatever the lump
                    // rows below end up showing.
                    consistency.setText(breastCancerRecord.getConsistency());
                    consistencyRight.setText(breastCancerRecord.getConsistencyRight());
                    axillarylympsnodes.setText(breastCancerRecord.getAxillaryLymphNodes());
                    axillarylympsnodesRight.setText(breastCancerRecord.getAxillaryLymphNodesRight());
                    // Palpable lump and transillumination summaries are plain copies, independent
                    // of which lump rows are shown.
                    txtPalpableLumpLeft.setText(breastCancerRecord.getPalpableLumpLeft());
                    txtPalpableLumpRight.setText(breastCancerRecord.getPalpableLumpRight());
                    txtTransillutionDetail.setText(breastCancerRecord.getTransilluminationDone());
                    // Lump row 1 is shown when any of its six fields (size X, size Y, shape,
                    // consistency, movable/fixed, location) is non-null and non-empty. The detail
                    // text is not tested, so a lump whose only data is detail stays hidden. In
                    // each pair the null check comes first, so equalsIgnoreCase is never called on
                    // null. Example: X "2", Y null and the rest empty gives a visible row.
                    if (((breastCancerRecord.getLeftLump1SizeX() != null) && !breastCancerRecord.getLeftLump1SizeX().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump1SizeY() != null) && !breastCancerRecord.getLeftLump1SizeY().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump1Shape() != null) && !breastCancerRecord.getLeftLump1Shape().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump1Consistency() != null) && !breastCancerRecord.getLeftLump1Consistency().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump1MovableFixed() != null) && !breastCancerRecord.getLeftLump1MovableFixed().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump1Location() != null) && !breastCancerRecord.getLeftLump1Location().equalsIgnoreCase(""))) {
                        leftBreastLamp1Layout.setVisibility(View.VISIBLE);
                        // Sizes are joined as X*Y by concatenation, so X "2" and Y "3" read "2*3".
                        // A null side prints as text: X "2" with Y null reads "2*null".
                        edtLeftLmp1Size1Det.setText(breastCancerRecord.getLeftLump1SizeX() + "*" + breastCancerRecord.getLeftLump1SizeY());
                        edtLeftLmp1SapeDet.setText(breastCancerRecord.getLeftLump1Shape());
                        edtLeftLmp1ConsistencyDet.setText(breastCancerRecord.getLeftLump1Consistency());
                        edtLeftLmp1LocationDet.setText(breastCancerRecord.getLeftLump1Location());
                        edtLeftLmp1MoviableFixedDet.setText(breastCancerRecord.getLeftLump1MovableFixed());
                        // Lump 1's detail goes to the view bound from the ..._det_one id. Lumps 2
                        // to 5 use the ...Two to ...Five views in the same way.
                        edtLeftLmp1MoviableFixedDetOne.setText(breastCancerRecord.getLeftLump1Detail());
                    } else {
                        // When the row is hidden, none of its child views are written, so they
                        // keep their layout text.
                        leftBreastLamp1Layout.setVisibility(View.GONE);
                    }

                    // Lumps 2 to 5 repeat the lump 1 test and copy, each against its own getters
                    // and row. The blocks are independent, so an empty lump 2 with a filled lump 3
                    // hides row 2 and shows row 3.
                    if (((breastCancerRecord.getLeftLump2SizeX() != null) && !breastCancerRecord.getLeftLump2SizeX().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump2SizeY() != null) && !breastCancerRecord.getLeftLump2SizeY().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump2Shape() != null) && !breastCancerRecord.getLeftLump2Shape().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump2Consistency() != null) && !breastCancerRecord.getLeftLump2Consistency().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump2MovableFixed() != null) && !breastCancerRecord.getLeftLump2MovableFixed().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump2Location() != null) && !breastCancerRecord.getLeftLump2Location().equalsIgnoreCase(""))
                            ) {
                        leftBreastLamp2Layout.setVisibility(View.VISIBLE);
                        edtLeftLmp1Size2Det.setText(breastCancerRecord.getLeftLump2SizeX() + "*" + breastCancerRecord.getLeftLump2SizeY());
                        edtLeftLmp2SapeDet.setText(breastCancerRecord.getLeftLump2Shape());
                        edtLeftLmp2ConsistencyDet.setText(breastCancerRecord.getLeftLump2Consistency());
                        edtLeftLmp2LocationDet.setText(breastCancerRecord.getLeftLump2Location());
                        edtLeftLmp2MoviableFixedDet.setText(breastCancerRecord.getLeftLump2MovableFixed());
                        // Lump 2's detail lands in edtLeftLmp1MoviableFixedDetTwo, the view bound
                        // from the ..._det_two id.
                        edtLeftLmp1MoviableFixedDetTwo.setText(breastCancerRecord.getLeftLump2Detail());
                    } else {
                        leftBreastLamp2Layout.setVisibility(View.GONE);
                    }


                    // Lump 3 uses the same six-field test. Its size and detail go to
                    // edtLeftLmp3Size2Det and edtLeftLmp1MoviableFixedDetThree.
                    if (((breastCancerRecord.getLeftLump3SizeX() != null) && !breastCancerRecord.getLeftLump3SizeX().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump3SizeY() != null) && !breastCancerRecord.getLeftLump3SizeY().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump3Shape() != null) && !breastCancerRecord.getLeftLump3Shape().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump3Consistency() != null) && !breastCancerRecord.getLeftLump3Consistency().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump3MovableFixed() != null) && !breastCancerRecord.getLeftLump3MovableFixed().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump3Location() != null) && !breastCancerRecord.getLeftLump3Location().equalsIgnoreCase(""))
                            ) {
                        leftBreastLamp3Layout.setVisibility(View.VISIBLE);
                        edtLeftLmp3Size2Det.setText(breastCancerRecord.getLeftLump3SizeX() + "*" + breastCancerRecord.getLeftLump3SizeY());
                        edtLeftLmp3SapeDet.setText(breastCancerRecord.getLeftLump3Shape());
                        edtLeftLmp3ConsistencyDet.setText(breastCancerRecord.getLeftLump3Consistency());
                        edtLeftLmp3LocationDet.setText(breastCancerRecord.getLeftLump3Location());
                        edtLeftLmp3MoviableFixedDet.setText(breastCancerRecord.getLeftLump3MovableFixed());
                        edtLeftLmp1MoviableFixedDetThree.setText(breastCancerRecord.getLeftLump3Detail());
                    } else {
                        leftBreastLamp3Layout.setVisibility(View.GONE);
                    }

                    // Lump 4 uses the same test. Its size and detail go to edtLeftLmp4Size2Det and
                    // edtLeftLmp1MoviableFixedDetFour.
                    if (((breastCancerRecord.getLeftLump4SizeX() != null) && !breastCancerRecord.getLeftLump4SizeX().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump4SizeY() != null) && !breastCancerRecord.getLeftLump4SizeY().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump4Shape() != null) && !breastCancerRecord.getLeftLump4Shape().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump4Consistency() != null) && !breastCancerRecord.getLeftLump4Consistency().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump4MovableFixed() != null) && !breastCancerRecord.getLeftLump4MovableFixed().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump4Location() != null) && !breastCancerRecord.getLeftLump4Location().equalsIgnoreCase(""))) {
                        leftBreastLamp4Layout.setVisibility(View.VISIBLE);
                        edtLeftLmp4Size2Det.setText(breastCancerRecord.getLeftLump4SizeX() + "*" + breastCancerRecord.getLeftLump4SizeY());
                        edtLeftLmp4SapeDet.setText(breastCancerRecord.getLeftLump4Shape());
                        edtLeftLmp4ConsistencyDet.setText(breastCancerRecord.getLeftLump4Consistency());
                        edtLeftLmp4LocationDet.setText(breastCancerRecord.getLeftLump4Location());
                        edtLeftLmp4MoviableFixedDet.setText(breastCancerRecord.getLeftLump4MovableFixed());
                        edtLeftLmp1MoviableFixedDetFour.setText(breastCancerRecord.getLeftLump4Detail());

                    } else {
                        leftBreastLamp4Layout.setVisibility(View.GONE);
                    }
                    // Lump 5 is the last left row bound in this class. Its size and detail go to
                    // edtLeftLmp5Size2Det and edtLeftLmp1MoviableFixedDetFive.
                    if (((breastCancerRecord.getLeftLump5SizeX() != null) && !breastCancerRecord.getLeftLump5SizeX().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump5SizeY() != null) && !breastCancerRecord.getLeftLump5SizeY().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump5Shape() != null) && !breastCancerRecord.getLeftLump5Shape().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump5Consistency() != null) && !breastCancerRecord.getLeftLump5Consistency().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump5MovableFixed() != null) && !breastCancerRecord.getLeftLump5MovableFixed().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getLeftLump5Location() != null) && !breastCancerRecord.getLeftLump5Location().equalsIgnoreCase(""))) {
                        leftBreastLamp5Layout.setVisibility(View.VISIBLE);
                        edtLeftLmp5Size2Det.setText(breastCancerRecord.getLeftLump5SizeX() + "*" + breastCancerRecord.getLeftLump5SizeY());
                        edtLeftLmp5SapeDet.setText(breastCancerRecord.getLeftLump5Shape());
                        edtLeftLmp5ConsistencyDet.setText(breastCancerRecord.getLeftLump5Consistency());
                        edtLeftLmp5LocationDet.setText(breastCancerRecord.getLeftLump5Location());
                        edtLeftLmp5MoviableFixedDet.setText(breastCancerRecord.getLeftLump5MovableFixed());
                        edtLeftLmp1MoviableFixedDetFive.setText(breastCancerRecord.getLeftLump5Detail());

                    } else {
                        leftBreastLamp5Layout.setVisibility(View.GONE);
                    }


                    // The right side uses the same six-field test and copy pattern as the left,
                    // writing into the edtRightLmp* views and the rightBreastLamp rows. Every
                    // right size goes into a Size1Det view.
                    if (((breastCancerRecord.getRightLump1SizeX() != null) && !breastCancerRecord.getRightLump1SizeX().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump1SizeY() != null) && !breastCancerRecord.getRightLump1SizeY().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump1Shape() != null) && !breastCancerRecord.getRightLump1Shape().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump1Consistency() != null) && !breastCancerRecord.getRightLump1Consistency().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump1MovableFixed() != null) && !breastCancerRecord.getRightLump1MovableFixed().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump1Location() != null) && !breastCancerRecord.getRightLump1Location().equalsIgnoreCase(""))) {
                        rightBreastLamp1Layout.setVisibility(View.VISIBLE);
                        edtRightLmp1Size1Det.setText(breastCancerRecord.getRightLump1SizeX() + "*" + breastCancerRecord.getRightLump1SizeY());
                        edtRightLmp1SapeDet.setText(breastCancerRecord.getRightLump1Shape());
                        edtRightLmp1ConsistencyDet.setText(breastCancerRecord.getRightLump1Consistency());
                        edtRightLmp1LocationDet.setText(breastCancerRecord.getRightLump1Location());
                        edtRightLmp1MoviableFixedDet.setText(breastCancerRecord.getRightLump1MovableFixed());
                        edtRightLmp1MoviableFixedDetOne.setText(breastCancerRecord.getRightLump1Detail());
                    } else {
                        rightBreastLamp1Layout.setVisibility(View.GONE);
                    }

                    // Right lump 2 is independent of right lump 1: either row can show while the
                    // other is hidden.
                    if (((breastCancerRecord.getRightLump2SizeX() != null) && !breastCancerRecord.getRightLump2SizeX().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump2SizeY() != null) && !breastCancerRecord.getRightLump2SizeY().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump2Shape() != null) && !breastCancerRecord.getRightLump2Shape().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump2Consistency() != null) && !breastCancerRecord.getRightLump2Consistency().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump2MovableFixed() != null) && !breastCancerRecord.getRightLump2MovableFixed().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump2Location() != null) && !breastCancerRecord.getRightLump2Location().equalsIgnoreCase(""))
                            ) {
                        rightBreastLamp2Layout.setVisibility(View.VISIBLE);
                        edtRightLmp2Size1Det.setText(breastCancerRecord.getRightLump2SizeX() + "*" + breastCancerRecord.getRightLump2SizeY());
                        edtRightLmp2SapeDet.setText(breastCancerRecord.getRightLump2Shape());
                        edtRightLmp2ConsistencyDet.setText(breastCancerRecord.getRightLump2Consistency());
                        edtRightLmp2LocationDet.setText(breastCancerRecord.getRightLump2Location());
                        edtRightLmp2MoviableFixedDet.setText(breastCancerRecord.getRightLump2MovableFixed());
                        // Right lump 2's detail lands in edtRightLmp1MoviableFixedDetTwo,
                        // following the same naming as the left side.
                        edtRightLmp1MoviableFixedDetTwo.setText(breastCancerRecord.getRightLump2Detail());
                    } else {
                        rightBreastLamp2Layout.setVisibility(View.GONE);
                    }
                    // Right lump 3 uses the same test, with its detail in
                    // edtRightLmp1MoviableFixedDetThree.
                    if (((breastCancerRecord.getRightLump3SizeX() != null) && !breastCancerRecord.getRightLump3SizeX().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump3SizeY() != null) && !breastCancerRecord.getRightLump3SizeY().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump3Shape() != null) && !breastCancerRecord.getRightLump3Shape().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump3Consistency() != null) && !breastCancerRecord.getRightLump3Consistency().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump3MovableFixed() != null) && !breastCancerRecord.getRightLump3MovableFixed().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump3Location() != null) && !breastCancerRecord.getRightLump3Location().equalsIgnoreCase(""))
                            ) {
                        rightBreastLamp3Layout.setVisibility(View.VISIBLE);
                        edtRightLmp3Size1Det.setText(breastCancerRecord.getRightLump3SizeX() + "*" + breastCancerRecord.getRightLump3SizeY());
                        edtRightLmp3SapeDet.setText(breastCancerRecord.getRightLump3Shape());
                        edtRightLmp3ConsistencyDet.setText(breastCancerRecord.getRightLump3Consistency());
                        edtRightLmp3LocationDet.setText(breastCancerRecord.getRightLump3Location());
                        edtRightLmp3MoviableFixedDet.setText(breastCancerRecord.getRightLump3MovableFixed());
                        edtRightLmp1MoviableFixedDetThree.setText(breastCancerRecord.getRightLump3Detail());
                    } else {
                        rightBreastLamp3Layout.setVisibility(View.GONE);
                    }

                    // Right lump 4 uses the same test, with its detail in
                    // edtRightLmp1MoviableFixedDetFour.
                    if (((breastCancerRecord.getRightLump4SizeX() != null) && !breastCancerRecord.getRightLump4SizeX().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump4SizeY() != null) && !breastCancerRecord.getRightLump4SizeY().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump4Shape() != null) && !breastCancerRecord.getRightLump4Shape().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump4Consistency() != null) && !breastCancerRecord.getRightLump4Consistency().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump4MovableFixed() != null) && !breastCancerRecord.getRightLump4MovableFixed().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump4Location() != null) && !breastCancerRecord.getRightLump4Location().equalsIgnoreCase(""))
                            ) {
                        rightBreastLamp4Layout.setVisibility(View.VISIBLE);
                        edtRightLmp4Size1Det.setText(breastCancerRecord.getRightLump4SizeX() + "*" + breastCancerRecord.getRightLump4SizeY());
                        edtRightLmp4SapeDet.setText(breastCancerRecord.getRightLump4Shape());
                        edtRightLmp4ConsistencyDet.setText(breastCancerRecord.getRightLump4Consistency());
                        edtRightLmp4LocationDet.setText(breastCancerRecord.getRightLump4Location());
                        edtRightLmp4MoviableFixedDet.setText(breastCancerRecord.getRightLump4MovableFixed());
                        edtRightLmp1MoviableFixedDetFour.setText(breastCancerRecord.getRightLump4Detail());
                    } else {
                        rightBreastLamp4Layout.setVisibility(View.GONE);
                    }
                    // Right lump 5 uses the same test, with its detail in
                    // edtRightLmp1MoviableFixedDetFive.
                    if (((breastCancerRecord.getRightLump5SizeX() != null) && !breastCancerRecord.getRightLump5SizeX().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump5SizeY() != null) && !breastCancerRecord.getRightLump5SizeY().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump5Shape() != null) && !breastCancerRecord.getRightLump5Shape().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump5Consistency() != null) && !breastCancerRecord.getRightLump5Consistency().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump5MovableFixed() != null) && !breastCancerRecord.getRightLump5MovableFixed().equalsIgnoreCase(""))
                            || ((breastCancerRecord.getRightLump5Location() != null) && !breastCancerRecord.getRightLump5Location().equalsIgnoreCase(""))
                            ) {
                        rightBreastLamp5Layout.setVisibility(View.VISIBLE);
                        edtRightLmp5Size1Det.setText(breastCancerRecord.getRightLump5SizeX() + "*" + breastCancerRecord.getRightLump5SizeY());
                        edtRightLmp5SapeDet.setText(breastCancerRecord.getRightLump5Shape());
                        edtRightLmp5ConsistencyDet.setText(breastCancerRecord.getRightLump5Consistency());
                        edtRightLmp5LocationDet.setText(breastCancerRecord.getRightLump5Location());
                        edtRightLmp5MoviableFixedDet.setText(breastCancerRecord.getRightLump5MovableFixed());
                        edtRightLmp1MoviableFixedDetFive.setText(breastCancerRecord.getRightLump5Detail());
                    } else {
                        rightBreastLamp5Layout.setVisibility(View.GONE);
                    }
                    // Axillary details, breast light findings and their remarks are written after
                    // all lump rows, still inside the null-record check. An exception in a lump
                    // block therefore leaves these unset.
                    axillarylympsnodesLeftDetail.setText(breastCancerRecord.getAxillaryLymphNodesLeftDetail());
                    axillarylympsnodesRightDetail.setText(breastCancerRecord.getAxillaryLymphNodesRightDetail());
                    findingbreastlight.setText(breastCancerRecord.getFindingBreastLight());
                    findingbreastlightRight.setText(breastCancerRecord.getFindingBreastLightRight());
                    reltopalpallump.setText(breastCancerRecord.getRelationToPalpableLump());
                    edtLeftRemarkBreastlight.setText(breastCancerRecord.getLeftBreastLightRemark());
                    edtRightRemarkBreastlight.setText(breastCancerRecord.getRightBreastLightRemark());
                }
            } catch (Exception e) {
                // The error goes to standard output through UrlBuilder, with a fixed prefix. The
                // user sees no message, and the screen stays open with whatever was already
                // filled.
                PrintStream out = System.out;
                UrlBuilder.printWithException(e, UrlBuilder.messageBuilder("Dkp:"), out);
            }
        }
    }

    /**
     * Inflates menu_detail_list into the toolbar, which setSupportActionBar made the action bar.
     * Returning true displays the menu, and item clicks arrive in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail_list, menu);
        return true;
    }

    /**
     * Sets the view's bitmap from a file path, decoding the whole file with BitmapFactory and no
     * Options, so the bitmap keeps the image's stored pixel size. A missing file leaves the view
     * unchanged. A file that cannot be decoded makes decodeFile return null, which clears the
     * view's image. A null path makes the File constructor throw NullPointerException, which the
     * empty catch swallows.
     */
    public void loadImage(ImageView imageView, String filePath) {
        try {
            File imgFile = new File(filePath);
            // exists() is false for an empty path, so an empty string is handled like a missing
            // file and the view keeps its current image.
            if (imgFile.exists()) {
                // Decoding runs on the calling thread. Called from onCreate, that is the main
                // thread, once per shown drawing.
                Bitmap mBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                imageView.setImageBitmap(mBitmap);
            }

        } catch (Exception e) {
        }
    }
}
