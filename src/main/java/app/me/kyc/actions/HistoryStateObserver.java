/*
 * Forwards every NetworkState emitted for the history screen to the activity's PagedAdapter
 * through setNetworkState; while the adapter field is null, the state is dropped rather than kept
 * for later.
 */
package app.me.kyc.actions;

import l2.b.a.n.paging.PagedAdapter;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.module.me.activity.HistoryActivity;

public final class HistoryStateObserver<T> implements androidx.lifecycle.Observer<NetworkState> {
    public final HistoryActivity activity;

    @Override
    public void onChanged(NetworkState networkState) {
        PagedAdapter pagedAdapter = this.activity.adapter;
        if (pagedAdapter != null) {
            pagedAdapter.setNetworkState(networkState);
        }
    }

    public HistoryStateObserver(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }
}
