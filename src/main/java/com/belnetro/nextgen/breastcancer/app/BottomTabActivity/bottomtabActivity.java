/*
 * Runs one examination's tabbed data entry and its save. The bottom navigation swaps tab fragments
 * into frame_layout, starting with InspectionFragment; the toolbar's Next item runs validateInput
 * over StateHolder.record, saves it with BreastCancerDbHelper.updateCase and, on success, raises
 * the ExaminationFlags and opens FurtherActionActivity. The back key and the toolbar arrow share
 * exitPending, so either needs a second press within one second to leave. A bind made in onResume
 * is undone in the next onPause through bound, and networkService holds the service only between
 * onServiceConnected and onServiceDisconnected.
 */
package com.belnetro.nextgen.breastcancer.app.BottomTabActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import breastcancer.common.ExaminationFlags;
import app.database.BreastCancerDbHelper;
import app.model.BreastCancerRecord;
import app.ralrevan.BottomTabFlagResetter;
import app.ralrevan.BreastLightFragment;
import app.ralrevan.InspectionFragment;
import app.ralrevan.PaletteFragment;
import app.ralrevan.StateHolder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.EnteryDataExaminationListViewActivity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.EnteryImageExaminationsActivity;
import com.belnetro.nextgen.breastcancer.app.AddNewActivity.FurtherActionActivity;
import com.belnetro.nextgen.breastcancer.app.R;
import com.belnetro.nextgen.breastcancer.app.broadcast.NetworkChangeReceiver;

import java.util.List;

import app.util.NetworkUtils;

/**
 * Screen for one examination session held in StateHolder.record. It checks required
 * fields before saving and binds to NetworkChangeReceiver while it is in front.
 */
public class bottomtabActivity extends AppCompatActivity implements ServiceConnection {


    /**
     * Set when the bind completes and cleared when the service disconnects, so it is null before
     * onServiceConnected and after the connection is lost.
     */
    public NetworkChangeReceiver networkService;
    /**
     * Reloaded from the database on every resume; its size decides whether the service is bound.
     */
    public List<BreastCancerRecord> pendingCases;
    /**
     * Dismissed and set to null in onPause when present.
     */
    public ProgressDialog progressDialog;
    public Toolbar toolbar;
    /**
     * Holds the message of the first failed check in validateInput; a passing run leaves the
     * previous text in place, so read it only after a false result.
     */
    public String validationMessage = "";
    /**
     * True from the bindService call in onResume until onPause unbinds, which keeps unbindService
     * from running for a bind that was never made.
     */
    public boolean bound = false;
    // set by a first back press; a second press within one second confirms it
    public boolean exitPending = false;


    public TextView patientNameView;

    /**
     * A first press only arms exitPending; a second press while it is still set finishes through
     * super and starts the patient list with CLEAR_TOP and SINGLE_TOP, which reuses a list screen
     * already in the task instead of stacking a new one.
     */
    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
            Intent i = new Intent(bottomtabActivity.this, EnteryDataExaminationListViewActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
        } else {
            this.exitPending = true;
            Toast.makeText(bottomtabActivity.this, R.string.press_again_to_patient_list, Toast.LENGTH_SHORT)
                    .show();
            // The Handler is tied to this thread's Looper, so the reset runs on the UI thread
            // after 1000 ms: a second press at 0.8 s leaves, while one at 1.2 s just arms the flag
            // again.
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    exitPending = false;
                }

            }, 1000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.examinationsbottomtab_activity);


        this.toolbar = findViewById(R.id.toolbar);
        AppBarLayout appBarLayout = findViewById(R.id.appbar);

        // The toolbar is set as the action bar before getSupportActionBar() is read, because getSupportActionBar() belongs to the
        // toolbar installed here.
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);

        // Set after setSupportActionBar, this listener replaces the navigation handler the action
        // bar installed, so taps on the up arrow come here instead of to onOptionsItemSelected.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
            // On a second tap within the window it sends a back press through the dispatcher,
            // raises reloadData and brings EnteryImageExaminationsActivity forward; a first tap
            // only arms the flag and shows a save-first warning.
            if(exitPending) {
                getOnBackPressedDispatcher().onBackPressed();
                ExaminationFlags.reloadData = true;
                Intent mainIntent = new Intent(bottomtabActivity.this, EnteryImageExaminationsActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                bottomtabActivity.this.startActivity(mainIntent);
            }else {
                exitPending = true;
                Toast.makeText(bottomtabActivity.this, R.string.press_again_to_back_please_save_your_data_before_back, Toast.LENGTH_SHORT)
                        .show();
                // BottomTabFlagResetter is handed this activity and runs after one second, just
                // as the inline Runnable does in onBackPressed.
                new Handler().postDelayed(new BottomTabFlagResetter(bottomtabActivity.this), 1000);
            }
            }
        });

        patientNameView = (TextView) findViewById(R.id.usernametolbar);
        // The patient's name must already be set by an earlier screen when this activity is
        // created.
        patientNameView.setText(StateHolder.record.name);



        BottomNavigationView navView = (BottomNavigationView) findViewById(R.id.navigation);
        // Each item swaps its tab's fragment into frame_layout; returning true marks it selected.
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // navigation_ralrevan maps to PaletteFragment, navigation_breast_light to
                // BreastLightFragment, and any other id to InspectionFragment; a fresh fragment is
                // built on every selection, so a tab shown again starts from a new instance.
                Fragment tab = item.getItemId() == R.id.navigation_ralrevan ? new PaletteFragment()
                        : item.getItemId() == R.id.navigation_breast_light ? new BreastLightFragment() : new InspectionFragment();
                // replace removes whatever fragment frame_layout held; commit schedules the change
                // rather than applying it at once.
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, tab).commit();
                return true;
            }
        });

        // The home tab fragment is placed into frame_layout once, when the activity is first created;
        // a recreated activity gets back the tab it showed, which may be waiting for the camera.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            InspectionFragment fragment = new InspectionFragment();
            ft.replace(R.id.frame_layout, fragment);
            ft.commit();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast holds only for the binder NetworkChangeReceiver returns; any other IBinder type
        // would throw ClassCastException here.
        NetworkChangeReceiver.NetworkServiceBinder binder = (NetworkChangeReceiver.NetworkServiceBinder) service;
        networkService = binder.getService();
    }

    /**
     * Checks the record's fields in a fixed order and stops at the first that fails, storing its
     * message; the string checks count null and empty alike. Example: breast size set but
     * inspectionNipple empty gives select_left_nipple_inspection and false, and no later field is
     * looked at.
     */
    public boolean validateInput() {
        boolean valid = true;


        if((StateHolder.record.inspectionBreastSize == null || StateHolder.record.inspectionBreastSize.equalsIgnoreCase(""))) {
            this.validationMessage = getString(R.string.select_breast_size_inspection);
            valid = false;
        }else if((StateHolder.record.inspectionNipple == null || StateHolder.record.inspectionNipple.equalsIgnoreCase(""))) {
            this.validationMessage = getString(R.string.select_left_nipple_inspection);
            valid = false;
        }else if((StateHolder.record.inspectionNippleRight == null || StateHolder.record.inspectionNippleRight.equalsIgnoreCase(""))) {
            this.validationMessage = getString(R.string.select_right_niple_inspection);
            valid = false;
        }else if((StateHolder.record.inspectionSkin == null || StateHolder.record.inspectionSkin.equalsIgnoreCase(""))) {
            this.validationMessage = getString(R.string.select_left_skin_over_the_breast_inspection);
            valid = false;
        }else if((StateHolder.record.inspectionSkinRight == null || StateHolder.record.inspectionSkinRight.equalsIgnoreCase(""))) {
            this.validationMessage = getString(R.string.select_right_skin_over_the_breast_inspection);
            valid = false;
        }else if((StateHolder.record.ralrevanConsistency == null || StateHolder.record.ralrevanConsistency.equalsIgnoreCase(""))) {
            this.validationMessage = getString(R.string.select_left_breast_consistency_ralrevan);
            valid = false;
        }else if((StateHolder.record.ralrevanConsistencyRight == null || StateHolder.record.ralrevanConsistencyRight.equalsIgnoreCase(""))) {
            this.validationMessage = getString(R.string.select_right_breast_consistency_ralrevan);
            valid = false;
        }else if((StateHolder.record.alnYesLeft == null || StateHolder.record.alnYesLeft.equalsIgnoreCase("")) && (StateHolder.record.alnNoLeft == null || StateHolder.record.alnNoLeft.equalsIgnoreCase(""))) {
            this.validationMessage = getString(R.string.select_axillary_lymph_nodes_in_left_breast);
            valid = false;
        }else if((StateHolder.record.alnYesRight == null || StateHolder.record.alnYesRight.equalsIgnoreCase("")) && (StateHolder.record.alnNoRight == null || StateHolder.record.alnNoRight.equalsIgnoreCase(""))) {
            this.validationMessage = getString(R.string.select_axillary_lymph_nodes_in_right_breast);
            valid = false;
        }else if("Yes".equalsIgnoreCase(StateHolder.record.alnYesLeft) && StateHolder.record.axillaryNodeLeft.equalsIgnoreCase("")) {
                this.validationMessage = getString(R.string.enter_remark_for_axillary_lymph_nodes_in_left_breast);
                valid = false;
        }else if("Yes".equalsIgnoreCase(StateHolder.record.alnYesRight) && StateHolder.record.axillaryNodeRight.equalsIgnoreCase("")) {
            this.validationMessage = getString(R.string.enter_remark_for_axillary_lymph_nodes_in_right_breast);
            valid = false;
        }else if(StateHolder.record.palpableLumpLeftYes == null) {
            this.validationMessage = getString(R.string.select_left_palpable_lump);
            valid = false;
        }else if(StateHolder.record.palpableLumpRightYes == null) {
            this.validationMessage = getString(R.string.select_right_palpable_lump);
            valid = false;
        }else if(StateHolder.record.transilluminationDone == null) {
            this.validationMessage = getString(R.string.please_select_transillumination);
            valid = false;
        }

        return valid;
    }


    /**
     * Returning true shows the inflated menu_bottom_tab items in the toolbar.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bottom_tab, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection

        switch (item.getItemId()) {
            case R.id.next:
                try {
                    if (!this.validateInput()) {
                        Toast.makeText(bottomtabActivity.this, this.validationMessage, Toast.LENGTH_SHORT)
                                .show();
                        // The failed check's message is shown and false returned; nothing is saved
                        // and the screen stays open.
                        return false;
                    }
                    // A new helper is made for each save and handed the shared record.
                    long result = new BreastCancerDbHelper(bottomtabActivity.this).updateCase(StateHolder.record);
                    // A non-positive result from updateCase counts as a failed save.
                    if ((int) result > 0) {
                        // Both flags are raised only after a positive result from updateCase.
                        ExaminationFlags.reloadData = true;
                        ExaminationFlags.recordSaved = true;

                        final Toast toast = Toast.makeText(bottomtabActivity.this, R.string.record_save,
                                Toast.LENGTH_SHORT);
                        toast.show();
                        // Cancelling after 500 ms cuts the short toast to about half a second
                        // before the next screen opens.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                toast.cancel();
                            }
                        }, 500);
                        Intent in = new Intent(bottomtabActivity.this, FurtherActionActivity.class);
                        // NEW_TASK with CLEAR_TASK finishes every activity in the task, this one
                        // included, so back from FurtherActionActivity does not return to this
                        // form.
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(in);
                    } else {
                        final Toast toast = Toast.makeText(bottomtabActivity.this, R.string.failed_update, Toast.LENGTH_SHORT);
                        toast.show();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                toast.cancel();
                            }
                        }, 500);
                    }

                } catch (Exception e) {
                    // Any exception from validating or saving is reported as a toast of its
                    // message, and the item still counts as handled.
                    Toast.makeText(bottomtabActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                return true;
            case R.id.home:

                    AlertDialog.Builder builder;
                    // The dialog style is applied only from API 21 on; older devices get the
                    // default dialog theme.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(this, R.style.MyAlertDialogMaterialStyle);
                    } else {
                        builder = new AlertDialog.Builder(this);
                    }
                    builder.setTitle(R.string.breast_cancer)
                            .setMessage(R.string.please_save_your_data_before_back_to_patient_list_are_you_sure)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(bottomtabActivity.this, EnteryDataExaminationListViewActivity.class);
                                    // Yes clears the whole task just as a save does, so unsaved
                                    // entries are left behind; No only closes the dialog.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    }).setIcon(android.R.drawable.ic_dialog_alert).show();


                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void onPause() {
        super.onPause();
        // An exception while unbinding or dismissing is caught and ignored, so it does not escape
        // onPause.
        try {
            // The flag is cleared where the service is unbound, so each bind is undone once.
            if (bound) {
                bound = false;
                unbindService(this);
            }
            if ((progressDialog != null)) {
                progressDialog.dismiss();
                progressDialog = null;
            }

        } catch (Exception e) {
        }
    }

    public void onResume() {
        super.onResume();
        // Pending cases are read from the database on every resume, before the network check.
        this.pendingCases = new BreastCancerDbHelper(bottomtabActivity.this).getPendingCases();
        // Binding needs both a network and at least one pending case; otherwise network_error is
        // shown, even when online with zero pending cases.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext()) && this.pendingCases.size() > 0) {
            // bound is set before bindService so that a pause arriving before onServiceConnected
            // still unbinds.
            bound = true;
            Intent intent = new Intent(bottomtabActivity.this, NetworkChangeReceiver.class);
            // BIND_AUTO_CREATE starts the service if needed; networkService is set later, in
            // onServiceConnected.
            bindService(intent, bottomtabActivity.this, Context.BIND_AUTO_CREATE);
        } else {
            Toast.makeText(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT)
                    .show();
        }

    }

    /**
     * Called when the bound service's process goes away; the reference is dropped, while bound
     * stays true so onPause still unbinds.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        networkService = null;

    }


}
