/*
 * Request-button handler for one VjConnect row. When the static VjConnectViewHolder.listener is
 * set, it upserts the connect into the list fragment's connectList by member id and broadcasts the
 * updated list. It then sends a REQUEST_CONNECTVJ notification to that VJ's account. With no
 * listener, the tap does nothing.
 */
package app.livelink.viewholder;

import android.content.Intent;
import android.view.View;

import app.event.EventMessage;
import app.livestream.dialog.VjConnectListFragment;
import app.ui.callback.AppUtils;
import app.ui.callback.TypedCallbackTertiary;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.NotificationType;
import com.dravavel.whalelivestream.network.response.VjConnect;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequestVjConnectListener extends Lambda implements Function1 {
    public final VjConnectViewHolder holder;
    public final VjConnect connect;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        TypedCallbackTertiary<VjConnect> typedCallbackTertiary = VjConnectViewHolder.listener;
        if (typedCallbackTertiary != null) {
            VjConnect vjConnect = this.connect;
            this.holder.getAdapterPosition();
            // The listener must be a VjConnectListFragment.VjConnectCallback. The list is the
            // fragment's own object, so the changes below alter it in place.
            ArrayList<VjConnect> connectList = ((VjConnectListFragment.VjConnectCallback) typedCallbackTertiary).fragment.connectList;
            if (connectList != null) {
                Intrinsics.checkNotNullParameter(connectList, "$this$addVJConnectRequest");
                if (vjConnect != null) {
                    // Replace the entry with the same member id, or append the request
                    Iterator<VjConnect> iterator = connectList.iterator();
                    Object found;
                    String memberId;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        // List entries with a null member id compare as the empty string, but the
                        // request's id is not converted. A request with a null id therefore never
                        // matches and is appended.
                        memberId = ((VjConnect) found).getMemberId();
                        if (memberId == null) {
                            memberId = "";
                        }
                    } while (!Intrinsics.areEqual(memberId, vjConnect.getMemberId()));
                    // Example: for the list [A id "7", B id "9"] and a request with id "9", B is
                    // found, indexOf gives 1 and set replaces it. A request with id "5" finds
                    // nothing and is added at the end.
                    VjConnect existing = (VjConnect) found;
                    if (existing == null) {
                        connectList.add(vjConnect);
                    } else {
                        int indexOf = connectList.indexOf(existing);
                        if (indexOf != -1) {
                            connectList.set(indexOf, vjConnect);
                        }
                    }
                    Intent listIntent = new Intent();
                    // The whole list goes into the intent, and this event is posted only when both
                    // connectList and connect are non-null.
                    listIntent.putExtra("INTENT_OBJECT_LIST", connectList);
                    AppUtils.postEvent(new EventMessage(EventBusAction.UPDATED_CONNECT_WITH_VJ_LIST, listIntent));
                }
            }
            String accountId = vjConnect != null ? vjConnect.getYunXinAccountId() : null;
            NotificationType notificationType = NotificationType.REQUEST_CONNECTVJ;
            Boolean bool = Boolean.TRUE;
            Intrinsics.checkNotNullParameter(notificationType, "type");
            Intent intent = new Intent();
            intent.putExtra("INTENT_TYPE", notificationType);
            intent.putExtra("INTENT_TO_ACCOUNT", accountId);
            // Comparing the Boolean with itself is always true, so INTENT_IS_VIDEO is always put
            // as true.
            if (Intrinsics.areEqual(bool, bool)) {
                intent.putExtra("INTENT_IS_VIDEO", true);
            }
            AppUtils.postEvent(new EventMessage(EventBusAction.SEND_NOTIFICATION, intent));
        }
        return Unit.INSTANCE;
    }

    public RequestVjConnectListener(VjConnectViewHolder vjConnectViewHolder, VjConnect vjConnect) {
        super(1);
        this.holder = vjConnectViewHolder;
        this.connect = vjConnect;
    }
}
