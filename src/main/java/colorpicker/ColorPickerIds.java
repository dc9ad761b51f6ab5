package colorpicker;

import com.belnetro.nextgen.breastcancer.app.R;

/**
 * View ids inside the swatch layout.
 */
public final class ColorPickerIds {

    public static final int color_picker_swatch = R.id.color_picker_swatch;
    public static final int color_picker_checkmark = R.id.color_picker_checkmark;
}
