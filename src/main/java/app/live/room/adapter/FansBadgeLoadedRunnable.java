/*
 * Runs on the UI thread once a fans badge has loaded. It records the model's badge URL as loaded
 * in the adapter's shared imageLoadedCache and asks for this holder's row to be rebound at its
 * current adapter position.
 */
package app.live.room.adapter;

import com.dravavel.whalelivestream.model.message.CustomMessageModel;

import java.util.Map;

public final class FansBadgeLoadedRunnable implements Runnable {
    public final FansBadgeTarget owner;

    public FansBadgeLoadedRunnable(FansBadgeTarget fansBadgeTarget) {
        this.owner = fansBadgeTarget;
    }

    @Override
    public final void run() {
        Map<String, Boolean> map = this.owner.owner.adapter.imageLoadedCache;
        CustomMessageModel customMessageModel = this.owner.model;
        String str = null;
        if (customMessageModel != null) {
            str = customMessageModel.getFansBadgeURL();
        }
        // If there is no model, true is stored under a null key.
        map.put(str, Boolean.TRUE);
        this.owner.owner.adapter.notifyItemChanged(this.owner.owner.getAdapterPosition());
    }
}
