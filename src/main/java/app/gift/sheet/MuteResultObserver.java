/*
 * Observer for a result on a ProfileBottomSheet that may lead to a mute or unmute notification.
 * Each non-null ViewProfileCover is shown as a toast and replaces the sheet's profileCover. Then,
 * if the cover has a YunXin account id, the action type fixed at construction picks a
 * USER_ACTION_MUTE or USER_ACTION_UNMUTE notification, which is posted as a SEND_NOTIFICATION
 * EventMessage.
 */
package app.gift.sheet;

import android.content.Intent;

import app.event.EventMessage;
import app.ui.callback.AppUtils;
import com.dravavel.whalelivestream.enumtype.ActionOptionType;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.NotificationType;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;

public final class MuteResultObserver<T> implements androidx.lifecycle.Observer {
    /**
     * Set once at construction and read only after a result arrives, to choose which notification
     * to send.
     */
    public final ActionOptionType actionType;
    public final ProfileBottomSheet fragment;

    public MuteResultObserver(ProfileBottomSheet profileBottomSheet, ActionOptionType actionOptionType) {
        this.fragment = profileBottomSheet;
        this.actionType = actionOptionType;
    }

    @Override
    public void onChanged(Object obj) {
        ViewProfileCover viewProfileCover = (ViewProfileCover) obj;
        // A null result is ignored: no toast is shown and profileCover keeps its previous value.
        if (viewProfileCover != null) {
            String message = viewProfileCover.getMessage();
            // A null message is shown as an empty toast instead of being skipped.
            this.fragment.showToast(message == null ? "" : message);
            // The cover is stored before the notification is built, so the account id read below
            // comes from this new cover.
            this.fragment.profileCover = viewProfileCover;
            // Without an account id there is no notification target, so only the toast and the
            // profile update happen.
            if (viewProfileCover.getYunXinAccountId() != null) {
                int ordinal = this.actionType.ordinal();
                EventMessage eventMessage;
                // ActionOptionType positions 1 and 2 send mute and unmute; any other action sends nothing
                if (ordinal == 1) {
                    ViewProfileCover profileCover = this.fragment.profileCover;
                    String toAccount = profileCover != null ? profileCover.getYunXinAccountId() : null;
                    NotificationType type = NotificationType.USER_ACTION_MUTE;
                    Boolean isVideo = Boolean.FALSE;
                    Intent intent = new Intent();
                    intent.putExtra("INTENT_TYPE", type);
                    intent.putExtra("INTENT_TO_ACCOUNT", toAccount);
                    if (kotlin.jvm.internal.Intrinsics.areEqual(isVideo, Boolean.TRUE)) {
                        intent.putExtra("INTENT_IS_VIDEO", false);
                    }
                    eventMessage = new EventMessage(EventBusAction.SEND_NOTIFICATION, intent);
                } else if (ordinal == 2) {
                    ViewProfileCover profileCover = this.fragment.profileCover;
                    String toAccount = profileCover != null ? profileCover.getYunXinAccountId() : null;
                    NotificationType type = NotificationType.USER_ACTION_UNMUTE;
                    Boolean isVideo = Boolean.FALSE;
                    Intent intent = new Intent();
                    intent.putExtra("INTENT_TYPE", type);
                    intent.putExtra("INTENT_TO_ACCOUNT", toAccount);
                    if (kotlin.jvm.internal.Intrinsics.areEqual(isVideo, Boolean.TRUE)) {
                        intent.putExtra("INTENT_IS_VIDEO", false);
                    }
                    eventMessage = new EventMessage(EventBusAction.SEND_NOTIFICATION, intent);
                } else {
                    // Returning here skips postEvent, because no event was built for this action
                    // type.
                    return;
                }
                AppUtils.postEvent(eventMessage);
            }
        }
    }
}
