package app.me.kyc.actions;

import android.os.Bundle;

import app.dialog.BirthdayDialog;

import com.dravavel.whalelivestream.module.me.activity.PersonalInformationActivity;

/**
 * Opens BirthdayDialog seeded under INTENT_OBJECT with the current selectedBirthday; the picked
 * date comes back through BirthdayPickerListener.
 */
public final class PersonalInfoBirthdayAction extends p2.r.c.j implements p2.r.b.a<p2.l> {
    public final PersonalInformationActivity activity;

    @Override
    public p2.l invoke() {
        String str = this.activity.selectedBirthday;
        BirthdayDialog birthdayDialog = new BirthdayDialog();
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_OBJECT", str);
        birthdayDialog.C0(bundle);
        birthdayDialog.listener = new BirthdayPickerListener(this);
        birthdayDialog.R0(this.activity.p(), BirthdayDialog.class.getSimpleName());
        return p2.l.a;
    }

    public PersonalInfoBirthdayAction(PersonalInformationActivity personalInformationActivity) {
        super(0);
        this.activity = personalInformationActivity;
    }
}
