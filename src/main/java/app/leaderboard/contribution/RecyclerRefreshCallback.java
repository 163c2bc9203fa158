/*
 * Retry action for the connection status handler: it refreshes the paged adapter held by that
 * handler's fragment.
 */
package app.leaderboard.contribution;

import l2.b.a.n.paging.SimplePagedAdapter;
import app.ui.callback.RetryCallback;

final public class RecyclerRefreshCallback implements RetryCallback {
    public final ConnectionStatusHandler fragment;

    public RecyclerRefreshCallback(ConnectionStatusHandler connectionStatusHandler) {
        this.fragment = connectionStatusHandler;
    }

    @Override
    public void onRetry() {
        SimplePagedAdapter adapter = this.fragment.fragment.adapter;
        // Before that fragment has built an adapter, a retry does nothing.
        if (adapter != null) {
            adapter.refresh();
        }
    }
}
