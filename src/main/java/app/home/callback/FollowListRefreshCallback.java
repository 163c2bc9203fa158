/*
 * Retry action tied to a FollowStatusObserver: onRetry reloads the follow list through the
 * activity's paged adapter, and does nothing while that adapter is null.
 */
package app.home.callback;

import l2.b.a.n.paging.PagedAdapter;
import app.ui.callback.RetryCallback;

public final class FollowListRefreshCallback implements RetryCallback {

	public final FollowStatusObserver owner;

	public FollowListRefreshCallback(FollowStatusObserver owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onRetry() {
		PagedAdapter adapter = owner.activity.adapter;
		if (adapter != null) {
			adapter.refresh();
		}
	}
}
