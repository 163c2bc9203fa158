/*
 * Retry callback that ConnectionStatusHandler passes to showRetryState; onRetry reaches the
 * fragment through the handler and refreshes its adapter if one is set.
 */
package app.ranking.list;

import app.ui.callback.RetryCallback;

import l2.b.a.n.paging.PagedAdapter;

public final class RefreshOnSuccess implements RetryCallback { public final ConnectionStatusHandler handler;

  public RefreshOnSuccess(ConnectionStatusHandler handler) {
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
