/*
 * Forwards a click on a dialog button to the profile sheet's mute action, passing the action type
 * captured at construction.
 */
package app.gift.sheet;

import android.content.DialogInterface;

import com.dravavel.whalelivestream.enumtype.ActionOptionType;

/**
 *
 * @property fragment 用户资料对话框
 * @property actionType 用户行为类型
 */
public final class ActionOptionClickListener implements DialogInterface.OnClickListener {

    public final ProfileBottomSheet fragment;

    public final ActionOptionType actionType;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.muteUser(actionType);
    }

    public ActionOptionClickListener(ProfileBottomSheet fragment, ActionOptionType actionType) {
        this.fragment = fragment;
        this.actionType = actionType;
    }
}
