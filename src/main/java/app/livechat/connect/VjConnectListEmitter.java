package app.livechat.connect;

import android.content.Intent;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.NotificationType;
import com.dravavel.whalelivestream.network.response.VjConnect;

import java.util.ArrayList;
import java.util.Iterator;

import p2.r.c.Intrinsics;

public final class VjConnectListEmitter<T> implements n2.b.e<ArrayList<VjConnect>> {
    public final ArrayList list;

    // Sends a cancel notification to every connected VJ, then emits the list
    @Override
    public final void a(n2.b.f<? super ArrayList<VjConnect>> observableSource) {
        Intrinsics.e(observableSource, "observableSource");
        // Each entry must be non-null, because a null element throws when its account id is read.
        // An empty list sends no notifications and is still emitted.
        Iterator it = this.list.iterator();
        while (it.hasNext()) {
            VjConnect vjConnect = (VjConnect) it.next();
            String yunXinAccountId = vjConnect.getYunXinAccountId();
            NotificationType notificationType = NotificationType.CANCEL_CONNECTVJ;
            Boolean bool = Boolean.TRUE;
            Intrinsics.e(notificationType, "type");
            Intent intent = new Intent();
            intent.putExtra("INTENT_TYPE", notificationType);
            intent.putExtra("INTENT_TO_ACCOUNT", yunXinAccountId);
            // This comparison is always true, so every notification carries the video flag.
            if (Intrinsics.a(bool, Boolean.TRUE)) {
                intent.putExtra("INTENT_IS_VIDEO", bool.booleanValue());
            }
            AppUtils.postEvent(new EventMessage(EventBusAction.SEND_NOTIFICATION, intent));
        }
        ((n2.b.f) observableSource).d(this.list);
        observableSource.b();
    }

    public VjConnectListEmitter(ArrayList arrayList) {
        this.list = arrayList;
    }
}
