/*
 * Fills the personal information form from a loaded profile and caches that profile. For each
 * non-null value it stores the profile as JSON under KEY_PROFILE_COVER and in
 * UserSession.cachedProfile, and writes the avatar, phone number, username, email and bio into
 * their views. It then resolves gender, country and birthday into the activity's selectedGender,
 * selectedCountry and selectedBirthday fields before showing them. A null value leaves both the
 * cache and the form untouched.
 */
package app.me.kyc.actions;

import android.text.format.DateFormat;
import android.widget.EditText;
import android.widget.TextView;

import app.media.UserSession;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.Gender;
import com.dravavel.whalelivestream.module.me.activity.PersonalInformationActivity;
import com.dravavel.whalelivestream.network.response.KeyValue;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.utils.ui.CustomTextInputLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import java.util.Iterator;
import java.util.List;

public final class PersonalInfoObserver<T> implements androidx.lifecycle.Observer<ProfileCover> {
    public final PersonalInformationActivity activity;

    public PersonalInfoObserver(PersonalInformationActivity personalInformationActivity) {
        this.activity = personalInformationActivity;
    }

    @Override
    public void onChanged(ProfileCover profileCover) {
        Gender gender;
        String str;
        String str2;
        ProfileCover profileCover2 = profileCover;
        if (profileCover2 != null) {
            // The profile is saved before any view is touched, so the cache is updated even if
            // filling a view later throws.
            AppUtils.saveString(MyApplication.getInstance(), "KEY_PROFILE_COVER", new com.google.gson.Gson().toJson(profileCover2));
            UserSession.cachedProfile = profileCover2;
            PersonalInformationActivity personalInformationActivity = this.activity;
            int i = PersonalInformationActivity.DEFAULT_VALUE;
            ((SimpleDraweeView) personalInformationActivity.findViewCached(R.id.avatar)).setImageURI(profileCover2.getProfilePicture());
            TextView textView = (TextView) this.activity.findViewCached(R.id.phoneNumber);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "phoneNumber");
            // A plus sign is put in front of the stored number, so 60123456789 is shown as
            // +60123456789.
            textView.setText("+" + profileCover2.getPhoneNo());
            ((CustomTextInputLayout) this.activity.findViewCached(R.id.username)).setText(profileCover2.getUsername());
            ((CustomTextInputLayout) this.activity.findViewCached(R.id.email)).setText(profileCover2.getEmail());
            ((EditText) this.activity.findViewCached(R.id.bio)).setText(profileCover2.getBio());
            String gender2 = profileCover2.getGender();
            // Gender matching ignores case, so upper-case and lower-case forms of a Gender value
            // both match; a null or unmatched gender stores null.
            if (gender2 != null && kotlin.text.StringsKt.equals(gender2, Gender.MALE.getValue(), true)) {
                gender = Gender.MALE;
            } else {
                String gender3 = profileCover2.getGender();
                if (gender3 == null || !kotlin.text.StringsKt.equals(gender3, Gender.FEMALE.getValue(), true)) {
                    gender = null;
                } else {
                    gender = Gender.FEMALE;
                }
            }
            personalInformationActivity.selectedGender = gender;
            this.activity.updateGenderText();
            PersonalInformationActivity personalInformationActivity2 = this.activity;
            List<KeyValue> countryOptionList = profileCover2.getCountryOptionList();
            KeyValue keyValue = null;
            // The first option whose key equals the profile's country wins; a null option list or
            // no match leaves selectedCountry null.
            if (countryOptionList != null) {
                Iterator<KeyValue> it = countryOptionList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    KeyValue next = it.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(next.getKey(), profileCover2.getCountry())) {
                        keyValue = next;
                        break;
                    }
                }
            }
            personalInformationActivity2.selectedCountry = keyValue;
            CustomTextInputLayout customTextInputLayout = (CustomTextInputLayout) this.activity.findViewCached(R.id.country);
            KeyValue keyValue2 = this.activity.selectedCountry;
            // Without a matching option the raw country from the profile is shown, so a key absent
            // from the option list still appears in the field.
            if (keyValue2 == null) {
                str2 = profileCover2.getCountry();
            } else {
                str2 = keyValue2.getValue();
            }
            customTextInputLayout.setText(str2);
            PersonalInformationActivity personalInformationActivity3 = this.activity;
            // The birthday is formatted with the Android DateFormat pattern yyyy-MM-dd, a
            // four-digit year with zero-padded month and day; a null birthday leaves
            // selectedBirthday null and passes null to the field.
            if (profileCover2.getBirthday() == null) {
                str = null;
            } else {
                CharSequence format = DateFormat.format("yyyy-MM-dd", profileCover2.getBirthday());
                if (format != null) {
                    str = format.toString();
                } else {
                    str = null;
                }
            }
            personalInformationActivity3.selectedBirthday = str;
            ((CustomTextInputLayout) this.activity.findViewCached(R.id.birthday)).setText(this.activity.selectedBirthday);
        }
    }
}
