/*
 * Plays a single video full-screen beneath a toolbar whose back arrow and skip menu item both open
 * MainActivityVideoPlayer. onCreate reads a video path and a fallback resource id from the
 * launching intent and hands them to playVideo. playVideo picks a file or packaged-resource URI,
 * attaches playback controls, starts playback and closes the screen when the video ends.
 * onSaveInstanceState writes the playback position, and onCreate reads it back after playback
 * starts, so a recreated activity resumes near where it stopped.
 */
package com.belnetro.nextgen.breastcancer.app.AddNewActivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.belnetro.nextgen.breastcancer.app.R;

import java.io.File;

public class MainVedioActivityBreastCancer extends AppCompatActivity {

    public VideoView videoView;
    public int dataId;
    public String videoData;
    public TextView headingText;
    public Uri videoUri = null;

    public Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_mainvedio);
        headingText = (TextView) findViewById(R.id.txt_hed);
        headingText.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);

        headingText.setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);

        // The up arrow starts MainActivityVideoPlayer without the clear-top flags that the skip
        // menu item adds.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainVedioActivityBreastCancer.this, MainActivityVideoPlayer.class);

                startActivity(intent);
            }
        });

        videoView = (VideoView) findViewById(R.id.video);

        // Get intent data
        Intent i = getIntent();

        // Selected dataId
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras, because getExtras returns null otherwise. A missing myData
        // key reads as 0, and playVideo then uses that 0 as the resource id in its fallback URI.
        dataId = bundle.getInt("myData");
       int dataIdHindi = bundle.getInt("myDataHindi");
       videoData= bundle.getString("vedioData");
        Log.v("in mainactivity", dataId+"");


        headingText.getText().toString().equalsIgnoreCase("स्व स्तन परीक्षण विडियो");

        playVideo(videoData,dataId);
        // The seek comes after playVideo has set the URI and started playback. The value is the
        // millisecond offset stored under the same key in onSaveInstanceState.
        if (savedInstanceState != null) {
            videoView.seekTo(savedInstanceState.getInt("position"));
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the main; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_skip:
                Intent intent = new Intent(this, MainActivityVideoPlayer.class);
                // CLEAR_TOP closes any activities above an existing MainActivityVideoPlayer in the
                // task instead of stacking a new copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }


    // Stores the current playback position of the video
    @Override
    public void onSaveInstanceState(Bundle state) {

        super.onSaveInstanceState(state);

        // Get current position
        if(videoView!=null){
        int position = videoView.getCurrentPosition();
        state.putInt("position", position);
        }

       videoView.pause();
    }


    public void playVideo(String videodata,int dataId) {

        File fileName = new File(videodata);
        if(fileName.exists( )){
            videoUri=Uri.parse("file://"+videodata);

        }
        else{
            videoUri = Uri.parse(new StringBuilder("android.resource://").append(getPackageName()).append("/").append(dataId).toString());
        }

        videoView.setVideoURI(videoUri);
        //Set the Media Controller buttons
        MediaController mediaController = new MediaController(MainVedioActivityBreastCancer.this);

        // MediaController supplies play, pause and seek buttons that appear over the VideoView
        // when it is touched.
        videoView.setMediaController(mediaController);

        videoView.setVideoURI(videoUri);

        videoView.start();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                Toast toast1 = Toast.makeText(MainVedioActivityBreastCancer.this, "The End", Toast.LENGTH_SHORT);
                toast1.show();
                // The Handler binds to the main thread's looper, so the toast is cancelled 500 ms
                // later on the UI thread even though finish() runs first.
                Handler handler = new Handler();
                final Toast finalToast1 = toast1;
                handler.postDelayed(new Runnable() {
                    public void run() {
                        finalToast1.cancel();
                    }
                }, 500);
                // Ending playback closes this screen, which returns the user to the previous entry
                // in the back stack.
                finish();

            }
        });
    }

}
