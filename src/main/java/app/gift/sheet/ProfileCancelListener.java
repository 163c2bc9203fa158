/*
 * Any click on the dialog button it is attached to calls blockUser on the profile sheet. Which
 * button was pressed isn't checked.
 */
package app.gift.sheet;

import android.content.DialogInterface;

/**
 * 确认后屏蔽用户
 *
 * @property fragment 用户资料对话框
 */
public final class ProfileCancelListener implements DialogInterface.OnClickListener {

    public final ProfileBottomSheet fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.blockUser();
    }

    public ProfileCancelListener(ProfileBottomSheet ProfileBottomSheet) {
        this.fragment = ProfileBottomSheet;
    }
}
