/*
 * Passes each NetworkState from the observed LiveData to setNetworkState on the profit history
 * activity's paged adapter. A state that arrives while the adapter is null is dropped and is not
 * replayed once the adapter is set.
 */
package app.signing.guild;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.module.vjcenter.activity.MyProfitHistoryActivity;
import l2.b.a.n.paging.PagedAdapter;

public final class MyProfitHistoryStateObserver<T> implements androidx.lifecycle.Observer {
    public final MyProfitHistoryActivity activity;

    public MyProfitHistoryStateObserver(MyProfitHistoryActivity activity) {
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
