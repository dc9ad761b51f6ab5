/*
 * Screen opened after a successful offline login that offers to play an intro video or skip to the
 * examination list. On Android 6.0 and later it requests camera, storage and phone-state
 * permissions together under request code 1 whenever any of them is missing. Play sends two
 * resource ids and a fixed storage path as extras to MainVedioActivityBreastCancer, and Skip opens
 * EnteryDataExaminationListViewActivity. Like the login screen, it binds to NetworkChangeReceiver
 * in onResume when online with pending cases, unbinds in onPause, and needs two back presses to
 * send the task to the background.
 */
package com.belnetro.nextgen.breastcancer.app.AddNewActivity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import app.database.BreastCancerDbHelper;
import app.model.BreastCancerRecord;
import app.util.NetworkUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.belnetro.nextgen.breastcancer.app.R;
import com.belnetro.nextgen.breastcancer.app.broadcast.NetworkChangeReceiver;

import java.util.List;

public class MainActivityVideoPlayer extends AppCompatActivity implements ServiceConnection {
    public Toolbar toolbar;
    public ImageView playButton;
    public int videoRawResId,videoHindiResId;
    public TextView skipButton;
    /**
     * A fixed absolute path passed on as the "vedioData" extra; this activity never opens the file
     * itself.
     */
    public String videoPath = "/storage/emulated/0/MhealthApp/vedio/mainvedio.mp4";
    public long lastBackPressTime;
    /**
     * Set just before bindService and cleared in onPause, pairing each bind with one unbind.
     */
    public boolean isBound = false;
    public List<BreastCancerRecord> pendingCases;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        AppBarLayout appBar = (AppBarLayout) findViewById(R.id.appbar);
        setSupportActionBar(toolbar);
        getSupportActionBar();
        // Clearing the title leaves the toolbar showing only its own layout content and the menu.
        getSupportActionBar().setTitle(null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int permission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permission3 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int permission4 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);

            // True only when all four permissions are granted; if any one is missing, all four are
            // requested again.
            boolean result = permissionCheck == PackageManager.PERMISSION_GRANTED
                    && permission2 == PackageManager.PERMISSION_GRANTED
                    && permission3 == PackageManager.PERMISSION_GRANTED
                    && permission4 == PackageManager.PERMISSION_GRANTED;

            if (!result) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 1);
            }
        }

        TextView patientNameText = (TextView) findViewById(R.id.txt_title_pat_name);
        // The bundled raw video resource whose id is sent as "myData" when Play is tapped.
        videoRawResId = R.raw.mainvedio;
        playButton = (ImageView) findViewById(R.id.Imgplay);
        skipButton = (TextView) findViewById(R.id.btnSkip);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MainActivityVideoPlayer.this, EnteryDataExaminationListViewActivity.class);
                // SINGLE_TOP reuses the target activity when it is already on top of the stack
                // instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both resource ids and the path travel together in one Bundle under the keys
                // "myData", "vedioData" and "myDataHindi".
                Bundle b = new Bundle();
                b.putInt("myData", videoRawResId);
                b.putString("vedioData", videoPath);
                b.putInt("myDataHindi", videoHindiResId);
                Intent intent = new Intent(MainActivityVideoPlayer.this, MainVedioActivityBreastCancer.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtras(b);
                startActivity(intent);

            }
        });
    }
    @Override
    public void onServiceConnected(ComponentName className,
                                   IBinder service) {
        NetworkChangeReceiver.NetworkServiceBinder networkServiceBinder = (NetworkChangeReceiver.NetworkServiceBinder) service;
        final NetworkChangeReceiver networkChangeReceiver = networkServiceBinder.getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_video, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {

            long currentTime = event.getDownTime();
            // Same three-second double-press rule as the login screen, but the toast here is not
            // cancelled early.
            if ((currentTime - lastBackPressTime) < 3000) {
                moveTaskToBack(true);
            } else {
                Toast.makeText(getApplicationContext(),
                        "Press again to exit.", Toast.LENGTH_SHORT).show();
                lastBackPressTime = event.getEventTime();
            }

            return true;

        } else {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.logout1:
                // Starts Login_Activity without finishing this activity, so this screen stays on
                // the back stack.
                startActivity(new Intent(MainActivityVideoPlayer.this, Login_Activity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (isBound) {
                // The flag is cleared before unbinding, and any exception from unbindService is
                // swallowed.
                isBound = false;
                unbindService(this);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0) {
                    int permissionCheck = grantResults[0];

                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Pending cases are reloaded on each resume, and binding happens only when online with at
        // least one pending case.
        BreastCancerDbHelper breastCancerDbHelper = new BreastCancerDbHelper(this);
        pendingCases = breastCancerDbHelper.getPendingCases();
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            if (pendingCases.size() > 0) {

                Intent i = new Intent(this, NetworkChangeReceiver.class);
                isBound = true;
                bindService(i, this, Context.BIND_AUTO_CREATE); // it will go to onServiceConnected()
            }
        }
    }
}
