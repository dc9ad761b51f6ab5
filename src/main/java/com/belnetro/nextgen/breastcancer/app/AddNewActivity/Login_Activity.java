/*
 * Sign-in screen that checks the entered credentials either online through the server or offline
 * against stored values. With a network, a click queues two Volley requests, a GET for keys and a
 * POST carrying the typed name and password, and hands this activity to their listeners to handle
 * the outcome. Without a network, it compares the entry with the "Offline_login" preferences; on a
 * match it fills the static AppSession fields, persists them through saveSession and opens
 * MainActivityVideoPlayer. onResume binds to NetworkChangeReceiver when the device is online and
 * the local database holds pending cases, and onPause undoes that bind, with isBound tracking the
 * pairing.
 */
package com.belnetro.nextgen.breastcancer.app.AddNewActivity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.database.BreastCancerDbHelper;
import app.model.BreastCancerRecord;
import app.support.AppSession;
import app.support.AppUtils;
import app.support.AwsKeysResponseListener;
import app.support.LoginBaseRequest;
import app.support.LoginCredentialsErrorListener;
import app.support.LoginCredentialsRequest;
import app.support.LoginResponseListener;
import app.support.LoginServerErrorListener;
import app.support.RequestQueueManager;

import com.android.volley.Request;
import com.google.android.material.textfield.TextInputLayout;
import com.belnetro.nextgen.breastcancer.app.R;
import com.belnetro.nextgen.breastcancer.app.broadcast.NetworkChangeReceiver;

import java.util.List;

import org.json.JSONArray;

import app.util.NetworkUtils;

/**
 * Also acts as the ServiceConnection for its own bind to NetworkChangeReceiver, so the connection
 * callbacks below arrive on this activity.
 */
public class Login_Activity extends AppCompatActivity  implements ServiceConnection {
    public EditText userNameEdit, passwordEdit;
    public TextInputLayout userNameLayout, passwordLayout;
    public TextView headingText, poweredByText, contactUsText;
    public Button loginButton,forgotPasswordButton;
    public Button registrationButton;
    /**
     * Event time of the last back press that showed the exit hint; starting at 0 makes the first
     * press show the hint unless device uptime is under three seconds.
     */
    public long lastBackPressTime = 0;
    /**
     * Filled only by saveSession as String.valueOf snapshots of the typed text and AppSession, so
     * a null session value is stored as the four-letter text "null".
     */
    public String loginId,loginPassword,userId,userName,mobileNo,emailId,
            address1,address2,city,stateName,countryName,zipCode,contactNo,
            userTypeId,userTypeName,locationCountryId,locationCountryName,
            locationStateId,locationStateName,locationId,locationName,
            stationId,stationName,locationZip,officeId,officeName,
            userCountryId,userCountryName,userStateId,userStateName,
            userCityId,userCityName;

    /**
     * Set just before bindService in onResume and cleared in onPause before unbindService, so each
     * bind is undone at most once.
     */
    public boolean isBound = false;
    /**
     * Reloaded on every onResume; only its size is used, to decide whether to bind.
     */
    public List<BreastCancerRecord> pendingCases;
    public String awsAccessKey, awsSecretKey;
    public JSONArray awsKeysJson = null;

    @SuppressLint("HardwareIds")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);

        // Starts empty so the fallback below runs when the telephony lookup fails or is skipped.
        String deviceId = "";
        String androidId = "";
        try {
            // Any failure reading ANDROID_ID is logged and leaves an empty string instead of
            // aborting onCreate.
            androidId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            try {
                System.out.println("Dkp Device id:"+e.getMessage());
            } catch (Exception ignored){}
            androidId = "";
        }
        try{
            AppUtils.androidId = androidId;
        }catch (Exception e){}
        try{
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // getDeviceId throws a SecurityException without the phone-state permission and
                // may return null; both cases are absorbed here.
                deviceId = telephonyManager.getDeviceId();
            }
        }
        catch (Exception e){}
        try{
            // Falls back to ANDROID_ID when telephony gave null or empty, so AppUtils.imei ends up
            // holding one of the two ids.
            if (deviceId == null || deviceId.length() == 0) {
                deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            AppUtils.imei = deviceId;
        }catch (Exception e){}

        userNameEdit = (EditText) findViewById(R.id.edt_user_login);
        // Each view loads the same asset font separately through its own createFromAsset call.
        userNameEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        passwordEdit = (EditText) findViewById(R.id.edt_pwd_login);
        passwordEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        loginButton = (Button) findViewById(R.id.btn_signin_login);
        loginButton.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        headingText = (TextView) findViewById(R.id.hed_nxt);
        headingText.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        userNameLayout = (TextInputLayout) findViewById(R.id.input_layout_name);
        userNameLayout.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        passwordLayout = (TextInputLayout) findViewById(R.id.input_layout_pwd);
        passwordLayout.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        poweredByText = (TextView) findViewById(R.id.textView2);
        poweredByText.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        contactUsText = (TextView) findViewById(R.id.txt_contact_us);
        contactUsText.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));
        // OR-ing with the current flags adds underlining while keeping the flags already set.
        contactUsText.setPaintFlags(contactUsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        registrationButton = (Button) findViewById(R.id.btn_registration);
        forgotPasswordButton = (Button) findViewById(R.id.btn_forget_pwd);

        PackageManager m = getPackageManager();
        String packageName = getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = m.getPackageInfo(packageName, 0);
            // On NameNotFoundException AppSession.appVersion keeps whatever it held before, and
            // that value is still appended to the footer text.
            AppSession.appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        poweredByText.setText(
                getResources().getString(R.string.powered_by_nextgen_esolutions_p_ltd_all_rights_reserved) + " " + AppSession.appVersion);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The user name is validated first, then the password; a blank field gets focus,
                // the keyboard and an error message, and no request is sent.
                if(userNameEdit.getText().toString().length() > 0)
                {
                    if (passwordEdit.getText().toString().length() > 0)
                    {

                        if(NetworkUtils.isNetworkAvailable(getApplicationContext()))
                        {
                            // The key request and the login POST are queued back to back without
                            // waiting on each other, so their order of completion is left to the
                            // shared queue and the listeners.
                            LoginBaseRequest loginBaseRequest = new LoginBaseRequest(Login_Activity.this,
                                    Request.Method.GET, "https://service.example/api/" + "AwsKey/GetAwsKey",
                                    new AwsKeysResponseListener(Login_Activity.this), new LoginServerErrorListener(Login_Activity.this));
                            RequestQueueManager.getInstance(Login_Activity.this).addToRequestQueue(loginBaseRequest);
                            LoginCredentialsRequest loginCredentialsRequest = new LoginCredentialsRequest(Login_Activity.this,
                                    Request.Method.POST, "https://service.example/api/" + "Userlogin/User_Login",
                                    new LoginResponseListener(Login_Activity.this), new LoginCredentialsErrorListener(Login_Activity.this),userNameEdit.getText().toString(), passwordEdit.getText().toString());
                            RequestQueueManager.getInstance(Login_Activity.this).addToRequestQueue(loginCredentialsRequest);


                        }
                        else {

                            // Offline path: every preference missing from "Offline_login" reads as
                            // null.
                            Toast.makeText(getApplicationContext(),R.string.no_internet_connection,Toast.LENGTH_SHORT).show();
                            SharedPreferences settings = getSharedPreferences("Offline_login", MODE_PRIVATE);
                            String  savedLoginName = settings.getString("Username", null);
                            String  savedPasswordHash = settings.getString("Password", null);
                            String  locationId = settings.getString("Location_id", null);
                            String  savedUserId = settings.getString("UserInfo_id", null);
                            String  savedLoginId = settings.getString("UserInfo_Loginid", null);
                            String  savedStationId = settings.getString("UserInfo_Stationid", null);
                            String  stationName = settings.getString("UserInfo_StationName", null);
                            String  savedUserName = settings.getString("UserInfo_UserName", null);
                            String  userCountryId = settings.getString("UserCountryId", null);
                            String  userCountryName = settings.getString("UserCountryName", null);
                            String  userStateId = settings.getString("UserStateId", null);
                            String  userStateName = settings.getString("UserStateName", null);
                            String  userCityId = settings.getString("UserCityId", null);
                            String  userCityName = settings.getString("UserCityName", null);


                            // The password is kept as a hash salted with the login id; the session is only filled
                            // and saved once the credentials match.
                            if (userNameEdit.getText().toString().equalsIgnoreCase(
                                    savedLoginName) && AppUtils.hashPassword(passwordEdit.getText().toString(), savedLoginName).equals(savedPasswordHash)) {
                                AppSession.locationId = locationId;
                                AppSession.userId = savedUserId;
                                AppSession.loginId = savedLoginId;
                                AppSession.stationId = savedStationId;
                                AppSession.stationName = stationName;
                                AppSession.userName = savedUserName;
                                AppSession.userCountryId = userCountryId;
                                AppSession.userCountryName = userCountryName;
                                AppSession.userStateId = userStateId;
                                AppSession.userStateName = userStateName;
                                AppSession.userCityId = userCityId;
                                AppSession.userCityName = userCityName;
                                // saveSession reads AppSession and the text fields, so the
                                // assignments above must run first.
                                saveSession();

                                // This activity is not finished, so it stays on the back stack
                                // under the video screen.
                                Intent intent = new Intent(Login_Activity.this, MainActivityVideoPlayer.class);
                                Login_Activity.this.startActivity(intent);


                                Toast.makeText(getApplicationContext(),R.string.successful_credential,Toast.LENGTH_SHORT).show();

                            } else {

                                Toast.makeText(getApplicationContext(),R.string.wrong_credential,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    else {
                        // The password check runs only after the user name passed, so its error
                        // shows only when the name is filled.
                        showSoftKeyboard(Login_Activity.this,passwordEdit);
                        passwordEdit.setError(getResources().getString(R.string.enter_password));
                    }
                }
                else {

                    showSoftKeyboard(Login_Activity.this,userNameEdit);
                    userNameEdit.setError(getResources().getString(R.string.enter_user_name));

                }
            }
        });


        contactUsText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_VIEW hands the link to whatever app on the device handles web addresses.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/contact-us"));
                Login_Activity.this.startActivity(intent);
            }
        });

        registrationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Login_Activity.this, RegistrationActivity.class);
                startActivity(intent);

            }
        });
        forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Login_Activity.this, ForgotPasswordActivity.class);
                // The current text is sent under "login_id" even when it is empty.
                intent.putExtra("login_id",userNameEdit.getText().toString());
                startActivity(intent);
            }
        });

    }

    /**
     * The soft input mode is set only when the view actually takes focus, and it stays set on the
     * window for later focus changes too.
     */
    public static void showSoftKeyboard(Login_Activity login_activity, View view) {
        if (view.requestFocus()) {
            login_activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onServiceConnected(ComponentName className,
                                   IBinder service) {
        // The cast requires the binder returned by NetworkChangeReceiver and throws
        // ClassCastException for any other binder.
        NetworkChangeReceiver.NetworkServiceBinder networkServiceBinder = (NetworkChangeReceiver.NetworkServiceBinder) service;
        final NetworkChangeReceiver networkChangeReceiver = networkServiceBinder.getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
    /**
     * Compares this press's down time with the event time of the last hinted press: a hint at
     * 10000 ms followed by a press at 12500 gives 2500 < 3000 and backgrounds the task, while a
     * press at 13500 shows the hint again and resets the time.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {

            long currentTime = event.getDownTime();
            if ((currentTime - lastBackPressTime) < 3000) {
                // moveTaskToBack keeps the activity alive rather than finishing it.
                moveTaskToBack(true);
            } else {
                final Toast toast = Toast.makeText(getApplicationContext(), R.string.press_again_to_exit, Toast.LENGTH_SHORT);
                toast.show();

                Handler handler = new Handler();
                // The hint toast is cancelled after 500 ms through a Handler on the main thread,
                // so it flashes briefly instead of lasting the full short duration.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toast.cancel();
                    }
                }, 500);

                lastBackPressTime = event.getEventTime();
            }

            // Back presses are always consumed here, while other keys return false and are left
            // unhandled by this method.
            return true;

        } else {
            return false;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (isBound) {
                // The flag is cleared before unbinding, so a failing unbind is not retried; any
                // exception from unbindService is swallowed.
                isBound = false;
                unbindService(this);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new database helper is created on each resume to reload pending cases.
        BreastCancerDbHelper breastCancerDbHelper = new BreastCancerDbHelper(this);
        pendingCases = breastCancerDbHelper.getPendingCases();
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            // Binding happens only when online and at least one pending case exists;
            // BIND_AUTO_CREATE starts the service if it is not already running.
            if (pendingCases.size() > 0 ){
                Intent i = new Intent(this, NetworkChangeReceiver.class);
                isBound = true;
                bindService(i, this, Context.BIND_AUTO_CREATE); // it will go to onServiceConnected()

            }
        }
    }
    /**
     * Reads the typed login id and password and the current AppSession values, so it must run
     * after the session fields are filled.
     */
    public void saveSession(){

        // Stores the login id, a salted hash of the entered password and the current session details in the
        // default preferences
        SharedPreferences defaultSharedPreferences;
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();

        loginId = String.valueOf(userNameEdit.getText());
        loginPassword = String.valueOf(passwordEdit.getText());
        userId = String.valueOf(AppSession.userId);
        userName = String.valueOf(AppSession.userName);
        mobileNo = String.valueOf(AppSession.mobileNo);
        emailId = String.valueOf(AppSession.emailId);
        address1 = String.valueOf(AppSession.address1);
        address2 = String.valueOf(AppSession.address2);
        city = String.valueOf(AppSession.city);
        stateName = String.valueOf(AppSession.stateName);
        countryName = String.valueOf(AppSession.countryName);
        zipCode = String.valueOf(AppSession.zipCode);
        contactNo = String.valueOf(AppSession.contactNo);
        userTypeId = String.valueOf(AppSession.userTypeId);
        userTypeName = String.valueOf(AppSession.userTypeName);
        locationCountryId = String.valueOf(AppSession.locationCountryId);
        locationCountryName = String.valueOf(AppSession.locationCountryName);
        locationStateId = String.valueOf(AppSession.locationStateId);
        locationStateName = String.valueOf(AppSession.locationStateName);
        locationId = String.valueOf(AppSession.locationId);
        locationName = String.valueOf(AppSession.locationName);
        stationId = String.valueOf(AppSession.stationId);
        stationName = String.valueOf(AppSession.stationName);
        locationZip = String.valueOf(AppSession.locationZip);
        officeId = String.valueOf(AppSession.officeId);
        officeName = String.valueOf(AppSession.officeName);
        userCountryId = String.valueOf(AppSession.userCountryId);
        userCountryName = String.valueOf(AppSession.userCountryName);
        userStateId = String.valueOf(AppSession.userStateId);
        userStateName = String.valueOf(AppSession.userStateName);
        userCityId = String.valueOf(AppSession.userCityId);
        userCityName = String.valueOf(AppSession.userCityName);

        edit.putString("loginid",loginId);
        // Only the password hash salted with the typed login id is stored, never the plain text.
        edit.putString("Password",AppUtils.hashPassword(loginPassword, loginId));
        edit.putString("id",userId);
        edit.putString("UserName",userName);
        edit.putString("MobileNo",mobileNo);
        edit.putString("EmailId",emailId);
        edit.putString("Address1",address1);
        edit.putString("Address2",address2);
        edit.putString("u_city",city);
        edit.putString("u_statename",stateName);
        edit.putString("u_countryname",countryName);
        edit.putString("u_zip",zipCode);
        edit.putString("ContactNo",contactNo);
        edit.putString("fk_user_type_id",userTypeId);
        edit.putString("user_type_name",userTypeName);
        edit.putString("l_countryid",locationCountryId);
        edit.putString("l_CountryName",locationCountryName);
        edit.putString("l_stateid",locationStateId);
        edit.putString("l_stateName",locationStateName);
        edit.putString("l_locationid",locationId);
        edit.putString("l_locationName",locationName);
        edit.putString("l_stationid",stationId);
        edit.putString("l_stationName",stationName);
        edit.putString("l_zip",locationZip);
        edit.putString("u_officeid",officeId);
        edit.putString("u_officename",officeName);
        edit.putString("UserCountryId",userCountryId);
        edit.putString("UserCountryName",userCountryName);
        edit.putString("UserStateId",userStateId);
        edit.putString("UserStateName",userStateName);
        edit.putString("UserCityId",userCityId);
        edit.putString("UserCityName",userCityName);

        // commit writes synchronously and returns only after the preferences are saved.
        edit.putString("is_logedin","0");

        edit.commit();
    }

}
