/*
 * Passes each NetworkState from the observed LiveData to setNetworkState on the fan activity's
 * paged adapter. While the adapter is null the update is dropped rather than queued, so the
 * adapter sees only states emitted after it exists.
 */
package app.signing.guild;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.module.vjcenter.activity.LegionFanActivity;
import l2.b.a.n.paging.PagedAdapter;

public final class LegionFanStateObserver<T> implements androidx.lifecycle.Observer {
    public final LegionFanActivity activity;

    public LegionFanStateObserver(LegionFanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        NetworkState state = (NetworkState) t;
        PagedAdapter adapter = activity.adapter;
        if (adapter != null) {
            adapter.setNetworkState(state);
        }

    }
}
