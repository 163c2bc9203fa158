/*
 * Refreshes the whaleboard's paged adapter when the retry from the status handler's dialog is
 * triggered, reading the adapter through that handler's activity. A null adapter makes the retry
 * do nothing.
 */
package app.home.callback;

import l2.b.a.n.paging.SimplePagedAdapter;
import app.ui.callback.RetryCallback;

public final class WhaleboardRetryAction implements RetryCallback {

    public final WhaleboardConnectionStatusHandler whaleboardHolder;

    public WhaleboardRetryAction(WhaleboardConnectionStatusHandler whaleboardHolder) {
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
