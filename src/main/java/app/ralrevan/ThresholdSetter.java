package app.ralrevan;

import app.support.AppUtils;
import com.belnetro.nextgen.breastcancer.app.BottomTabActivity.ItemTwoActivity;

/**
 * Ignores the activity; the value goes to AppUtils.ralrevanStrokeWidth, which ModeSetter also writes.
 */
public class ThresholdSetter implements StrokeDialog.IntSelectionListener {
    public ThresholdSetter(ItemTwoActivity itemTwoActivity) {
    }

    @Override
    public void onValueSelected(int width) {
        AppUtils.ralrevanStrokeWidth = width;
    }
}
