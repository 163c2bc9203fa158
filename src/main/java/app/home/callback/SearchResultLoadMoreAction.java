/*
 * Retry callback for a search-result load: it reaches the activity through its SearchStatusHandler
 * and refreshes the paged adapter. It does nothing while no adapter exists.
 */
package app.home.callback;

import l2.b.a.n.paging.PagedAdapter;
import app.ui.callback.RetryCallback;

public final class SearchResultLoadMoreAction implements RetryCallback {
    public final SearchStatusHandler holder;

    public SearchResultLoadMoreAction(SearchStatusHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onRetry() {
        PagedAdapter adapter = holder.activity.adapter;
        if (adapter != null) {
            adapter.refresh();
        }
    }
}
