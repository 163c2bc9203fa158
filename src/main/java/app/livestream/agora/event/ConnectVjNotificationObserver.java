/*
 * Handles a reply to a VJ connect request. It shows the reply's message, then posts an app-wide
 * event asking for a do-not-disturb connect notification to be sent to the requester, always
 * marked as video. A null reply does nothing.
 */
package app.livestream.agora.event;

import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.NotificationType;
import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.network.response.Transporter;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

public final class ConnectVjNotificationObserver<T> implements androidx.lifecycle.Observer<Transporter> {
    public final LiveStreamActivity.ConnectVjListener callback;

    public ConnectVjNotificationObserver(LiveStreamActivity.ConnectVjListener connectVjListener) {
        this.callback = connectVjListener;
    }

    @Override
    public final void onChanged(Transporter transporter) {
        if (transporter != null) {
            this.callback.activity.showMessage(transporter.getMessage());
            // The recipient is the sender of the link request held by the listener, not anyone
            // named in the reply.
            String sender = this.callback.linkConnector.getSender();
            NotificationType notificationType = NotificationType.DO_NOT_DISTURB_CONNECTVJ;
            Boolean isVideo = Boolean.TRUE;
            Intent intent = new Intent();
            intent.putExtra("INTENT_TYPE", notificationType);
            intent.putExtra("INTENT_TO_ACCOUNT", sender);
            // isVideo is fixed to true, so INTENT_IS_VIDEO is always added here with the value
            // true.
            if (kotlin.jvm.internal.Intrinsics.areEqual(isVideo, Boolean.TRUE)) {
                intent.putExtra("INTENT_IS_VIDEO", true);
            }
            AppUtils.postEvent(new EventMessage(EventBusAction.SEND_NOTIFICATION, intent));
        }
    }
}
