/*
 * Adds up the value of all received gifts and hands the total to TotalPointUpdater on the UI
 * thread. Each gift adds its price times its quantity, and a null price or quantity counts as
 * zero.
 */
package app.livestream.agora.event;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.model.livestream.VJLiveInfoModel;
import com.dravavel.whalelivestream.network.response.Gift;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Ref;

public final class GiftTotalCalculator implements Runnable {

    public final LiveStreamActivity activity;

    public GiftTotalCalculator(LiveStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        VJLiveInfoModel broadcastMode = activity.liveInfoModel;
        // With no live-info model or no gift list, nothing is posted and the shown total stays as
        // it was.
        if (broadcastMode != null) {
            ArrayList<Gift> gift = broadcastMode.getReceivedGift();
            if (gift != null) {
                // The sum is kept in a DoubleRef so that this same holder can be given to the
                // updater.
                Ref.DoubleRef doubleRef = new Ref.DoubleRef();
                doubleRef.element = 0.0;
                Iterator<Gift> iterator = gift.iterator();
                while (iterator.hasNext()) {
                    Gift next = iterator.next();
                    Double price = next.getPrice();
                    Integer quantity = next.getQuantity();
                    // Example: price 2.5 with quantity 4 adds 10.0, and a gift with a null
                    // quantity adds 0.0.
                    double d = (price != null ? price.doubleValue() : 0.0) * (quantity != null ? quantity.intValue() : 0);
                    doubleRef.element += d;
                }
                this.activity.runOnUiThread(new TotalPointUpdater(doubleRef, this));
            }
        }
    }
}
