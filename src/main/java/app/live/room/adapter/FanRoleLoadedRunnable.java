/*
 * Runs on the holder's UI thread once the fan-role image has loaded. It marks the model's fan-role
 * URL as loaded in the adapter's imageLoadedCache, then asks the adapter to rebind this holder's
 * row.
 */
package app.live.room.adapter;

import com.dravavel.whalelivestream.model.message.CustomMessageModel;

import java.util.Map;

public final class FanRoleLoadedRunnable implements Runnable {
    public final FanRoleTarget owner;

    public FanRoleLoadedRunnable(FanRoleTarget fanRoleTarget) {
        this.owner = fanRoleTarget;
    }

    @Override
    public final void run() {
        Map<String, Boolean> map = this.owner.owner.adapter.imageLoadedCache;
        CustomMessageModel customMessageModel = this.owner.model;
        String str = null;
        if (customMessageModel != null) {
            str = customMessageModel.getFanRoleURL();
        }
        // With no model, the key is null.
        map.put(str, Boolean.TRUE);
        // getAdapterPosition gives the row's current position, which can differ from the position
        // it was bound at.
        this.owner.owner.adapter.notifyItemChanged(this.owner.owner.getAdapterPosition());
    }
}
