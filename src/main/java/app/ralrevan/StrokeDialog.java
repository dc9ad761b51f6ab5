package app.ralrevan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.belnetro.nextgen.breastcancer.app.R;

/**
 * Lets the user pick a stroke width from 1 to max, starting at the current one; OK hands it to
 * listener.
 */
public class StrokeDialog extends DialogFragment {

    public interface IntSelectionListener {
        void onValueSelected(int value);
    }

    public IntSelectionListener listener;

    public static StrokeDialog newInstance(int current, int max) {
        StrokeDialog dialog = new StrokeDialog();
        Bundle args = new Bundle();
        args.putInt("current", current);
        args.putInt("max", max);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(1);
        picker.setMaxValue(getArguments().getInt("max"));
        // A current width below 1 (nothing chosen yet) shows as 1.
        picker.setValue(getArguments().getInt("current"));
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.stroke_dialog_title)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onValueSelected(picker.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
