/*
 * Handles a tap in the country popup list. It stores the tapped Country on the create-address
 * activity, shows its value in the country input, lets the activity update the fields that depend
 * on it, and closes the popup.
 */
package app.address.book.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.dravavel.whalelivestream.module.address.activity.CreateAddressBookActivity;
import com.dravavel.whalelivestream.network.response.Country;
import com.dravavel.whalelivestream.utils.ui.CustomTextInputLayout;
import com.whalemediamy.whalelive.R;

import java.util.List;

public final class CountryItemClickListener
implements AdapterView.OnItemClickListener {
    public final CreateAddressBookActivity activity;
    public final List countries;
    public final PopupWindow popup;

    public CountryItemClickListener(CreateAddressBookActivity createAddressBookActivity, List list, PopupWindow popupWindow) {
        this.activity = createAddressBookActivity;
        this.countries = list;
        this.popup = popupWindow;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // The tapped index is used directly on countries, so this list must be in the same order
        // as the one shown in the popup; an index past its end throws.
        this.activity.selectedCountry = (Country) this.countries.get(index);
        CustomTextInputLayout countryInput = (CustomTextInputLayout) this.activity._$_findCachedViewById(R.id.country);
        Country country = this.activity.selectedCountry;
        countryInput.setText(country != null ? country.getValue() : null);
        // Runs after selectedCountry is assigned, so the update sees the new choice; the popup is
        // dismissed only after the fields are refreshed.
        this.activity.updateCountryFields();
        this.popup.dismiss();
    }
}
