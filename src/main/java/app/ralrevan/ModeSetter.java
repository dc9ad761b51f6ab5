package app.ralrevan;

import app.support.AppUtils;

/**
 * Ignores the fragment; writes the same AppUtils.ralrevanStrokeWidth as ThresholdSetter.
 */
public class ModeSetter implements StrokeDialog.IntSelectionListener {
    public ModeSetter(PaletteFragment frag) {
    }

    @Override
    public void onValueSelected(int width) {
        AppUtils.ralrevanStrokeWidth = width;
    }
}
