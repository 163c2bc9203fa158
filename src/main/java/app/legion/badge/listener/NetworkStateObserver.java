/*
 * Forwards each network-state update from the observed LiveData to the activity's adapter through
 * setNetworkState. While the adapter is still null, the update is dropped, not kept for later.
 */
package app.legion.badge.listener;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.module.legion_badge.activity.LegionFanBadgeActivity;

import l2.b.a.n.paging.PagedAdapter;

import androidx.lifecycle.Observer;

public final class NetworkStateObserver<T> implements Observer {
    public final LegionFanBadgeActivity activity;

    public NetworkStateObserver(LegionFanBadgeActivity legionFanBadgeActivity) {
        this.activity = legionFanBadgeActivity;
    }

    @Override
    public void onChanged(Object o) {
        // A null value is cast without error and passed on as null.
        NetworkState networkState = (NetworkState) o;
        PagedAdapter pagedAdapter = this.activity.adapter;
        if (pagedAdapter != null) {
            pagedAdapter.setNetworkState(networkState);
        }
    }
}
