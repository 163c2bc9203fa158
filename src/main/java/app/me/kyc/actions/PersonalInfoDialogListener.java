/*
 * Handles the choice in the profile photo source dialog: item 0 opens the camera and item 1 the
 * gallery through static PersonalInformationActivity helpers; any other index, such as a button
 * id, does nothing.
 */
package app.me.kyc.actions;

import android.content.DialogInterface;

import com.dravavel.whalelivestream.module.me.activity.PersonalInformationActivity;

public final class PersonalInfoDialogListener implements DialogInterface.OnClickListener {
    public final PersonalInformationActivity activity;

    public PersonalInfoDialogListener(PersonalInformationActivity personalInformationActivity) {
        this.activity = personalInformationActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (i != 0) {
            if (i == 1) {
                PersonalInformationActivity.launchGallery(this.activity);
            }
        } else {
            PersonalInformationActivity.launchCamera(this.activity);
        }
    }
}
