/*
 * Forwards each emitted network state to the live records adapter.
 */
package app.signing.guild;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.module.vjcenter.activity.LiveRecordsActivity;

import l2.b.a.n.paging.PagedAdapter;
import androidx.lifecycle.Observer;

public final class LiveRecordsStateObserver<T> implements Observer {
    public final LiveRecordsActivity activity;

    @Override
    public final void onChanged(Object object) {
        NetworkState networkState = (NetworkState)object;
        PagedAdapter pagedAdapter = this.activity.recordsAdapter;
        // States emitted while the adapter is null are dropped, because this observer does not
        // keep them for later.
        if (pagedAdapter != null) {
            pagedAdapter.setNetworkState(networkState);
        }
    }

    public LiveRecordsStateObserver(LiveRecordsActivity liveRecordsActivity) {
        this.activity = liveRecordsActivity;
    }
}
