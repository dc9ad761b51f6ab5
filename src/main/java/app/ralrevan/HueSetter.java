package app.ralrevan;

import app.support.AppUtils;
import colorpicker.ColorSwatch;
import com.belnetro.nextgen.breastcancer.app.BottomTabActivity.ItemTwoActivity;

/**
 * Ignores the activity; the picked color is stored in AppUtils.ralrevanColor, which PaletteSetter
 * also writes.
 */
public class HueSetter implements ColorSwatch.OnColorSelectedListener {
    public HueSetter(ItemTwoActivity itemTwoActivity) {
    }

    @Override
    public void onColorSelected(int color) {
        AppUtils.ralrevanColor = color;
    }
}
