package app.support;

import android.view.View;

import com.belnetro.nextgen.breastcancer.app.AddNewActivity.OtpVeryfyActivity;

/**
 * Closes the code screen from its toolbar's up button.
 */
public class OtpFinishClickListener implements View.OnClickListener {

    public final OtpVeryfyActivity activity;

    public OtpFinishClickListener(OtpVeryfyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
