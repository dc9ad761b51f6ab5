/*
 * Lets the user confirm a one-time code and choose a new password, then sends the change-password
 * request. onCreate puts the mobile number from AppSession into the prompt. onClick checks a
 * submit in a fixed order: the code must be non-empty and match AppSession.otp ignoring case, the
 * new password must be non-empty and equal to the confirmation, and a network must be available.
 * Only then is a POST request built with the loginId intent extra and queued on the shared
 * RequestQueueManager. Its success and error listeners receive this activity to handle the reply.
 */
package com.belnetro.nextgen.breastcancer.app.AddNewActivity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.util.NetworkUtils;
import app.support.AppSession;
import app.support.ChangePasswordRequest;
import app.support.ChangePasswordResponseListener;
import app.support.OtpFinishClickListener;
import app.support.OtpServerErrorListener;
import app.support.RequestQueueManager;

import com.android.volley.Request;
import com.google.android.material.appbar.AppBarLayout;
import com.belnetro.nextgen.breastcancer.app.R;

public class OtpVeryfyActivity extends AppCompatActivity {
    public EditText otpField;
    public EditText currentPasswordField;
    public EditText confirmPasswordField;
    public TextView mobileText;
    public Toolbar toolbar; //Declaring the Toolbar Object

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_otp_veryfy);

        // Finding the Toolbar and Setting it as the Action Bar for the Activity
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        setSupportActionBar(toolbar);
        final androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        // below line is just to hide the default title of Toolbar
        getSupportActionBar().setTitle(null);
        ab.setDisplayHomeAsUpEnabled(true);

        // Navigation clicks are handled by OtpFinishClickListener, which is given this activity.
        toolbar.setNavigationOnClickListener(new OtpFinishClickListener(OtpVeryfyActivity.this));

        otpField = (EditText) findViewById(R.id.edt_otp);
        currentPasswordField =(EditText) findViewById(R.id.edt_current_password);
        confirmPasswordField = (EditText) findViewById(R.id.edt_conform_current_password);

        mobileText = (TextView) findViewById(R.id.txt_veryfy_mobile_numer);

        String mobileNo=getResources().getString(R.string.please_type_the_verification_code_sent_to)+" - "+AppSession.mobileNumber;
        mobileText.setText(mobileNo);

    }

    /**
     * Only the submit button id is handled; any other view id falls through the switch and does
     * nothing. Each failed check focuses the offending field and sets its error text, so at most
     * one error shows per press.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_otp_submit:

                if (otpField.getText().toString().length() <= 0) {
                    focusView(otpField);
                    otpField.setError(getResources().getString(R.string.enter_otp_number));

                } else if (otpField.getText().toString().equalsIgnoreCase(AppSession.otp)) {


                    //check current password length
                    if (currentPasswordField.getText().toString().length() <= 0) {
                        focusView(currentPasswordField);
                        currentPasswordField.setError(getResources().getString(R.string.new_password));

                    } else {
                        // The comparison is exact and case-sensitive. An empty confirmation with a
                        // non-empty password fails it and lands in the mismatch branch.
                        if(currentPasswordField.getText().toString().equals(confirmPasswordField.getText().toString())) {


                            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {

                                String loginId="";

                                try{
                                    // getStringExtra returns null when the extra is absent, so the
                                    // loginId passed to the request can be null rather than the
                                    // empty default.
                                    loginId=getIntent().getStringExtra("loginId");
                                }
                                catch(Exception e){}

                                String url = "https://portal.example/api/" + "ChangePwdApi/ChangePwd";
                                ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest(OtpVeryfyActivity.this, Request.Method.POST, url,new ChangePasswordResponseListener(OtpVeryfyActivity.this), new OtpServerErrorListener(OtpVeryfyActivity.this),loginId);
                                RequestQueueManager.getInstance(this).addToRequestQueue(changePasswordRequest);
                            } else {
                                Toast.makeText(getApplicationContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                            }

                        }
                        else{
                            focusView(confirmPasswordField);
                            confirmPasswordField.setError(getResources().getString(R.string.conform_password));
                        }
                    }
                } else {
                    focusView(otpField);
                    otpField.setError(getResources().getString(R.string.enter_valid_otp));

                }
                break;


        }
    }
    /**
     * Forces the soft keyboard open only when the view actually took focus; requestFocus returns
     * false for views that cannot be focused.
     */
    public final void focusView(View view) {
        if (view.requestFocus()) {
            getWindow()
                    .setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }





}
