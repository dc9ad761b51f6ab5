package colorpicker;

import com.belnetro.nextgen.breastcancer.app.R;

/**
 * Layout ids for the picker.
 */
public final class ColorPickerLayouts {

    /**
     * The swatch layout ColorSwatch inflates into itself.
     */
    public static final int color_picker_swatch = R.layout.color_picker_swatch;
}
