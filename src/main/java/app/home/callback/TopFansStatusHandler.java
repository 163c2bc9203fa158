/*
 * Maps connection status on TopFansActivity to retry UI. Ordinal 1 shows the inline retry view
 * with a TopFansRefreshCallback, and ordinal 3 opens a retry dialog with a TopFansRetryCallback.
 * Both refresh the same adapter, so the two paths differ only in how the retry is offered; other
 * statuses are ignored.
 */
package app.home.callback;

import app.live.ui.DialogHelper;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.home.activity.TopFansActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopFansStatusHandler extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {

	public final TopFansActivity activity;

	public TopFansStatusHandler(TopFansActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public Unit invoke(ConnectionStatus connectionStatus) {
		ConnectionStatus it = connectionStatus;
		Intrinsics.checkNotNullParameter(it, "it");
		switch (it.ordinal()) {
			case 1:
				activity.showRetryView(new TopFansRefreshCallback(this));
				break;
			case 3:
				DialogHelper.showRetryDialog(activity, true, new TopFansRetryCallback(this), null, 4, null);
				break;
		}
		return Unit.INSTANCE;
	}
}
