/*
 * A dialog button handler that ends a co-host link. It posts an app-wide send-notification event
 * of the connect-disconnect type, addressed to the connector's sender and flagged as video when
 * the connector is in video mode.
 */
package app.livestream.agora.event;

import android.content.DialogInterface;
import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.LiveConnectMode;
import com.dravavel.whalelivestream.enumtype.NotificationType;
import com.dravavel.whalelivestream.model.message.LiveLinkConnectorModel;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

public final class LinkConnectNotifier implements DialogInterface.OnClickListener {
    public final LiveLinkConnectorModel connectModel;

    public LinkConnectNotifier(LiveLinkConnectorModel liveLinkConnectorModel) {
        this.connectModel = liveLinkConnectorModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LiveLinkConnectorModel liveLinkConnectorModel = this.connectModel;
        String mediaType = null;
        // A null connector leaves both the recipient and the media type null. The event is still
        // posted, with no recipient account and no video flag.
        String sender = liveLinkConnectorModel != null ? liveLinkConnectorModel.getSender() : null;
        NotificationType notificationType = NotificationType.CONNECT_DISCONNECT;
        LiveLinkConnectorModel liveLinkConnectorModel2 = this.connectModel;
        if (liveLinkConnectorModel2 != null) {
            mediaType = liveLinkConnectorModel2.getMediaType();
        }
        Boolean isVideo = Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(mediaType, LiveConnectMode.MODE_VIDEO.getValue()));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationType, "type");
        Intent intent = new Intent();
        intent.putExtra("INTENT_TYPE", notificationType);
        intent.putExtra("INTENT_TO_ACCOUNT", sender);
        // The video extra is added only when it is true. A voice link therefore carries no
        // INTENT_IS_VIDEO extra at all and is told apart by that extra's absence.
        if (kotlin.jvm.internal.Intrinsics.areEqual(isVideo, Boolean.TRUE)) {
            intent.putExtra("INTENT_IS_VIDEO", isVideo.booleanValue());
        }
        EventMessage eventMessage = new EventMessage(EventBusAction.SEND_NOTIFICATION, intent);
        AppUtils.postEvent(eventMessage);
    }
}
