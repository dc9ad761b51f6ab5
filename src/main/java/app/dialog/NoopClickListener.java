package app.dialog;

import android.content.DialogInterface;

/**
 * A dialog button listener that does nothing; the dialog closes by itself.
 */
public class NoopClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
