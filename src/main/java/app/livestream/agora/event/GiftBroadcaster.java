/*
 * Posted to the UI thread after GiftMerger has changed the received-gift list. It publishes the
 * current list as an event-bus message so that subscribers can refresh.
 */
package app.livestream.agora.event;

import android.content.Intent;

import app.event.EventMessage;
import app.ui.callback.AppUtils;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.model.livestream.VJLiveInfoModel;

public final class GiftBroadcaster implements Runnable {
    public final GiftMerger owner;

    public GiftBroadcaster(GiftMerger merger) {
        this.owner = merger;
    }

    @Override
    public final void run() {
        Intent intent = new Intent();
        VJLiveInfoModel vJLiveInfoModel = owner.owner.activity.liveInfoModel;
        // If there is no live-info model, the event is still posted, with a null list extra.
        intent.putExtra("INTENT_OBJECT_LIST", vJLiveInfoModel != null ? vJLiveInfoModel.getReceivedGift() : null);
        AppUtils.postEvent(new EventMessage(EventBusAction.UPDATED_GIFT_RECEIVED, intent));
    }

}
