/*
 * Collects a new user's login id, password, user name, mobile number and email, and offers
 * country, state and city fields that autocomplete from a location database copied out of the
 * app's assets on first run. onCreate binds and styles the views, makes sure the location file
 * exists, fills the country list, loads states and cities for the ids held in AppSession, and only
 * then attaches the item click listeners. The public list fields and their name arrays are shared
 * state: each load method replaces them together with the adapter of its field. onClickR handles
 * the sign-in button by checking connectivity, validating the fields in a fixed order and queueing
 * a POST request whose listeners are handed this activity.
 */
package com.belnetro.nextgen.breastcancer.app.AddNewActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.support.AppUtils;
import app.support.CityItemClickListener;
import app.support.CountryItemClickListener;
import app.support.NavigationClickListener;
import app.support.RegisterErrorListener;
import app.support.RegisterSuccessListener;
import app.support.RequestQueueManager;
import app.support.StateItemClickListener;
import app.support.UserInsertRequest;
import app.support.AppSession;
import app.database.BreastCancerDbHelper;
import app.database.DatabaseHelper;
import app.dialog.NoopClickListener;
import app.model.ErrorRecord;
import app.model.ResponseRecord;
import app.model.StatusRecord;
import app.util.NetworkUtils;

import com.android.volley.Request;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.belnetro.nextgen.breastcancer.app.R;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class RegistrationActivity extends AppCompatActivity {
    public TextInputLayout loginIdLayout,passwordLayout,usernameLayout,mobileLayout,emailLayout;
    public EditText loginIdEditText,passwordEditText,usernameEditText,mobileEditText,emailEditText;
    public Toolbar toolbar;
    /**
     * Each record list runs parallel to its name array below: index i of cityNames holds the name
     * of cities.get(i). Each load call replaces both together.
     */
    public List<StatusRecord> cities;
    public List<ErrorRecord> states;
    public List<ResponseRecord> countries;
    public String[] cityNames,stateNames,countryNames;
    public MultiAutoCompleteTextView countryInput,stateInput,cityInput;
    public DatabaseHelper database;
    /**
     * Only the btn_signin_login id is handled, and any other view id does nothing. The
     * connectivity check comes first, so with no network the fields are not validated at all.
     */
    public void onClickR(View v) {
        switch (v.getId()) {
            case R.id.btn_signin_login:
                boolean isNetwork = false;
                // Any exception from the connectivity query is printed and leaves isNetwork false,
                // so the error dialog is shown.
                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)  ;
                try {
                    NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
                    if (activeInfo != null && activeInfo.isConnectedOrConnecting()) {
                        isNetwork = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isNetwork) {
                // The fields are checked in order, and only the first empty one gets focus and an
                // error. For example, with the login id filled and both password and email empty,
                // only the password is flagged. A field holding only spaces has a length above
                // zero and passes.
                if(loginIdEditText.getText().toString().length()<=0){
                    focusView(loginIdEditText);
                    loginIdEditText.setError(getString(R.string.enter_login_id) );
                }else if(passwordEditText.getText().toString().length()<=0){
                    focusView(passwordEditText);
                    passwordEditText.setError(getString(R.string.enter_password));
                }else if(usernameEditText.getText().toString().length()<=0){
                    focusView(usernameEditText);
                    usernameEditText.setError(getString(R.string.enter_user_name));
                }else if(mobileEditText.getText().toString().length()<=0){
                    focusView(mobileEditText);
                    mobileEditText.setError(getString(R.string.enter_mobile_number));
                }else if(emailEditText.getText().toString().length()<=0){
                    focusView(emailEditText);
                    emailEditText.setError(getString(R.string.enter_email_id));
                } else{
                    // This second check through NetworkUtils is separate from the one above. If it
                    // reports no network, a toast is shown instead of the dialog.
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        final String url1 = "https://service.example/api/" + "UserCreateApi/UserInsert";
                        // No field values are passed here: the request receives the activity, and
                        // the success and error listeners each get it too. Queueing returns at
                        // once, and the result arrives later through those listeners.
                        UserInsertRequest registerRequest = new UserInsertRequest(RegistrationActivity.this, Request.Method.POST, url1,
                                new RegisterSuccessListener(this), new RegisterErrorListener(this));
                        RequestQueueManager.getInstance(RegistrationActivity.this).addToRequestQueue(registerRequest);
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                    }
                }
            }else {
                    // Reached only when the first check found no active or connecting network, so
                    // nothing is sent.
                    String msg = getString(R.string.networkError_Message);
                    AlertDialog errorDialog;
                    errorDialog=new AlertDialog.Builder(RegistrationActivity.this).create();
                    errorDialog.setMessage(msg);
                    errorDialog.setButton("OK", new NoopClickListener());
                    errorDialog.show();

                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        toolbar = findViewById(R.id.toolbar);
        final AppBarLayout abLayout = findViewById(R.id.appbar);

        this.loginIdEditText = findViewById(R.id.etlogin_id);
        this.loginIdEditText.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        this.passwordEditText = findViewById(R.id.etlogin_password);
        this.passwordEditText.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        this.usernameEditText = findViewById(R.id.etlogin_username);
        this.usernameEditText.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        this.mobileEditText = findViewById(R.id.etlogin_mobileno);
        this.mobileEditText.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        this.emailEditText = findViewById(R.id.etlogin_emailid);
        this.emailEditText.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        this.loginIdLayout = findViewById(R.id.input_layout_loginid);
        this.loginIdLayout.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        this.passwordLayout = findViewById(R.id.input_layout_password);
        this.passwordLayout.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        this.usernameLayout = findViewById(R.id.input_layout_username);
        this.usernameLayout.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        this.mobileLayout = findViewById(R.id.input_layout_mobileno);
        this.mobileLayout.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        this.emailLayout = findViewById(R.id.input_layout_emailid);
        this.emailLayout.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        this.cityInput = findViewById(R.id.mat_city);
        this. cityInput.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        this.stateInput = findViewById(R.id.mat_state);
        this.stateInput.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));


        this.countryInput = findViewById(R.id.mat_country);
        this.countryInput.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        // The toolbar must be installed as the action bar before getSupportActionBar() is called on the next lines.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(RegistrationActivity.this));
        // The helper reads the bundled location data from its own file, LocationDatabase, so the
        // patient database that BreastCancerDbHelper creates at start-up is never touched.
        database = new DatabaseHelper(this);
        // The bundled asset is copied only when no location file exists yet, so an existing file,
        // with whatever data it holds, is never replaced.
        boolean checkdb = getApplicationContext().getDatabasePath("LocationDatabase").exists();
        if(!checkdb) {
            // The databases directory may not exist before any database has been opened, and
            // FileOutputStream would fail without it.
            getDatabasePath("LocationDatabase").getParentFile().mkdirs();
            boolean ischeckdb=false;
            InputStream myInput=null;
            OutputStream myOutput=null;
            try {
                    myInput = getAssets().open("BreastCancerDatabase");
                    myOutput = new FileOutputStream(getDatabasePath("LocationDatabase"));
                    byte[] buffer = new byte[1024];
                    int length;
                    // The asset is copied in 1024-byte chunks. read returns -1 at the end of the
                    // stream, which ends the loop.
                    while ((length = myInput.read(buffer)) > 0) {
                        myOutput.write(buffer, 0, length);
                    }
                    myOutput.flush();
                    myOutput.close();
                    // The flag turns true only after every byte has been written, flushed and
                    // closed. Any earlier exception leaves it false.
                    ischeckdb=true;
            } catch (Exception ce) {ce.getMessage();ischeckdb=false;}
            finally {
                // Both streams are closed on every path, including when open or write threw
                // partway through.
                AppUtils.closeQuietly(myInput);
                AppUtils.closeQuietly(myOutput);
            }
            // If the copy fails, the partly written file is removed so that the next start copies
            // again, and onCreate returns here, so the country, state and city lists and their
            // click listeners are never set up.
            if(!ischeckdb) {
                getDatabasePath("LocationDatabase").delete();
                Toast.makeText(RegistrationActivity.this,getResources().getString(R.string.error_database),Toast.LENGTH_SHORT).show();
                return;
            }
        }

        CityItemClickListener cityListener;
        StateItemClickListener stateListener;
        CountryItemClickListener countryListener;
        // If the country query throws, the error is only printed, and the countries list and the
        // adapter stay unset. onCreate still goes on to load states and cities and to attach the
        // listeners.
        try{
            countries = database.getAllCountries();
            countryNames = new String[countries.size()];
            for (int i = 0; i < countries.size(); i++) {
                countryNames[i] = countries.get(i).name;
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, countryNames);
            countryInput.setAdapter(adapter);
            // The comma tokenizer lets the field take several comma-separated entries, each of
            // them completed on its own.
            countryInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
        } catch(Exception eo){
            System.out.print("###" + eo.getMessage());
        }

        // The static AppSession ids choose the initial state and city lists. Both loads run before
        // the click listeners are attached.
        loadStates(AppSession.countryId);//loading states for the country id held in the common class
        loadCities(AppSession.stateId);//loading cities for the state id held in the common class
        countryListener = new CountryItemClickListener(this);
        countryInput.setOnItemClickListener(countryListener);

        stateListener = new StateItemClickListener(this);
        stateInput.setOnItemClickListener(stateListener);

        cityListener = new CityItemClickListener(this);
        cityInput.setOnItemClickListener(cityListener);

    }

    /**
     * Built when the activity object is constructed, before onCreate runs, with the activity
     * passed as its context.
     */
    BreastCancerDbHelper breastCancerDbHelper= new BreastCancerDbHelper(this);
    /**
     * Queries the cities for the given state id, rebuilds cityNames in the same order, and gives
     * cityInput a new adapter. If the query returns an empty list, the adapter has nothing to
     * suggest. If it throws, cities keeps its old value and only the message is printed.
     */
    public final void loadCities(int stateId) {
        try{
            cities = database.getCitiesByState(stateId);
            cityNames = new String[cities.size()];
            for (int i = 0; i < cities.size(); i++) {
                cityNames[i] = cities.get(i).name;
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, cityNames);
            cityInput.setAdapter(adapter);
            cityInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());

        } catch(Exception ecs){
            System.out.print("###" + ecs.getMessage());
        }

    }
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * The keyboard mode is changed only when the view actually takes focus. The ALWAYS_VISIBLE
     * mode then stays set on the window for the rest of the screen's life.
     */
    public final void focusView(View v) {
        boolean request = v.requestFocus();
        if (request) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    /**
     * Replaces the state list and its adapter with the states of the given country id, the same
     * way loadCities does for cities.
     */
    public final void loadStates(int countryId) {
        try {
            // If the query throws, states, stateNames and the adapter all keep their previous
            // values.
            states = this.database.getStatesByCountry(countryId);
            stateNames = new String[states.size()];
            for (int i = 0; i < states.size(); i++) {
                stateNames[i] = states.get(i).name;
            }
            ArrayAdapter<String> adapterstates = new ArrayAdapter<String>(this, R.layout.spinner_item, stateNames);
            stateInput.setAdapter(adapterstates);
            stateInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
        } catch(Exception ecc){
            System.out.print("###" + ecc.getMessage());
        }
    }
}
