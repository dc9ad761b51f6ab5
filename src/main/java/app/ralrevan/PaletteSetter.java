package app.ralrevan;

import app.support.AppUtils;
import colorpicker.ColorSwatch;

/**
 * Ignores the fragment; writes the same AppUtils.ralrevanColor as HueSetter.
 */
public class PaletteSetter implements ColorSwatch.OnColorSelectedListener {
    public PaletteSetter(PaletteFragment frag) {
    }

    @Override
    public void onColorSelected(int color) {
        AppUtils.ralrevanColor = color;
    }
}
