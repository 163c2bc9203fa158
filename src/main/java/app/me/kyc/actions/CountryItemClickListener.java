/*
 * Handles a tap in the country popup list: the tapped entry becomes the activity's
 * selectedCountry, its display value goes into the country field and the popup closes.
 */
package app.me.kyc.actions;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.dravavel.whalelivestream.module.me.activity.PersonalInformationActivity;
import com.dravavel.whalelivestream.network.response.KeyValue;
import com.dravavel.whalelivestream.utils.ui.CustomTextInputLayout;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;

public final class CountryItemClickListener implements AdapterView.OnItemClickListener {
    public final PersonalInformationActivity activity;
    public final ArrayList<KeyValue> countries;
    public final PopupWindow popup;

    public CountryItemClickListener(PersonalInformationActivity personalInformationActivity, ArrayList<KeyValue> arrayList, PopupWindow popupWindow) {
        this.activity = personalInformationActivity;
        this.countries = arrayList;
        this.popup = popupWindow;
    }

    /**
     * Position i indexes straight into countries, so that list must be in the same order as the
     * popup's rows; an index past its end throws IndexOutOfBoundsException.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        String str;
        this.activity.selectedCountry = this.countries.get(i);
        CustomTextInputLayout customTextInputLayout = (CustomTextInputLayout) this.activity.findViewCached(R.id.country);
        KeyValue keyValue = this.activity.selectedCountry;
        // A null entry in the list passes null to the field instead of throwing.
        if (keyValue != null) {
            str = keyValue.getValue();
        } else {
            str = null;
        }
        customTextInputLayout.setText(str);
        this.popup.dismiss();
    }
}
