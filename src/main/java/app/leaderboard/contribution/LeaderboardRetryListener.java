/*
 * Retry action for the golden leaderboard's overlay; it reaches the fragment through its
 * ConnectionStatusHandler and refreshes the paged adapter, and does nothing while the adapter is
 * null.
 */
package app.leaderboard.contribution;

import l2.b.a.n.paging.SimplePagedAdapter;
import app.ui.callback.RetryCallback;

public final class LeaderboardRetryListener implements RetryCallback {
    public final ConnectionStatusHandler host;
    
    public LeaderboardRetryListener(ConnectionStatusHandler connectionStatusHandler) {
        this.host = connectionStatusHandler;
    }

    @Override
    public void onRetry() {
        SimplePagedAdapter simplePagedAdapter = this.host.fragment.adapter;
        if (simplePagedAdapter != null) {
            simplePagedAdapter.refresh();
        }
    }
}
