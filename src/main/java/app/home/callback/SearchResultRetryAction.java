/*
 * Retry callback that refreshes the search-result paged adapter, reached through the
 * SearchStatusHandler that created it. Without an adapter, the retry does nothing.
 */
package app.home.callback;

import l2.b.a.n.paging.PagedAdapter;
import app.ui.callback.RetryCallback;

public final class SearchResultRetryAction implements RetryCallback {

    public final SearchStatusHandler holder;

    public SearchResultRetryAction(SearchStatusHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onRetry() {
        PagedAdapter pagedAdapter = holder.activity.adapter;
        if (pagedAdapter != null) {
            pagedAdapter.refresh();
        }
    }
}
