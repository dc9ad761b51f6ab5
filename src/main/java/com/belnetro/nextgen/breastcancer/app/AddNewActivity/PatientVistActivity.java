/*
 * Lists every stored breast examination visit of one patient and starts a new visit on request.
 * onCreate copies the patient's details from the intent extras into fields and wires up the
 * toolbar and the add-visit dialog. onResume reads all visits of patientDbId from the local SQLite
 * database into ExamRecord objects, shows them through VisitListAdapter and writes their count
 * into the header. Because the query runs in onResume, visits saved on the examination screen
 * appear when the user returns. The back key needs two presses within a second, and both it and
 * the toolbar arrow go to EnteryDataExaminationListViewActivity.
 */
package com.belnetro.nextgen.breastcancer.app.AddNewActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.support.AppUtils;
import app.ralrevan.StateHolder;
import app.adapter.VisitListAdapter;
import app.database.BreastCancerDbHelper;
import app.model.BreastCancerRecord;
import app.model.ExamRecord;

import com.google.android.material.appbar.AppBarLayout;
import com.belnetro.nextgen.breastcancer.app.R;

import java.util.ArrayList;
import java.util.List;

public class PatientVistActivity extends AppCompatActivity {
    /**
     * Patient details from the launching intent. They are only forwarded to the next screen as
     * extras, and they are null if the intent lacked them.
     */
    public String name;
    public String mobile;
    public String age;
    public String dob;
    public String randomPatientId;
    public String location;
    public String city;
    public String state;
    public String country;
    public String address;

    public ListView visitListView;
    /**
     * Database id of the patient. onResume filters visits on it and the add-visit dialog passes it
     * on as idv; it stays 0 when the id extra is missing.
     */
    public int patientDbId;
    /**
     * Replaced with a fresh list on each onResume; the adapter is rebuilt around it rather than
     * notified of changes.
     */
    public List<ExamRecord> visits;
    public TextView listHeading;
    public TextView totalVisit;
    public TextView totalVisit1;
    public TextView totalVisit2;
    public VisitListAdapter visitAdapter;
    public LinearLayout addVisitButton;
    /**
     * True for one second after the first back press; a second press within that window leaves the
     * screen.
     */
    public boolean exitPending = false;

    //Declaring the Toolbar Object
    public Toolbar toolbar;

    @Override
    public void onBackPressed() {
        // Example: a press at t=0 sets the flag and shows the toast. A press at t=0.6 s finishes
        // this activity and opens the patient list, while a press at t=1.2 s finds the flag reset
        // and starts the cycle again.
        if (exitPending == true) {
            // super.onBackPressed finishes this screen. The explicit intent with CLEAR_TOP then
            // reopens the patient list, clearing any activities above an existing instance of it.
            super.onBackPressed();
            Intent intent = new Intent(this, EnteryDataExaminationListViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            exitPending = true;
            Toast.makeText(this, "Press again to patient list", Toast.LENGTH_SHORT).show();
            final Handler handler = new Handler();

            // The Handler runs on the main looper, so the reset happens on the same UI thread that
            // reads exitPending.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 1000);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // A new helper is opened on each resume and closed in the finally block below.
        BreastCancerDbHelper breastCancerHelper = new BreastCancerDbHelper(this);

        int patientId = this.patientDbId;


        ArrayList<ExamRecord> entities = new ArrayList<ExamRecord>();

        // The WHERE condition on BreastCancer.app_fk_patient_db_id drops the unmatched rows a left
        // join would keep, so a patient without visits yields no rows. Rows are ordered by
        // BreastCancer.id ascending, so the earliest stored visit is listed first.
        String query = "Select PatientData.created_date,BreastCancer.modified_date,PatientData.rendompatient_id,BreastCancer.app_fk_patient_db_id,PatientData.name," +
                "PatientData.mobile,PatientData.dob,PatientData.age,PatientData.mat_city,PatientData.mat_location,PatientData.mat_state,PatientData.mat_country," +
                "PatientData.txt_address,PatientData.id as pat_db_id,BreastCancer.id as pat_visit_db_id,BreastCancer.edtb_breastsize_inspection," +
                "BreastCancer.spnr_nipple_inspection,BreastCancer.spnr_nipple_inspection_right,BreastCancer.spnr_skin_otb_inspection,BreastCancer.spnr_skin_otb_inspection_right,BreastCancer.spnr_consistency_ralrevan," +
                "BreastCancer.spnr_consistency_ralrevan_right,BreastCancer.rdb_Aln_yes_ralrevan," +
                "BreastCancer.rdb_Aln_no_ralrevan,BreastCancer.rdb_Aln_yes_ralrevan_right,BreastCancer.rdb_Aln_no_ralrevan_right,BreastCancer.rdb_palpable_lump_left_yes," +
                "BreastCancer.rdb_palpable_lump_left_no,BreastCancer.rdb_palpable_lump_right_yes,BreastCancer.rdb_palpable_lump_right_no,BreastCancer.rdb_transillumination_done," +
                "BreastCancer.rdb_transillumination_not_done,BreastCancer.spnr_consistency_breast_light,BreastCancer.spnr_consistency_breast_light_right,BreastCancer.edtb_relationship_breast_light," +
                "BreastCancer.usgBreast_FurtherAction,BreastCancer.mammogram_FurtherAction,BreastCancer.edt_left_lmp_one_size,BreastCancer.edt_left_lmp_two_size," +
                "BreastCancer.edt_right_lmp_one_size,BreastCancer.edt_right_lmp_two_size," +
                "BreastCancer.visit_number from PatientData left join BreastCancer on PatientData.id=BreastCancer.app_fk_patient_db_id" +
                "  where BreastCancer.app_fk_patient_db_id=" + patientId + " order by BreastCancer.id asc";

        Cursor cursor = null;
        try {
            cursor = breastCancerHelper.getReadableDatabase().rawQuery(query, null);

            // moveToFirst returns false on an empty result, so the loop is skipped and an empty
            // list with a count of 0 is shown.
            if (cursor.moveToFirst()) {

                do {

                    // Each row is read inside its own try. A row whose read throws is logged and
                    // skipped, and the remaining rows still load.
                    try {
                        ExamRecord entity = new ExamRecord();
                        // String.valueOf turns a null visit number into the text "null" rather
                        // than leaving the field null.
                        entity.visitNumber = String.valueOf(cursor.getString(cursor.getColumnIndex("visit_number")));
                        entity.createdDate = (cursor.getString(cursor.getColumnIndex("created_date")));
                        String modifed_date = cursor.getString(cursor.getColumnIndex("modified_date"));
                        String random_id = cursor.getString(cursor.getColumnIndex("rendompatient_id"));
                        String app_fk_patient_db_id = cursor.getString(cursor.getColumnIndex("app_fk_patient_db_id"));
                        String pat_name = cursor.getString(cursor.getColumnIndex("name"));
                        String mob_number = cursor.getString(cursor.getColumnIndex("mobile"));
                        String dob = cursor.getString(cursor.getColumnIndex("dob"));
                        String age = cursor.getString(cursor.getColumnIndex("age"));
                        String mat_city = cursor.getString(cursor.getColumnIndex("mat_city"));
                        String mat_location = cursor.getString(cursor.getColumnIndex("mat_location"));
                        String mat_state = cursor.getString(cursor.getColumnIndex("mat_state"));
                        String mat_country = cursor.getString(cursor.getColumnIndex("mat_country"));
                        String txt_address = cursor.getString(cursor.getColumnIndex("txt_address"));
                        String p_id = cursor.getString(cursor.getColumnIndex("pat_db_id"));
                        String patient_visit_id = cursor.getString(cursor.getColumnIndex("pat_visit_db_id"));
                        // caseId holds the BreastCancer row id of this visit, which the query
                        // aliases as pat_visit_db_id.
                        entity.caseId = cursor.getString(cursor.getColumnIndex("pat_visit_db_id"));

                        String breastSize = cursor.getString(cursor.getColumnIndex("edtb_breastsize_inspection"));
                        entity.breastSize = breastSize;
                        String spnr_nipple_inspection = cursor.getString(cursor.getColumnIndex("spnr_nipple_inspection"));
                        entity.nippleLeft = spnr_nipple_inspection;
                        String spnr_nipple_inspectionRight = cursor.getString(cursor.getColumnIndex("spnr_nipple_inspection_right"));
                        entity.nippleRight = spnr_nipple_inspectionRight;
                        String spnr_skin_otb_inspection = cursor.getString(cursor.getColumnIndex("spnr_skin_otb_inspection"));
                        entity.skinOverBreastLeft = spnr_skin_otb_inspection;
                        String spnr_skin_otb_inspectionRight = cursor.getString(cursor.getColumnIndex("spnr_skin_otb_inspection_right"));
                        entity.skinOverBreastRight = spnr_skin_otb_inspectionRight;
                        String spnr_consistency_ralrevan = cursor.getString(cursor.getColumnIndex("spnr_consistency_ralrevan"));
                        entity.consistencyLeft = spnr_consistency_ralrevan;
                        String spnr_consistency_ralrevanRight = cursor.getString(cursor.getColumnIndex("spnr_consistency_ralrevan_right"));
                        entity.consistencyRight = spnr_consistency_ralrevanRight;
                        String rdb_Aln_yes_ralrevan = cursor.getString(cursor.getColumnIndex("rdb_Aln_yes_ralrevan"));
                        // The left and right axillary node fields each take only the yes column of
                        // their yes/no pair.
                        entity.axillaryLymphNodeLeft = rdb_Aln_yes_ralrevan;
                        String rdb_Aln_no_ralrevan = cursor.getString(cursor.getColumnIndex("rdb_Aln_no_ralrevan"));
                        String rdb_Aln_yes_ralrevanRight = cursor.getString(cursor.getColumnIndex("rdb_Aln_yes_ralrevan_right"));
                        entity.axillaryLymphNodeRight = rdb_Aln_yes_ralrevanRight;

                        String rdb_Aln_no_ralrevanRight = cursor.getString(cursor.getColumnIndex("rdb_Aln_no_ralrevan_right"));

                        String rdb_palpable_lump_left_yes = cursor.getString(cursor.getColumnIndex("rdb_palpable_lump_left_yes"));

                        String rdb_palpable_lump_left_no = cursor.getString(cursor.getColumnIndex("rdb_palpable_lump_left_no"));

                        String rdb_palpable_lump_right_yes = cursor.getString(cursor.getColumnIndex("rdb_palpable_lump_right_yes"));


                        String rdb_palpable_lump_right_no = cursor.getString(cursor.getColumnIndex("rdb_palpable_lump_right_no"));

                        String rdb_transillumination_done = cursor.getString(cursor.getColumnIndex("rdb_transillumination_done"));

                        String rdb_transillumination_not_done = cursor.getString(cursor.getColumnIndex("rdb_transillumination_not_done"));

                        String spnr_consistency_breast_light = cursor.getString(cursor.getColumnIndex("spnr_consistency_breast_light"));
                        // findingLeft and findingRight come from the breast-light consistency
                        // columns, and relationToPalpable comes from the breast-light relationship
                        // column.
                        entity.findingLeft = spnr_consistency_breast_light;
                        String spnr_consistency_breast_lightRight = cursor.getString(cursor.getColumnIndex("spnr_consistency_breast_light_right"));
                        entity.findingRight = spnr_consistency_breast_lightRight;
                        String edtb_relationship_breast_light = cursor.getString(cursor.getColumnIndex("edtb_relationship_breast_light"));
                        entity.relationToPalpable = edtb_relationship_breast_light;
                        String usgBreast_FurtherAction = cursor.getString(cursor.getColumnIndex("usgBreast_FurtherAction"));
                        entity.usgBreast = usgBreast_FurtherAction;
                        String mammogram_FurtherAction = cursor.getString(cursor.getColumnIndex("mammogram_FurtherAction"));
                        entity.mammogram = mammogram_FurtherAction;
                        String edt_left_lmp_one_size = cursor.getString(cursor.getColumnIndex("edt_left_lmp_one_size"));

                        // Lump sizes are kept as the stored text. On each side, one_size maps to
                        // length and two_size maps to width.
                        entity.leftSizeLength = edt_left_lmp_one_size;

                        String edt_left_lmp_two_size = cursor.getString(cursor.getColumnIndex("edt_left_lmp_two_size"));

                        entity.leftSizeWidth = edt_left_lmp_two_size;

                        String edt_right_lmp_one_size = cursor.getString(cursor.getColumnIndex("edt_right_lmp_one_size"));

                        entity.rightSizeLength = edt_right_lmp_one_size;

                        String edt_right_lmp_two_size = cursor.getString(cursor.getColumnIndex("edt_right_lmp_two_size"));
                        entity.rightSizeWidth = edt_right_lmp_two_size;

                        entities.add(entity);
                    } catch (Exception e) {
                        System.out.println("Dkp:" + e.getMessage());
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure outside the per-row handler, such as opening the database or running the
            // query, shows a load-failed toast. Any rows read before the failure are still shown.
            System.out.println("Dkp11: " + e.getMessage());
            Toast.makeText(this, getString(R.string.failed) + " " + getString(R.string.scr_loading_visits), Toast.LENGTH_SHORT).show();
        } finally {
            // These closes run on success and failure alike, and the cursor is closed before the
            // helper that owns its database.
            if (cursor != null) cursor.close();
            breastCancerHelper.close();
        }

        visits = entities;
        // A new adapter on each resume makes the list show the latest query, and setAdapter
        // replaces the previous adapter.
        visitAdapter = new VisitListAdapter(this, visits);
        // Example: three visit rows give the markup <font color='#FFFFFF'>3</font>, which
        // Html.fromHtml renders as a white 3.
        String toatlVisistString = "<font color='#FFFFFF'>" + visits.size() + "</font>";
        totalVisit.setText(Html.fromHtml(toatlVisistString));
        visitListView.setAdapter(visitAdapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patient_visit_list_activity);

        // Extras are read inside a try, so a missing bundle leaves every field at its default
        // (null strings, id 0) instead of stopping onCreate.
        try {
            Bundle bundle = getIntent().getExtras();

            name = bundle.getString("name");
            patientDbId = bundle.getInt("id");
            mobile = bundle.getString("mobile");
            age = bundle.getString("age");
            dob = bundle.getString("dob");
            randomPatientId = bundle.getString("patientid");
            city = bundle.getString("mcity");
            state = bundle.getString("mstate");
            country = bundle.getString("mcountry");
            location = bundle.getString("mlocation");
            address = bundle.getString("maddress");
        } catch (Exception e) {

        }

        // These views must be bound here, because onResume, which always follows onCreate, writes
        // to totalVisit and visitListView.
        totalVisit = (TextView) findViewById(R.id.total_visit);
        visitListView = (ListView) findViewById(R.id.list);

        // Finding the Toolbar and Setting it as the Action Bar for the Activity

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // below line is just to hide the default title of Toolbar
        getSupportActionBar().setTitle(null);

        // The up arrow goes straight to the patient list, without the second press that
        // onBackPressed asks for.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PatientVistActivity.this, EnteryDataExaminationListViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        listHeading = (TextView) findViewById(R.id.txt_list_head);
        // name is null when the extra was absent, which leaves the heading empty.
        listHeading.setText(name);

        addVisitButton = (LinearLayout) findViewById(R.id.txt_add_new_examination);
        totalVisit.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));
        totalVisit1 = (TextView) findViewById(R.id.total_visit1);
        totalVisit1.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));
        totalVisit2 = (TextView) findViewById(R.id.total_visit2);
        totalVisit2.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));
        addVisitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                AlertDialog.Builder dialog;
                // The custom dialog style is applied only from Lollipop on; older versions get the
                // default dialog theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dialog = new AlertDialog.Builder(PatientVistActivity.this, R.style.MyAlertDialogMaterialStyle);
                } else {
                    dialog = new AlertDialog.Builder(PatientVistActivity.this);
                }

                dialog.setTitle("Add Visit");
                dialog.setMessage("Are you sure you want to add visit?");
                dialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Shared static state is set before the examination screen starts.
                        // openedFromVisitList becomes true and StateHolder.record is reset, so
                        // both values are in place when the next screen is created.
                        AppUtils.openedFromVisitList = true;


                        StateHolder.record.reset();

                        Intent i = new Intent(PatientVistActivity.this, EnteryImageExaminationsActivity.class);
                        // Patient details go under the keys idv, strv, mobilev, agev, dobv and
                        // patientidv, and the address parts go under pm-prefixed keys. The
                        // receiving screen must read them with the same names.
                        i.putExtra("idv", patientDbId);
                        i.putExtra("strv", name);
                        i.putExtra("mobilev", mobile);
                        i.putExtra("agev", age);
                        i.putExtra("dobv", dob);
                        i.putExtra("patientidv", randomPatientId);
                        i.putExtra("pmcity", city);
                        i.putExtra("pmstate", state);
                        i.putExtra("pmcountry", country);
                        i.putExtra("pmlocation", location);
                        i.putExtra("pmmaddress", address);
                        // CLEAR_TOP with SINGLE_TOP reuses an existing
                        // EnteryImageExaminationsActivity in this task. It clears the screens
                        // above it and delivers the intent through onNewIntent instead of creating
                        // a new instance.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(i);

                    }
                });
                // Declining only dismisses the dialog, and no state has been changed at that
                // point.
                dialog.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });


                dialog.setIcon(android.R.drawable.ic_dialog_alert);

                // shows the dialog
                dialog.show();


            }
        });

    }


}
