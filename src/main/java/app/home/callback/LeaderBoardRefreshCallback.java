/*
 * Inline retry action that GoldenLeaderBoardStatusHandler creates for ordinal 1; onRetry refreshes
 * the activity's SimplePagedAdapter and skips the call when it is null.
 */
package app.home.callback;

import l2.b.a.n.paging.SimplePagedAdapter;
import app.ui.callback.RetryCallback;

public final class LeaderBoardRefreshCallback implements RetryCallback {

	public final GoldenLeaderBoardStatusHandler handler;

	public LeaderBoardRefreshCallback(GoldenLeaderBoardStatusHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onRetry() {
		SimplePagedAdapter adapter = handler.activity.adapter;
		if (adapter != null) {
			adapter.refresh();
		}
	}
}
