/*
 * Lets a user who has forgotten the password request a one-time code for a login id that arrives
 * as the "login_id" extra and can be edited before sending. A click checks the id, then the
 * network, and only then posts the id through the shared Volley queue. The reply and any server
 * error are handled by the two listeners built around this activity, so the screen itself only
 * checks input and queues the request. Offline, the click shows a toast and sends nothing.
 */
package com.belnetro.nextgen.breastcancer.app.AddNewActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.support.NavigationClickListener;
import app.support.OtpResponseListener;
import app.support.OtpServerErrorListener;
import app.support.RequestQueueManager;
import app.support.SendOtpRequest;
import app.util.NetworkUtils;

import com.android.volley.Request;
import com.belnetro.nextgen.breastcancer.app.R;

/**
 * Asks the service for a one-time code for the login id (taken from the sign-in screen, editable);
 * the reply opens the code screen.
 */
public class ForgotPasswordActivity extends AppCompatActivity {
    public EditText loginIdField;
    public Button sendCodeButton;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        loginIdField = (EditText) findViewById(R.id.edt_forgot_login_id);
        // When the intent carries no "login_id" extra, the field starts empty and the user types
        // the id.
        loginIdField.setText(getIntent().getStringExtra("login_id"));
        sendCodeButton = (Button) findViewById(R.id.btn_forgot_send_code);
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes an id of only spaces count as empty, so it is flagged on the
                // field instead of being sent.
                String loginId = loginIdField.getText().toString().trim();
                if (loginId.length() <= 0) {
                    loginIdField.requestFocus();
                    loginIdField.setError(getResources().getString(R.string.enter_login_id));
                } else if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    // Both listeners get this activity, so whatever follows the reply or the error
                    // can act on this screen.
                    SendOtpRequest sendOtpRequest = new SendOtpRequest(ForgotPasswordActivity.this, Request.Method.POST,
                            "https://portal.example/api/" + "OtpApi/SendOtp",
                            new OtpResponseListener(ForgotPasswordActivity.this), new OtpServerErrorListener(ForgotPasswordActivity.this), loginId);
                    // The queue sends the request asynchronously, so onClick returns at once and a
                    // second click queues a second request.
                    RequestQueueManager.getInstance(ForgotPasswordActivity.this).addToRequestQueue(sendOtpRequest);
                } else {
                    Toast.makeText(getApplicationContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
