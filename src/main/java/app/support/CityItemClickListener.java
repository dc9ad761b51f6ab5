package app.support;

import android.view.View;
import android.widget.AdapterView;

import com.belnetro.nextgen.breastcancer.app.AddNewActivity.RegistrationActivity;

/**
 * Listens to the city suggestions. The chosen name stays in the field, which the registration
 * request reads; nothing else depends on the city.
 */
public class CityItemClickListener implements AdapterView.OnItemClickListener {

    public final RegistrationActivity activity;

    public CityItemClickListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
