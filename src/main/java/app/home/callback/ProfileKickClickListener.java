/*
 * Sends a kick notification for the viewed profile when the dialog button wired to this listener
 * is clicked. It reads the cover's YunXin account id, and only when one is present does it build
 * an intent with the notification type and target account and post it as a SEND_NOTIFICATION
 * event. With no cover or no id, nothing is posted.
 */
package app.home.callback;

import android.content.DialogInterface;
import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.NotificationType;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;

import app.event.EventMessage;
import app.ui.callback.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileKickClickListener implements DialogInterface.OnClickListener {

    public final ProfileActivity activity;

    public ProfileKickClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ViewProfileCover profileCover = activity.profileCover;

        // The which argument is not checked, so a click on any button proceeds.
        if ((profileCover != null ? profileCover.getYunXinAccountId() : null) != null) {
            ViewProfileCover profileCover1 = activity.profileCover;
            String yunXinAccountId = profileCover1 != null ? profileCover1.getYunXinAccountId() : null;

            sendNotification(NotificationType.USER_ACTION_KICK, yunXinAccountId);
        }
    }

    private void sendNotification(NotificationType type, String yunXinAccountId) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_TYPE", type);
        // Because isVideo is false, the INTENT_IS_VIDEO extra is not added, and the intent carries
        // only the type and the target account.
        Boolean isVideo = false;
        intent.putExtra("INTENT_TO_ACCOUNT", yunXinAccountId);
        if (Intrinsics.areEqual(isVideo, Boolean.TRUE)) {
            intent.putExtra("INTENT_IS_VIDEO", isVideo.booleanValue());
        }
        AppUtils.postEvent(new EventMessage(EventBusAction.SEND_NOTIFICATION, intent));
    }
}
