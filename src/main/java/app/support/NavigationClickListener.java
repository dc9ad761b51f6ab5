package app.support;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen from its toolbar's up button.
 */
public class NavigationClickListener implements View.OnClickListener {

    public final Activity activity;

    public NavigationClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
