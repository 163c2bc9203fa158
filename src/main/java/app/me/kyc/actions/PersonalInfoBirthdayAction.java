/*
 * Opens the birthday picker filled in with the activity's current selectedBirthday, and routes the
 * pick back through BirthdayPickerListener.
 */
package app.me.kyc.actions;

import android.os.Bundle;

import app.dialog.BirthdayDialog;

import com.dravavel.whalelivestream.module.me.activity.PersonalInformationActivity;

public final class PersonalInfoBirthdayAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final PersonalInformationActivity activity;

    /**
     * The current value, which may be null, is passed under INTENT_OBJECT; the listener is set as
     * a field after the arguments, and the dialog is tagged in the fragment manager with its
     * simple class name.
     */
    @Override
    public kotlin.Unit invoke() {
        String str = this.activity.selectedBirthday;
        BirthdayDialog birthdayDialog = new BirthdayDialog();
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_OBJECT", str);
        birthdayDialog.setArguments(bundle);
        birthdayDialog.listener = new BirthdayPickerListener(this);
        birthdayDialog.show(this.activity.getSupportFragmentManager(), BirthdayDialog.class.getSimpleName());
        return kotlin.Unit.INSTANCE;
    }

    public PersonalInfoBirthdayAction(PersonalInformationActivity personalInformationActivity) {
        super(0);
        this.activity = personalInformationActivity;
    }
}
