package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.dravavel.whalelivestream.module.me.activity.PersonalInformationActivity;
import com.dravavel.whalelivestream.network.response.KeyValue;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;

import app.me.kyc.actions.CountryItemClickListener;
import app.me.kyc.actions.GenderItemClickListener;
import app.media.UserSession;

/**
 * Opens a drop-down list under a field of the personal information screen when its text field is
 * tapped (CustomTextInputLayout.setOnClickListener takes it as the field's callback). kind 0 lists
 * the genders under the gender field, kind 1 the country options of the stored profile under the
 * country field; any other kind throws NullPointerException.
 */
public final class DropdownPopupAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final Object activity;

    public DropdownPopupAction(int kind, Object activity) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        PersonalInformationActivity activity = (PersonalInformationActivity) this.activity;
        View view = activity.findViewById(this.kind == 0 ? R.id.gender : R.id.country);
        ListView listView = new ListView(activity);
        // Focusable, so a tap outside closes the list without a choice.
        PopupWindow popup = new PopupWindow(listView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_bg_dropdown));
        ArrayList<String> labels = new ArrayList<>();
        switch (this.kind) {
            case 0: {
                // Row order is what GenderItemClickListener expects: male is 0, female is 1.
                labels.add(activity.getString(R.string.male));
                labels.add(activity.getString(R.string.female));
                listView.setOnItemClickListener(new GenderItemClickListener(activity, popup));
                break;
            }
            case 1: {
                // The options come with the profile; without a stored profile the list is empty.
                ProfileCover profile = UserSession.getProfileCover();
                ArrayList<KeyValue> countries = profile != null && profile.getCountryOptionList() != null
                        ? profile.getCountryOptionList() : new ArrayList<>();
                for (KeyValue country : countries) {
                    labels.add(country.getValue());
                }
                listView.setOnItemClickListener(new CountryItemClickListener(activity, countries, popup));
                break;
            }
            default:
                throw null;
        }
        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner_item_popup, labels));
        popup.showAsDropDown(view);
        return kotlin.Unit.INSTANCE;
    }
}
