/*
 * Retry callback that ConnectionStatusHandler hands to updateLoadingState; onRetry refreshes the
 * fragment's current adapter and does nothing while it is null.
 */
package app.ranking.list;

import app.ui.callback.RetryCallback;

import l2.b.a.n.paging.PagedAdapter;

public final class RefreshOnRetry implements RetryCallback { public final ConnectionStatusHandler handler;

  public RefreshOnRetry(ConnectionStatusHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onRetry() {
    PagedAdapter adapter = this.handler.fragment.adapter;
    if (adapter != null) {
      adapter.refresh();
    }
  }
}
