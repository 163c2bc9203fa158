/*
 * Runs on the UI thread once a gift image has loaded. It flags the gift's image URL as loaded in
 * the adapter's imageLoadedCache, then notifies the adapter that this holder's row changed, which
 * triggers a rebind.
 */
package app.live.room.adapter;

import com.dravavel.whalelivestream.model.message.CustomMessageModel;
import com.dravavel.whalelivestream.network.response.Gift;

import java.util.Map;

public final class GiftImageLoadedRunnable implements Runnable {
    public final GiftImageTarget owner;

    public GiftImageLoadedRunnable(GiftImageTarget giftImageTarget) {
        this.owner = giftImageTarget;
    }

    @Override
    public final void run() {
        Map<String, Boolean> map = this.owner.owner.adapter.imageLoadedCache;
        CustomMessageModel customMessageModel = this.owner.model;
        String str = null;
        // The key is the gift's image URL, or null when the model is missing or has no gift.
        Gift gift = customMessageModel == null ? null : customMessageModel.getGift();
        if (gift != null) {
            str = gift.getImageUrl();
        }
        map.put(str, Boolean.TRUE);
        this.owner.owner.adapter.notifyItemChanged(this.owner.owner.getAdapterPosition());
    }
}
