package com.belnetro.nextgen.breastcancer.app.AddNewActivity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.adapter.PatientListAdapter;
import app.database.BreastCancerDbHelper;
import app.ralrevan.StateHolder;
import app.util.NetworkUtils;

import com.belnetro.nextgen.breastcancer.app.R;
import com.belnetro.nextgen.breastcancer.app.broadcast.NetworkChangeReceiver;

import java.util.ArrayList;

/**
 * The patient list: search by name, add a patient, report emails and logout in the menu. Pending
 * cases are uploaded by NetworkChangeReceiver while this screen is in front and the network is up.
 */
public class EnteryDataExaminationListViewActivity extends AppCompatActivity implements ServiceConnection {
    public Toolbar toolbar;
    public EditText searchField;
    public ListView patientListView;
    public Button addPatientButton;
    public PatientListAdapter patientAdapter;
    public boolean isBound = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        searchField = (EditText) findViewById(R.id.edt_search_patient);
        patientListView = (ListView) findViewById(R.id.list_patients);
        addPatientButton = (Button) findViewById(R.id.btn_add_patient);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (patientAdapter != null) {
                    patientAdapter.filter(s.toString());
                }
            }
        });
        addPatientButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new patient starts from a cleared record
                StateHolder.record.reset();
                startActivity(new Intent(EnteryDataExaminationListViewActivity.this, EnteryImageExaminationsActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showPatients();
        if (NetworkUtils.isNetworkAvailable(getApplicationContext()) && new BreastCancerDbHelper(this).getPendingCases().size() > 0) {
            isBound = true;
            bindService(new Intent(this, NetworkChangeReceiver.class), this, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isBound) {
            isBound = false;
            unbindService(this);
        }
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Each case the service stores turns its patient's icon to uploaded while the list is shown
        ((NetworkChangeReceiver.NetworkServiceBinder) service).getService().onCaseUploaded = new Runnable() {
            @Override
            public void run() {
                showPatients();
            }
        };
    }

    /** Lists the patients with their upload state, keeping the search typed so far. */
    public void showPatients() {
        patientAdapter = new PatientListAdapter(this, new ArrayList<>(new BreastCancerDbHelper(this).getPatientList()));
        patientListView.setAdapter(patientAdapter);
        patientAdapter.filter(searchField.getText().toString());
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_patient_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_report_emails:
                startActivity(new Intent(this, SaveEmailActivity.class));
                return true;
            case R.id.menu_patient_logout:
                startActivity(new Intent(this, Login_Activity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
