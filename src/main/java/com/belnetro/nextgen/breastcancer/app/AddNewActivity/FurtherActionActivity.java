/*
 * Shows the further-action choices (USG breast, mammogram) for the case held in
 * StateHolder.record, with both radio groups preselected from that record. On Save it writes the
 * answers back into the record and then into the case's database row, which it finds by record.id.
 * The same update stamps the modified date, copies the record's three drawing paths and sets the
 * upload status to "0". It then opens the detail screen for the same case. The record must
 * therefore already have its row stored before this screen saves.
 */
package com.belnetro.nextgen.breastcancer.app.AddNewActivity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.database.BreastCancerDbHelper;
import app.model.BreastCancerRecord;
import app.ralrevan.StateHolder;
import app.support.AppUtils;

import com.belnetro.nextgen.breastcancer.app.R;

/**
 * Further action for the current case (USG breast, mammogram); Save stores it in the case and
 * shows the visit's details.
 */
public class FurtherActionActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public RadioGroup usgBreastGroup, mammogramGroup;
    public Button saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_further_action);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        usgBreastGroup = (RadioGroup) findViewById(R.id.rg_further_usg_breast);
        mammogramGroup = (RadioGroup) findViewById(R.id.rg_further_mammogram);
        saveButton = (Button) findViewById(R.id.btn_further_save);
        // The helpers that read the answers on Save also select them here, so answers saved
        // earlier reappear when the screen is opened again.
        EnteryImageExaminationsActivity.check(usgBreastGroup, StateHolder.record.usgBreastFurtherAction);
        EnteryImageExaminationsActivity.check(mammogramGroup, StateHolder.record.mammogramFurtherAction);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BreastCancerRecord record = StateHolder.record;
                // The record is updated before the row is written, so the shared record and the
                // stored row hold the same answers.
                record.usgBreastFurtherAction = EnteryImageExaminationsActivity.answer(usgBreastGroup);
                record.mammogramFurtherAction = EnteryImageExaminationsActivity.answer(mammogramGroup);
                ContentValues values = new ContentValues();
                values.put(BreastCancerDbHelper.usgBreast_FurtherAction, record.usgBreastFurtherAction);
                values.put(BreastCancerDbHelper.mammogram_FurtherAction, record.mammogramFurtherAction);
                values.put(BreastCancerDbHelper.FURTHER_DATEMODIFIED, AppUtils.getCurrentDate());
                // The open tab saved its drawing after the examination screen's own save.
                values.put(BreastCancerDbHelper.TOUCHIMAGE_INS_PATH, record.inspectionImagePath);
                values.put(BreastCancerDbHelper.TOUCHIMAGE_RALREVAN_PATH, record.ralrevanImagePath);
                values.put(BreastCancerDbHelper.TOUCHIMAGE_BRL_PATH, record.breastLightImagePath);
                // Every save sets the status back to "0", including a save of a case whose status
                // was already set to another value.
                values.put(BreastCancerDbHelper.UPLOADESTATUS, "0");
                // The row is matched on _ID equal to record.id. The returned row count is not
                // read, so the screen moves on whether or not a row matched.
                new BreastCancerDbHelper(FurtherActionActivity.this).getWritableDatabase().update(BreastCancerDbHelper.TABLE_NAME,
                        values, BreastCancerDbHelper._ID + "=?", new String[]{String.valueOf(record.id)});
                Intent intent = new Intent(FurtherActionActivity.this, EnteryDataExaminationDetailActivity.class);
                // Both branches pass record.id, but under "fk_db_id" when the list of visits
                // opened this flow and under "id" otherwise.
                intent.putExtra(AppUtils.openedFromVisitList ? "fk_db_id" : "id", record.id);
                startActivity(intent);
            }
        });
    }
}
