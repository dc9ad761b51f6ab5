package com.belnetro.nextgen.breastcancer.app.AddNewActivity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import breastcancer.common.ExaminationFlags;
import app.database.BreastCancerDbHelper;
import app.model.BreastCancerRecord;
import app.ralrevan.StateHolder;
import app.support.AppSession;
import app.support.AppUtils;

import com.belnetro.nextgen.breastcancer.app.BottomTabActivity.bottomtabActivity;
import com.belnetro.nextgen.breastcancer.app.R;

/**
 * The visit-entry form: the patient's details and history, before the examination tabs. It shows
 * StateHolder.record. Opened for a new patient (no extras), for a new visit of a patient ("idv" and
 * the patient's details) or to edit a case ("id").
 */
public class EnteryImageExaminationsActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public EditText nameField, mobileField, dobField, ageField, locationField, cityField, stateField, countryField,
            addressField, obstetricGField, obstetricPField, obstetricLField, obstetricAField,
            breastfeedingDurationField, breastCancerYearsAgoField, ovarianCancerStageField, diabetesDurationField,
            hypertensionDurationField;
    public RadioGroup pastHistoryGroup, breastfeedingGroup, breastCancerGroup, ovarianCancerGroup, endometriosisGroup,
            tbGroup, diabetesGroup, hypertensionGroup, familyHistoryGroup, familyBreastCancerGroup,
            familyOvarianCancerGroup, familyOtherCancerGroup;
    public Button nextButton;
    /**
     * The patient's PatientData row; 0 until that row exists.
     */
    public int patientRowId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_entry);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        nameField = (EditText) findViewById(R.id.edt_entry_name);
        mobileField = (EditText) findViewById(R.id.edt_entry_mobile);
        dobField = (EditText) findViewById(R.id.edt_entry_dob);
        ageField = (EditText) findViewById(R.id.edt_entry_age);
        locationField = (EditText) findViewById(R.id.edt_entry_location);
        cityField = (EditText) findViewById(R.id.edt_entry_city);
        stateField = (EditText) findViewById(R.id.edt_entry_state);
        countryField = (EditText) findViewById(R.id.edt_entry_country);
        addressField = (EditText) findViewById(R.id.edt_entry_address);
        obstetricGField = (EditText) findViewById(R.id.edt_entry_obstetric_g);
        obstetricPField = (EditText) findViewById(R.id.edt_entry_obstetric_p);
        obstetricLField = (EditText) findViewById(R.id.edt_entry_obstetric_l);
        obstetricAField = (EditText) findViewById(R.id.edt_entry_obstetric_a);
        breastfeedingDurationField = (EditText) findViewById(R.id.edt_entry_breastfeeding_duration);
        breastCancerYearsAgoField = (EditText) findViewById(R.id.edt_entry_breast_cancer_years_ago);
        ovarianCancerStageField = (EditText) findViewById(R.id.edt_entry_ovarian_cancer_stage);
        diabetesDurationField = (EditText) findViewById(R.id.edt_entry_diabetes_duration);
        hypertensionDurationField = (EditText) findViewById(R.id.edt_entry_hypertension_duration);
        pastHistoryGroup = (RadioGroup) findViewById(R.id.rg_entry_past_history);
        breastfeedingGroup = (RadioGroup) findViewById(R.id.rg_entry_breastfeeding);
        breastCancerGroup = (RadioGroup) findViewById(R.id.rg_entry_breast_cancer);
        ovarianCancerGroup = (RadioGroup) findViewById(R.id.rg_entry_ovarian_cancer);
        endometriosisGroup = (RadioGroup) findViewById(R.id.rg_entry_endometriosis);
        tbGroup = (RadioGroup) findViewById(R.id.rg_entry_tb);
        diabetesGroup = (RadioGroup) findViewById(R.id.rg_entry_diabetes);
        hypertensionGroup = (RadioGroup) findViewById(R.id.rg_entry_hypertension);
        familyHistoryGroup = (RadioGroup) findViewById(R.id.rg_entry_family_history);
        familyBreastCancerGroup = (RadioGroup) findViewById(R.id.rg_entry_family_breast_cancer);
        familyOvarianCancerGroup = (RadioGroup) findViewById(R.id.rg_entry_family_ovarian_cancer);
        familyOtherCancerGroup = (RadioGroup) findViewById(R.id.rg_entry_family_other_cancer);
        nextButton = (Button) findViewById(R.id.btn_entry_next);

        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            // Edit: the record becomes the saved case, and its patient row is the case's
            new BreastCancerDbHelper(this).getCaseById(intent.getIntExtra("id", 0));
            patientRowId = Integer.parseInt(StateHolder.record.patientDbId);
        } else if (intent.hasExtra("idv")) {
            // New visit of a listed patient: the record was cleared by the visit list
            patientRowId = intent.getIntExtra("idv", 0);
            StateHolder.record.name = intent.getStringExtra("strv");
            StateHolder.record.mobile = intent.getStringExtra("mobilev");
            StateHolder.record.age = intent.getStringExtra("agev");
            StateHolder.record.dob = intent.getStringExtra("dobv");
            StateHolder.record.randomPatientId = intent.getStringExtra("patientidv");
            StateHolder.record.matCity = intent.getStringExtra("pmcity");
            StateHolder.record.matState = intent.getStringExtra("pmstate");
            StateHolder.record.matCountry = intent.getStringExtra("pmcountry");
            StateHolder.record.matLocation = intent.getStringExtra("pmlocation");
            StateHolder.record.txtAddress = intent.getStringExtra("pmmaddress");
        }
        fillForm();

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set by the examination screen before it returns here
        if (ExaminationFlags.reloadData) {
            ExaminationFlags.reloadData = false;
            fillForm();
        }
    }

    /**
     * Copies the form into the record and saves it: a case that exists (an edit, or back from the
     * tabs) is written back, and the tabs write back too; otherwise the patient row is inserted (or
     * updated for a new visit) and a new case is inserted. Then the examination tabs.
     */
    public void next() {
        BreastCancerRecord record = StateHolder.record;
        readForm();
        if (record.name.trim().length() == 0) {
            nameField.requestFocus();
            nameField.setError(getString(R.string.scr_enter_name));
            return;
        }
        BreastCancerDbHelper dbHelper = new BreastCancerDbHelper(this);
        if (record.caseId > 0) {
            dbHelper.updatePreviousCase(record);
            ContentValues values = patientValues(record);
            values.put(BreastCancerDbHelper.RDB_PAST_HISTORY_YES, record.pastHistoryYes);
            values.put(BreastCancerDbHelper.Obstetric_G, record.obstetricG);
            values.put(BreastCancerDbHelper.Obstetric_P, record.obstetricP);
            values.put(BreastCancerDbHelper.Obstetric_L, record.obstetricL);
            values.put(BreastCancerDbHelper.Obstetric_A, record.obstetricA);
            values.put(BreastCancerDbHelper.breastfeeding, record.breastfeeding);
            values.put(BreastCancerDbHelper.breastfeeding_Duration, record.breastfeedingDuration);
            values.put(BreastCancerDbHelper.breastcancer_year_ago_number, record.breastCancerYearsAgo);
            values.put(BreastCancerDbHelper.overiancancer_number_of_stage, record.ovarianCancerStage);
            values.put(BreastCancerDbHelper.breastCancer, record.breastCancer);
            values.put(BreastCancerDbHelper.ovarianCancer, record.ovarianCancer);
            values.put(BreastCancerDbHelper.endometriosis, record.endometriosis);
            values.put(BreastCancerDbHelper.tb, record.tb);
            values.put(BreastCancerDbHelper.diabetes, record.diabetes);
            values.put(BreastCancerDbHelper.diabetes_Duration, record.diabetesDuration);
            values.put(BreastCancerDbHelper.hypertension, record.hypertension);
            values.put(BreastCancerDbHelper.hypertension_Duration, record.hypertensionDuration);
            values.put(BreastCancerDbHelper.RDB_FAMILLY_HISTORY_YES, record.familyHistoryYes);
            values.put(BreastCancerDbHelper.breastCancer_Family, record.breastCancerFamily);
            values.put(BreastCancerDbHelper.ovarianCancer_Family, record.ovarianCancerFamily);
            values.put(BreastCancerDbHelper.otherCancer_Family, record.otherCancerFamily);
            dbHelper.getWritableDatabase().update(BreastCancerDbHelper.TABLE_NAME, values, BreastCancerDbHelper._ID + "=?", new String[]{String.valueOf(record.caseId)});
            dbHelper.updatePatient(patientRowId);
            AppUtils.caseUpdatePending = true;
        } else {
            if (patientRowId > 0) {
                dbHelper.updatePatient(patientRowId);
            } else {
                record.randomPatientId = String.valueOf(System.currentTimeMillis());
                ContentValues values = patientValues(record);
                values.put(BreastCancerDbHelper.CENTER_ID, AppSession.locationId);
                values.put(BreastCancerDbHelper.CENTER_NAME, AppSession.locationName);
                values.put(BreastCancerDbHelper.LOGIN_ID, AppSession.loginId);
                values.put(BreastCancerDbHelper.LOGIN_NAME, AppSession.loginName);
                values.put(BreastCancerDbHelper.USERTYPE, AppSession.userType);
                values.put(BreastCancerDbHelper.USERTYPE_ID, AppSession.userTypeId);
                values.put(BreastCancerDbHelper.CREATED_ID, AppSession.userId);
                values.put(BreastCancerDbHelper.CREATED_DATE, AppUtils.getCurrentDate());
                values.put(BreastCancerDbHelper.APP_CODE, AppUtils.androidId + "_" + AppUtils.imei);
                values.put(BreastCancerDbHelper.RENDOM_PATINT_ID, record.randomPatientId);
                values.put(BreastCancerDbHelper.DEVICE_ID, AppUtils.androidId);
                values.put(BreastCancerDbHelper.IME_NUMBER, AppUtils.imei);
                values.put(BreastCancerDbHelper.DEVICE_TYPE, "android");
                patientRowId = (int) dbHelper.getWritableDatabase().insert(BreastCancerDbHelper.TABLE_NAME_PATIENT_DATA, null, values);
            }
            // insertCase sets record.id; caseId is where a later write-back looks for the case
            record.caseId = (int) dbHelper.insertCase(record, record.randomPatientId, String.valueOf(patientRowId));
            if (record.caseId <= 0) {
                Toast.makeText(this, getString(R.string.failed) + " " + getString(R.string.scr_saving_visit), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        startActivity(new Intent(this, bottomtabActivity.class));
    }

    /** The patient's details under the column names PatientData and BreastCancer share. */
    public static ContentValues patientValues(BreastCancerRecord record) {
        ContentValues values = new ContentValues();
        values.put(BreastCancerDbHelper.NAME, record.name);
        values.put(BreastCancerDbHelper.MOBILE, record.mobile);
        values.put(BreastCancerDbHelper.DOB, record.dob);
        values.put(BreastCancerDbHelper.AGE, record.age);
        values.put(BreastCancerDbHelper.MAT_CITY, record.matCity);
        values.put(BreastCancerDbHelper.MAT_STATE, record.matState);
        values.put(BreastCancerDbHelper.MAT_COUNTRY, record.matCountry);
        values.put(BreastCancerDbHelper.MAT_LOCATION, record.matLocation);
        values.put(BreastCancerDbHelper.TXT_ADDRESS, record.txtAddress);
        return values;
    }

    public void fillForm() {
        BreastCancerRecord record = StateHolder.record;
        nameField.setText(record.name);
        mobileField.setText(record.mobile);
        dobField.setText(record.dob);
        ageField.setText(record.age);
        locationField.setText(record.matLocation);
        cityField.setText(record.matCity);
        stateField.setText(record.matState);
        countryField.setText(record.matCountry);
        addressField.setText(record.txtAddress);
        obstetricGField.setText(record.obstetricG);
        obstetricPField.setText(record.obstetricP);
        obstetricLField.setText(record.obstetricL);
        obstetricAField.setText(record.obstetricA);
        breastfeedingDurationField.setText(record.breastfeedingDuration);
        breastCancerYearsAgoField.setText(record.breastCancerYearsAgo);
        ovarianCancerStageField.setText(record.ovarianCancerStage);
        diabetesDurationField.setText(record.diabetesDuration);
        hypertensionDurationField.setText(record.hypertensionDuration);
        check(pastHistoryGroup, record.pastHistoryYes);
        check(breastfeedingGroup, record.breastfeeding);
        check(breastCancerGroup, record.breastCancer);
        check(ovarianCancerGroup, record.ovarianCancer);
        check(endometriosisGroup, record.endometriosis);
        check(tbGroup, record.tb);
        check(diabetesGroup, record.diabetes);
        check(hypertensionGroup, record.hypertension);
        check(familyHistoryGroup, record.familyHistoryYes);
        check(familyBreastCancerGroup, record.breastCancerFamily);
        check(familyOvarianCancerGroup, record.ovarianCancerFamily);
        check(familyOtherCancerGroup, record.otherCancerFamily);
    }

    /** Yes/No answers go into the Yes column of a Yes/No pair. */
    public void readForm() {
        BreastCancerRecord record = StateHolder.record;
        record.name = nameField.getText().toString();
        record.mobile = mobileField.getText().toString();
        record.dob = dobField.getText().toString();
        record.age = ageField.getText().toString();
        record.matLocation = locationField.getText().toString();
        record.matCity = cityField.getText().toString();
        record.matState = stateField.getText().toString();
        record.matCountry = countryField.getText().toString();
        record.txtAddress = addressField.getText().toString();
        record.obstetricG = obstetricGField.getText().toString();
        record.obstetricP = obstetricPField.getText().toString();
        record.obstetricL = obstetricLField.getText().toString();
        record.obstetricA = obstetricAField.getText().toString();
        record.breastfeedingDuration = breastfeedingDurationField.getText().toString();
        record.breastCancerYearsAgo = breastCancerYearsAgoField.getText().toString();
        record.ovarianCancerStage = ovarianCancerStageField.getText().toString();
        record.diabetesDuration = diabetesDurationField.getText().toString();
        record.hypertensionDuration = hypertensionDurationField.getText().toString();
        record.pastHistoryYes = answer(pastHistoryGroup);
        record.breastfeeding = answer(breastfeedingGroup);
        record.breastCancer = answer(breastCancerGroup);
        record.ovarianCancer = answer(ovarianCancerGroup);
        record.endometriosis = answer(endometriosisGroup);
        record.tb = answer(tbGroup);
        record.diabetes = answer(diabetesGroup);
        record.hypertension = answer(hypertensionGroup);
        record.familyHistoryYes = answer(familyHistoryGroup);
        record.breastCancerFamily = answer(familyBreastCancerGroup);
        record.ovarianCancerFamily = answer(familyOvarianCancerGroup);
        record.otherCancerFamily = answer(familyOtherCancerGroup);
    }

    /** The text of the checked button ("Yes" / "No"), or "" when none is checked. */
    public static String answer(RadioGroup group) {
        RadioButton checked = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
        return checked == null ? "" : checked.getText().toString();
    }

    /** Checks the button whose text is the value; none when the value matches no button. */
    public static void check(RadioGroup group, String value) {
        group.clearCheck();
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equalsIgnoreCase(value)) {
                button.setChecked(true);
            }
        }
    }
}
