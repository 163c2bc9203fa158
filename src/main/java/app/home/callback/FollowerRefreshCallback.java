/*
 * Dialog retry action created by FollowerStatusHandler for ordinal 3; onRetry refreshes the
 * follower/following paged adapter if it is not null.
 */
package app.home.callback;

import l2.b.a.n.paging.PagedAdapter;

import app.ui.callback.RetryCallback;

public final class FollowerRefreshCallback implements RetryCallback {

	public final FollowerStatusHandler handler;

	public FollowerRefreshCallback(FollowerStatusHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onRetry() {
		PagedAdapter adapter = handler.activity.adapter;
		if (adapter != null) {
			adapter.refresh();
		}
	}
}
