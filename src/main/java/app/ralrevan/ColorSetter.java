package app.ralrevan;

import app.support.AppUtils;
import colorpicker.ColorSwatch;

/**
 * Ignores the fragment; the picked color becomes AppUtils.breastLightColor, the dialog's next starting
 * color.
 */
public class ColorSetter implements ColorSwatch.OnColorSelectedListener {
    public ColorSetter(BreastLightFragment fragment) {
    }

    @Override
    public void onColorSelected(int color) {
        AppUtils.breastLightColor = color;
    }
}
