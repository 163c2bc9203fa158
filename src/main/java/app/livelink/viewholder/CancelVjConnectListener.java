/*
 * Cancel-button handler for one VjConnect row. Through the static VjConnectViewHolder.listener it
 * reaches the list fragment's connectList and removes the entry by member id. It then posts a
 * SEND_NOTIFICATION event that tells that VJ's account the connect request is cancelled. Nothing
 * happens when no listener is set.
 */
package app.livelink.viewholder;

import android.content.Intent;
import android.view.View;

import app.event.EventMessage;
import app.livestream.dialog.VjConnectListFragment;
import app.media.LiveLinkRequests;
import app.ui.callback.AppUtils;
import app.ui.callback.TypedCallbackTertiary;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.NotificationType;
import com.dravavel.whalelivestream.network.response.VjConnect;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelVjConnectListener extends Lambda implements Function1 {
    public final VjConnectViewHolder holder;
    public final VjConnect connect;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        TypedCallbackTertiary<VjConnect> typedCallbackTertiary = VjConnectViewHolder.listener;
        if (typedCallbackTertiary != null) {
            VjConnect vjConnect = this.connect;
            this.holder.getAdapterPosition();
            // The listener must be a VjConnectListFragment.VjConnectCallback; any other
            // TypedCallbackTertiary makes this cast throw ClassCastException.
            ArrayList<VjConnect> connectList = ((VjConnectListFragment.VjConnectCallback) typedCallbackTertiary).fragment.connectList;
            // A null connectList skips removal, but the notification below is still sent. A null
            // connect passes a null member id.
            if (connectList != null) {
                LiveLinkRequests.removeVJConnectRequest(connectList, vjConnect != null ? vjConnect.getMemberId() : null);
            }
            String accountId = vjConnect != null ? vjConnect.getYunXinAccountId() : null;
            NotificationType notificationType = NotificationType.CANCEL_CONNECTVJ;
            Boolean bool = Boolean.TRUE;
            Intrinsics.checkNotNullParameter(notificationType, "type");
            Intent intent = new Intent();
            intent.putExtra("INTENT_TYPE", notificationType);
            intent.putExtra("INTENT_TO_ACCOUNT", accountId);
            // The same Boolean is compared with itself, so INTENT_IS_VIDEO is always put as true.
            if (Intrinsics.areEqual(bool, bool)) {
                intent.putExtra("INTENT_IS_VIDEO", true);
            }
            // The intent carries the type, the target account (null if connect is null) and the
            // video flag.
            AppUtils.postEvent(new EventMessage(EventBusAction.SEND_NOTIFICATION, intent));
        }
        return Unit.INSTANCE;
    }

    public CancelVjConnectListener(VjConnectViewHolder vjConnectViewHolder, VjConnect vjConnect) {
        super(1);
        this.holder = vjConnectViewHolder;
        this.connect = vjConnect;
    }
}
