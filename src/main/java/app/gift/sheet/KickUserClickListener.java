/*
 * Dialog button handler that requests a kick for the profile shown in a ProfileBottomSheet. It
 * builds an Intent carrying the USER_ACTION_KICK notification type and the target's
 * getYunXinAccountId value. It then posts that Intent as a SEND_NOTIFICATION EventMessage. The
 * pressed button index is not checked.
 */
package app.gift.sheet;

import android.content.DialogInterface;
import android.content.Intent;

import app.event.EventMessage;
import app.ui.callback.AppUtils;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.NotificationType;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;

public final class KickUserClickListener implements DialogInterface.OnClickListener {
    public final ProfileBottomSheet host;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ViewProfileCover profileCover = this.host.profileCover;
        // Nothing is posted when the cover or its account id is null, so the click then has no
        // effect.
        if ((profileCover != null ? profileCover.getYunXinAccountId() : null) != null) {
            ViewProfileCover profileCover2 = this.host.profileCover;
            String toAccount = profileCover2 != null ? profileCover2.getYunXinAccountId() : null;
            NotificationType type = NotificationType.USER_ACTION_KICK;
            Boolean isVideo = Boolean.FALSE;
            Intent intent = new Intent();
            // The notification type and the target account go in as the INTENT_TYPE and
            // INTENT_TO_ACCOUNT extras.
            intent.putExtra("INTENT_TYPE", type);
            intent.putExtra("INTENT_TO_ACCOUNT", toAccount);
            if (kotlin.jvm.internal.Intrinsics.areEqual(isVideo, Boolean.TRUE)) {
                intent.putExtra("INTENT_IS_VIDEO", isVideo.booleanValue());
            }
            // The handler only posts the event. Whatever subscribes to SEND_NOTIFICATION does the
            // actual sending.
            AppUtils.postEvent(new EventMessage(EventBusAction.SEND_NOTIFICATION, intent));
        }
    }

    public KickUserClickListener(ProfileBottomSheet profileBottomSheet) {
        this.host = profileBottomSheet;
    }
}
