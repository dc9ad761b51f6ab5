/*
 * A layer drawable that tints its layers with one colour and, while its view is pressed or
 * focused, with a darker version of that colour.
 */
package colorpicker;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class SwatchDrawable extends LayerDrawable {

    public int color;

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean pressed = false;
        for (int state: stateSet) {
            if (state == android.R.attr.state_pressed || state == android.R.attr.state_focused) {
                pressed = true;
                break;
            }
        }

        int displayColor = color;
        if (pressed) {
            float[] hsv = new float[3];
            Color.colorToHSV(displayColor, hsv);
            // Brightness drops to 70%: a value of 0.5 becomes 0.35, with hue and saturation
            // unchanged.
            hsv[2] *= 0.7f; // value component
            displayColor = Color.HSVToColor(hsv);
        }

        super.setColorFilter(displayColor, PorterDuff.Mode.SRC_ATOP);
        return super.onStateChange(stateSet);
    }

    /**
     * Returning true makes the framework call onStateChange.
     */
    @Override
    public boolean isStateful() {
        return true;
    }

    public SwatchDrawable(Drawable[] drawables, int color) {
        super(drawables);
        this.color = color;
    }
}
