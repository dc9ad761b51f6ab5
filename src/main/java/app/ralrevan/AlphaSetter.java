package app.ralrevan;

import app.support.AppUtils;
import colorpicker.ColorSwatch;

/**
 * Ignores the host; the picked color becomes the inspection drawing color.
 */
public class AlphaSetter implements ColorSwatch.OnColorSelectedListener {
    public AlphaSetter(InspectionFragment host) {
    }

    @Override
    public void onColorSelected(int color) {
        AppUtils.inspectionColor = color;
    }
}
