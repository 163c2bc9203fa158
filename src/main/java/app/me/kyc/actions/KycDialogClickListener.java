/*
 * Handles the choice in the KYC photo source dialog: item 0 opens the camera and item 1 the
 * gallery, both through static KYCActivity helpers.
 */
package app.me.kyc.actions;

import android.content.DialogInterface;

import com.dravavel.whalelivestream.module.me.activity.KYCActivity;

public final class KycDialogClickListener implements DialogInterface.OnClickListener {
    public final KYCActivity activity;

    public KycDialogClickListener(KYCActivity kYCActivity) {
        this.activity = kYCActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any other index, such as a button id, is ignored.
        if (i != 0) {
            if (i == 1) {
                KYCActivity.openGallery(this.activity);
            }
        } else {
            KYCActivity.openCamera(this.activity);
        }
    }
}
