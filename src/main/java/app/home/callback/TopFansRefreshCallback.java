/*
 * Inline retry action for TopFansStatusHandler ordinal 1; onRetry refreshes the activity's
 * adapter, which must be non-null.
 */
package app.home.callback;

import app.ui.callback.RetryCallback;

public final class TopFansRefreshCallback implements RetryCallback {

	public final TopFansStatusHandler handler;

	public TopFansRefreshCallback(TopFansStatusHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onRetry() {
		handler.activity.adapter.refresh();
	}
}
