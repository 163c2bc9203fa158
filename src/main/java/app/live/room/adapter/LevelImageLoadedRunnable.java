/*
 * Runs on the UI thread after a level image has loaded. It puts true for the model's level URL
 * into the adapter's imageLoadedCache and requests a rebind of this holder's row.
 */
package app.live.room.adapter;

import com.dravavel.whalelivestream.model.message.CustomMessageModel;

import java.util.Map;

public final class LevelImageLoadedRunnable implements Runnable {
    public final LevelImageTarget owner;

    public LevelImageLoadedRunnable(LevelImageTarget levelImageTarget) {
        this.owner = levelImageTarget;
    }

    @Override
    public final void run() {
        Map<String, Boolean> map = this.owner.owner.adapter.imageLoadedCache;
        CustomMessageModel customMessageModel = this.owner.model;
        String str = null;
        if (customMessageModel != null) {
            str = customMessageModel.getLevelURL();
        }
        // A missing model stores the flag under a null key.
        map.put(str, Boolean.TRUE);
        this.owner.owner.adapter.notifyItemChanged(this.owner.owner.getAdapterPosition());
    }
}
