/*
 * Builds and shows a drop-down picker under a field of PersonalInformationActivity: variant 0
 * offers the two gender strings under the gender field, variant 1 the country options of the
 * stored profile cover under the country field. Both hide the keyboard, fill a divider-less
 * ListView through an ArrayAdapter with the spinner_dropdown_item_register layout, and hand row
 * clicks to a listener that also receives the popup window. Implementing Function0 lets it run
 * with no arguments.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.module.me.activity.PersonalInformationActivity;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.utils.ui.CustomTextInputLayout;
import com.whalemediamy.whalelive.R;

import app.ui.callback.AppUtils;
import app.me.kyc.actions.CountryItemClickListener;
import app.me.kyc.actions.GenderItemClickListener;
import app.media.UserSession;

import java.util.ArrayList;
import java.util.Objects;

public final class PkAudienceViewModel extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int variant;
    public final Object activity;

    public PkAudienceViewModel(int i, Object obj) {
        super(0);
        this.variant = i;
        this.activity = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final kotlin.Unit invoke() {
        int i = this.variant;
        if (i == 0) {
            AppUtils.hideKeyboard((PersonalInformationActivity) this.activity);
            final PersonalInformationActivity personalInformationActivity = (PersonalInformationActivity) this.activity;
            int initialValue = PersonalInformationActivity.DEFAULT_VALUE;
            // Exactly two entries, male then female, read from string resources, so row position 0
            // means male and 1 female.
            ArrayList arrayList = kotlin.collections.CollectionsKt.arrayListOf(new String[]{personalInformationActivity.getString(R.string.male), personalInformationActivity.getString(R.string.female)});
            PopupWindow popupWindow = new PopupWindow(personalInformationActivity);
            ListView listView = new ListView(personalInformationActivity);
            listView.setDivider(null);
            listView.setAdapter(new ArrayAdapter(personalInformationActivity, (int) R.layout.spinner_dropdown_item_register, arrayList));
            listView.setOnItemClickListener(new GenderItemClickListener(personalInformationActivity, popupWindow));
            // A focusable popup takes touch and key input, so back or a tap outside can dismiss
            // it.
            popupWindow.setFocusable(true);
            CustomTextInputLayout customTextInputLayout = (CustomTextInputLayout) personalInformationActivity.findViewCached(R.id.gender);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(customTextInputLayout, "gender");
            // The popup is as wide as the gender field at the moment of the click; a field not yet
            // laid out has width 0.
            popupWindow.setWidth(customTextInputLayout.getWidth());
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the list content.
            popupWindow.setHeight(-2);
            popupWindow.setContentView(listView);
            // An empty BitmapDrawable gives the window a background without drawing anything.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Shown directly below the gender field with no x or y offset.
            popupWindow.showAsDropDown((CustomTextInputLayout) ((PersonalInformationActivity) this.activity).findViewCached(R.id.gender), 0, 0);
            return kotlin.Unit.INSTANCE;
        } else if (i == 1) {
            AppUtils.hideKeyboard((PersonalInformationActivity) this.activity);
            final PersonalInformationActivity personalInformationActivity = (PersonalInformationActivity) this.activity;
            int initialValue = PersonalInformationActivity.DEFAULT_VALUE;
            Objects.requireNonNull(personalInformationActivity);
            // The profile cover is stored as JSON under the KEY_PROFILE_COVER preference.
            String stringPref = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
            ProfileCover profileCover = null;
            if (!TextUtils.isEmpty(stringPref)) {
                // Gson parses it only on first use and UserSession.cachedProfile keeps the result,
                // so a later change to the preference is not seen while the cache is set.
                if (UserSession.cachedProfile == null) {
                    UserSession.cachedProfile = new com.google.gson.Gson().fromJson(stringPref, ProfileCover.class);
                }
                profileCover = UserSession.cachedProfile;
            }
            ArrayList countryOptionList;
            // An empty preference, a null cover or a null option list all give an empty list, so
            // the popup still opens, with no rows, instead of failing.
            if (profileCover == null || (countryOptionList = profileCover.getCountryOptionList()) == null) {
                countryOptionList = new ArrayList();
            }
            PopupWindow popupWindow = new PopupWindow(personalInformationActivity);
            ListView listView = new ListView(personalInformationActivity);
            listView.setDivider(null);
            listView.setAdapter(new ArrayAdapter(personalInformationActivity, (int) R.layout.spinner_dropdown_item_register, countryOptionList));
            // The listener gets the same list the adapter shows, so a clicked position indexes
            // straight into it.
            listView.setOnItemClickListener(new CountryItemClickListener(personalInformationActivity, countryOptionList, popupWindow));
            popupWindow.setFocusable(true);
            CustomTextInputLayout customTextInputLayout = (CustomTextInputLayout) personalInformationActivity.findViewCached(R.id.gender);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(customTextInputLayout, "gender");
            popupWindow.setWidth(customTextInputLayout.getWidth());
            popupWindow.setHeight(-2);
            popupWindow.setContentView(listView);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Anchored under the country field, while the width set above still comes from the
            // gender field.
            popupWindow.showAsDropDown((CustomTextInputLayout) ((PersonalInformationActivity) this.activity).findViewCached(R.id.country), 0, 0);
            return kotlin.Unit.INSTANCE;
        } else {
            // Any other variant throws NullPointerException.
            throw null;
        }
    }
}
