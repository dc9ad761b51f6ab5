package app.support;

import android.view.View;
import android.widget.AdapterView;

import com.belnetro.nextgen.breastcancer.app.AddNewActivity.RegistrationActivity;

import app.model.ResponseRecord;

/**
 * Keeps the id of the chosen country in AppSession and loads its states.
 */
public class CountryItemClickListener implements AdapterView.OnItemClickListener {

    public final RegistrationActivity activity;

    public CountryItemClickListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = String.valueOf(parent.getItemAtPosition(position));
        for (ResponseRecord country : activity.countries) {
            if (country.name.equals(name)) {
                AppSession.countryId = country.id;
                activity.loadStates(country.id);
            }
        }
    }
}
