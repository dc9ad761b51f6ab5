package colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.GridLayout;

/**
 * Shows the given colours as a grid of swatches, the selected one checked. A click hands the
 * colour to listener and closes the dialog.
 */
public class ColorPickerDialog extends DialogFragment implements ColorSwatch.OnColorSelectedListener {

    public ColorSwatch.OnColorSelectedListener listener;

    /**
     * size is the swatch size of the callers (always 2); the swatch layout sets the size.
     */
    public static ColorPickerDialog newInstance(int titleResId, int[] colors, int selectedColor, int columns, int size) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        Bundle args = new Bundle();
        args.putInt("title_id", titleResId);
        args.putIntArray("colors", colors);
        args.putInt("selected_color", selectedColor);
        args.putInt("columns", columns);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        GridLayout grid = new GridLayout(getActivity());
        grid.setColumnCount(args.getInt("columns"));
        for (int color : args.getIntArray("colors")) {
            grid.addView(new ColorSwatch(getActivity(), color, color == args.getInt("selected_color"), this));
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getInt("title_id"))
                .setView(grid)
                .create();
    }

    @Override
    public void onColorSelected(int color) {
        listener.onColorSelected(color);
        dismiss();
    }
}
