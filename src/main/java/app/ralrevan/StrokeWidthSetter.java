package app.ralrevan;

import app.support.AppUtils;

/**
 * Ignores the fragment; the selected stroke value is stored in AppUtils.breastLightStrokeWidth.
 */
public class StrokeWidthSetter implements StrokeDialog.IntSelectionListener {
    public StrokeWidthSetter(BreastLightFragment fragment) {
    }

    @Override
    public void onValueSelected(int width) {
        AppUtils.breastLightStrokeWidth = width;
    }
}
