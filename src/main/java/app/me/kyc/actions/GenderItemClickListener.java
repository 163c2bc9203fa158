/*
 * Maps a tap in the gender popup to a Gender, stores it as the activity's selectedGender,
 * refreshes the gender text and closes the popup.
 */
package app.me.kyc.actions;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.dravavel.whalelivestream.enumtype.Gender;
import com.dravavel.whalelivestream.module.me.activity.PersonalInformationActivity;

public final class GenderItemClickListener implements AdapterView.OnItemClickListener {
    public final PersonalInformationActivity activity;
    public final PopupWindow popup;

    public GenderItemClickListener(PersonalInformationActivity personalInformationActivity, PopupWindow popupWindow) {
        this.activity = personalInformationActivity;
        this.popup = popupWindow;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Gender gender;
        PersonalInformationActivity personalInformationActivity = this.activity;
        // Row 0 maps to MALE and row 1 to FEMALE; any other index stores null and clears the
        // choice, so the popup rows must stay in this order.
        if (i != 0) {
            if (i != 1) {
                gender = null;
            } else {
                gender = Gender.FEMALE;
            }
        } else {
            gender = Gender.MALE;
        }
        personalInformationActivity.selectedGender = gender;
        this.activity.updateGenderText();
        this.popup.dismiss();
    }
}
