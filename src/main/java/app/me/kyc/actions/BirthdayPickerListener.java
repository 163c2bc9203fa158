/*
 * Receives the date picked in the birthday dialog that PersonalInfoBirthdayAction opens, stores it
 * as the activity's selectedBirthday and shows it in the birthday field.
 */
package app.me.kyc.actions;

import app.ui.callback.ItemSelectionCallback;

import com.dravavel.whalelivestream.module.me.activity.PersonalInformationActivity;
import com.dravavel.whalelivestream.utils.ui.CustomTextInputLayout;
import com.whalemediamy.whalelive.R;

public final class BirthdayPickerListener implements ItemSelectionCallback {
    public final PersonalInfoBirthdayAction handler;

    public BirthdayPickerListener(PersonalInfoBirthdayAction personalInfoBirthdayAction) {
        this.handler = personalInfoBirthdayAction;
    }

    /**
     * The picked item is cast to String, so the dialog must pass a String; the index is ignored.
     */
    @Override // app.ui.callback.ItemSelectionCallback
    public void onItemSelected(Object obj, int i) {
        String str = (String) obj;
        PersonalInformationActivity personalInformationActivity = this.handler.activity;
        personalInformationActivity.selectedBirthday = str;
        ((CustomTextInputLayout) personalInformationActivity.findViewCached(R.id.birthday)).setText(this.handler.activity.selectedBirthday);
    }
}
