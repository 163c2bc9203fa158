/*
 * RxJava ObservableSource over a fixed list of VjConnect entries. Each subscription walks the
 * list, posts one CANCEL_CONNECTVJ notification event per entry, then emits the whole list once
 * and completes. The work happens inside subscribe, so subscribing twice posts every notification
 * twice.
 */
package app.livechat.connect;

import android.content.Intent;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.NotificationType;
import com.dravavel.whalelivestream.network.response.VjConnect;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class VjConnectListEmitter<T> implements io.reactivex.ObservableSource<ArrayList<VjConnect>> {
    public final ArrayList list;

    // Sends a cancel notification to every connected VJ, then emits the list
    @Override
    public final void subscribe(io.reactivex.Observer<? super ArrayList<VjConnect>> observableSource) {
        Intrinsics.checkNotNullParameter(observableSource, "observableSource");
        Iterator it = this.list.iterator();
        while (it.hasNext()) {
            VjConnect vjConnect = (VjConnect) it.next();
            // The account id is sent as-is, so a null id is still placed in the intent.
            String yunXinAccountId = vjConnect.getYunXinAccountId();
            NotificationType notificationType = NotificationType.CANCEL_CONNECTVJ;
            Boolean bool = Boolean.TRUE;
            Intrinsics.checkNotNullParameter(notificationType, "type");
            Intent intent = new Intent();
            intent.putExtra("INTENT_TYPE", notificationType);
            intent.putExtra("INTENT_TO_ACCOUNT", yunXinAccountId);
            // TRUE always equals TRUE, so every notification carries INTENT_IS_VIDEO set to true.
            if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                intent.putExtra("INTENT_IS_VIDEO", bool.booleanValue());
            }
            AppUtils.postEvent(new EventMessage(EventBusAction.SEND_NOTIFICATION, intent));
        }
        ((io.reactivex.Observer) observableSource).onNext(this.list);
        observableSource.onComplete();
    }

    public VjConnectListEmitter(ArrayList arrayList) {
        this.list = arrayList;
    }
}
