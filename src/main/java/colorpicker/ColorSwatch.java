/*
 * Builds one clickable colour cell: the constructor inflates the swatch layout into this frame,
 * fills its image with a SwatchDrawable of the given colour, shows or hides the checkmark, and
 * from then on reports the stored colour to the listener on each click.
 */
package colorpicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ColorSwatch extends FrameLayout implements View.OnClickListener {

    public int color;
    public ImageView swatchView;
    public ImageView checkView;
    public OnColorSelectedListener listener;

    public interface OnColorSelectedListener {
        public void onColorSelected(int color);
    }

    /**
     * GONE, unlike INVISIBLE, also frees the checkmark's layout space.
     */
    private void setChecked(boolean checked) {
        checkView.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // A null listener makes clicks do nothing.
        if (listener != null) {
            listener.onColorSelected(color);
        }
    }

    public void setColor(int color) {
        Drawable[] drawables = new Drawable[1];
        drawables[0] = getContext().getResources().getDrawable(ColorPickerResources.color_picker_swatch);
        swatchView.setImageDrawable(new SwatchDrawable(drawables, color));
    }

    public ColorSwatch(Context context, int color, boolean checked,
                       OnColorSelectedListener listener) {
        super(context);

        this.color = color;
        this.listener = listener;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root attaches the inflated views to the frame, which the findViewById
        // calls below need.
        inflater.inflate(ColorPickerLayouts.color_picker_swatch, this);

        swatchView = (ImageView) findViewById(ColorPickerIds.color_picker_swatch);
        checkView = (ImageView) findViewById(ColorPickerIds.color_picker_checkmark);

        setColor(color);
        setChecked(checked);
        setOnClickListener(this);
    }
}
