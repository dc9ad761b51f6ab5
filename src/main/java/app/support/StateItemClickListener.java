package app.support;

import android.view.View;
import android.widget.AdapterView;

import com.belnetro.nextgen.breastcancer.app.AddNewActivity.RegistrationActivity;

import app.model.ErrorRecord;

/**
 * Keeps the id of the chosen state in AppSession and loads its cities.
 */
public class StateItemClickListener implements AdapterView.OnItemClickListener {

    public final RegistrationActivity activity;

    public StateItemClickListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = String.valueOf(parent.getItemAtPosition(position));
        for (ErrorRecord state : activity.states) {
            if (state.name.equals(name)) {
                AppSession.stateId = state.id;
                activity.loadCities(state.id);
            }
        }
    }
}
