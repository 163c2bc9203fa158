/*
 * Retry callback from the whaleboard status handler that refreshes the activity's paged adapter,
 * reached through the handler's activity field. If there is no adapter yet, the retry has no
 * effect.
 */
package app.home.callback;

import l2.b.a.n.paging.SimplePagedAdapter;
import app.ui.callback.RetryCallback;

public final class WhaleboardReloadAction implements RetryCallback {

    public final WhaleboardConnectionStatusHandler whaleboardHolder;

    public WhaleboardReloadAction(WhaleboardConnectionStatusHandler whaleboardHolder) {
        this.whaleboardHolder = whaleboardHolder;
    }

    @Override
    public void onRetry() {
        SimplePagedAdapter adapter = whaleboardHolder.activity.adapter;
        if (adapter != null) {
            adapter.refresh();
        }
    }
}
