package app.livelink.viewholder;

import android.view.View;

import app.ui.callback.ConnectorCallback;

import com.dravavel.whalelivestream.model.message.LiveLinkConnectorModel;

import p2.Unit;
import p2.r.b.Function1;
import p2.r.c.Intrinsics;
import p2.r.c.Lambda;

/**
 * Click handler that reports its model as removed through the static LiveLinkRequestViewHolder
 * listener. It does nothing while that listener is null.
 */
public final class RejectClickListener extends Lambda implements Function1 {
    public final LiveLinkConnectorModel model;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.e((View) obj, "it");
        ConnectorCallback connectorCallback = LiveLinkRequestViewHolder.listener;
        if (connectorCallback != null) {
            connectorCallback.onConnectorRemoved(this.model);
        }
        return Unit.a;
    }

    public RejectClickListener(LiveLinkConnectorModel model) {
        super(1);
        this.model = model;
    }
}
