/*
 * Shows the randdimage layout and passes every touch on its TouchImageInspection straight to that
 * view's own touch handling.
 */
package com.belnetro.nextgen.breastcancer.app.AddNewActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.belnetro.nextgen.breastcancer.app.BottomTabActivity.TouchImageInspection;
import com.belnetro.nextgen.breastcancer.app.R;

public class RandDExam extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.randdimage);
        TouchImageInspection timgView = (TouchImageInspection) findViewById(R.id.touchImage);
        timgView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes each event, so the rest of the gesture keeps arriving at
                // this listener.
                v.onTouchEvent(event);
                return true;
            }
        });
    }
}
