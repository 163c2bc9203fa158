/*
 * Observes the LiveData result of accepting a VJ connect request. When a non-null Transporter
 * arrives, it posts a SEND_NOTIFICATION event whose intent carries the ACCEPT_CONNECTVJ type, the
 * request's sender as target account and a video flag. It then removes that sender's entry from
 * the owning fragment's connectRequests list through LiveLinkRequests.removeRequest, tagged with
 * UPDATED_VJ_CONNECT_REQUEST_LIST.
 */
package app.livestream.dialog;

import android.content.Intent;

import app.event.EventMessage;
import app.media.LiveLinkRequests;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.NotificationType;
import com.dravavel.whalelivestream.model.message.LiveLinkConnectorModel;
import com.dravavel.whalelivestream.network.response.Transporter;

import java.util.ArrayList;

/** Handles the result of accepting a VJ connect request. */
public final class ConnectRequestObserver<T> implements androidx.lifecycle.Observer {

    /**
     * Reached through to the fragment whose pending list is trimmed.
     */
    public final VjConnectRequestFragment.RequestCallback callback;
    /**
     * May be null; the sender then sent in the notification and used for removal is null as well.
     */
    public final LiveLinkConnectorModel model;

    public ConnectRequestObserver(VjConnectRequestFragment.RequestCallback callback, LiveLinkConnectorModel liveLinkConnectorModel) {
        this.callback = callback;
        this.model = liveLinkConnectorModel;
    }

    @Override
    public void onChanged(Object o) {
        // The cast fails if the LiveData emits anything but a Transporter; a null value only skips
        // the notification.
        Transporter transporter = (Transporter) o;
        if (transporter != null) {
            LiveLinkConnectorModel liveLinkConnectorModel = this.model;
            String sender = liveLinkConnectorModel != null ? liveLinkConnectorModel.getSender() : null;
            NotificationType notificationType = NotificationType.ACCEPT_CONNECTVJ;
            Boolean bool = Boolean.TRUE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationType, "type");
            Intent intent = new Intent();
            intent.putExtra("INTENT_TYPE", notificationType);
            intent.putExtra("INTENT_TO_ACCOUNT", sender);
            // Both sides are the same Boolean, so INTENT_IS_VIDEO is always put as true.
            if (kotlin.jvm.internal.Intrinsics.areEqual(bool, bool)) {
                intent.putExtra("INTENT_IS_VIDEO", true);
            }
            AppUtils.postEvent(new EventMessage(EventBusAction.SEND_NOTIFICATION, intent));
        }
        // The request is removed from the pending list whether or not the accept succeeded
        ArrayList<LiveLinkConnectorModel> arrayList = this.callback.fragment.connectRequests;
        // Null when the fragment received no INTENT_VJ_CONNECT_REQUEST_LIST argument; nothing is
        // removed then.
        if (arrayList != null) {
            LiveLinkConnectorModel liveLinkConnectorModel2 = this.model;
            LiveLinkRequests.removeRequest(arrayList, liveLinkConnectorModel2 != null ? liveLinkConnectorModel2.getSender() : null, EventBusAction.UPDATED_VJ_CONNECT_REQUEST_LIST, true);
        }
    }
}
