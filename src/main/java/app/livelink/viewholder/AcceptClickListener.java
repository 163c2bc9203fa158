/*
 * Click handler for a connect request row. It reports the model it was built with to the
 * ConnectorCallback stored statically on LiveLinkRequestViewHolder, which is read at click time
 * rather than at bind time.
 */
package app.livelink.viewholder;

import android.view.View;

import app.ui.callback.ConnectorCallback;

import com.dravavel.whalelivestream.model.message.LiveLinkConnectorModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AcceptClickListener extends Lambda implements Function1 {
    public final LiveLinkConnectorModel model;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ConnectorCallback connectorCallback = LiveLinkRequestViewHolder.listener;
        // While no callback is registered, the click is ignored.
        if (connectorCallback != null) {
            connectorCallback.onAccept(this.model);
        }
        return Unit.INSTANCE;
    }

    public AcceptClickListener(LiveLinkConnectorModel liveLinkConnectorModel) {
        super(1);
        this.model = liveLinkConnectorModel;
    }
}
