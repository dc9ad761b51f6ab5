/*
 * Clears the given activity's exitPending flag each time it runs, holding a reference to that
 * activity until then.
 */
package app.ralrevan;

import com.belnetro.nextgen.breastcancer.app.BottomTabActivity.bottomtabActivity;

public class BottomTabFlagResetter implements Runnable {

    public final bottomtabActivity activity;

    public BottomTabFlagResetter(bottomtabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
