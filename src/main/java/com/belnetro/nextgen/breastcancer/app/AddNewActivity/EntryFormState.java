package com.belnetro.nextgen.breastcancer.app.AddNewActivity;

import app.ralrevan.StateHolder;

/**
 * The state the visit-entry form shares with the screens after it: the one record.
 */
public class EntryFormState {

    /** Clears the record in place, as for a new patient or visit. */
    public static void clearValues() {
        // Screens read StateHolder.record directly, so they all see the cleared values at once.
        StateHolder.record.reset();
    }
}
