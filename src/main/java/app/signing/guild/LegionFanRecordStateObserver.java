/*
 * Passes each NetworkState from the observed LiveData to setNetworkState on the fan record
 * activity's paged adapter. A state that arrives while the adapter is null is dropped and is not
 * kept for later, so only states emitted after the adapter exists reach it.
 */
package app.signing.guild;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.module.vjcenter.activity.LegionFanRecordActivity;
import l2.b.a.n.paging.PagedAdapter;

public final class LegionFanRecordStateObserver<T> implements androidx.lifecycle.Observer {
    public final LegionFanRecordActivity activity;

    public LegionFanRecordStateObserver(LegionFanRecordActivity activity) {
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
