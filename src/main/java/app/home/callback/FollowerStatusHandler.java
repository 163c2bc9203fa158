/*
 * Maps connection status changes on the follower/following screen to retry UI. Ordinal 3 opens a
 * retry dialog, ordinal 1 shows the inline retry view, and every other status is ignored. Both
 * retry callbacks refresh the activity's paged adapter, and a null status is rejected by
 * checkNotNullParameter.
 */
package app.home.callback;

import app.live.ui.DialogHelper;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.home.activity.FollowerFollowingListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FollowerStatusHandler extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {

	public final FollowerFollowingListActivity activity;

	public FollowerStatusHandler(FollowerFollowingListActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public Unit invoke(ConnectionStatus connectionStatus) {
		ConnectionStatus it = connectionStatus;
		Intrinsics.checkNotNullParameter(it, "it");
		switch (it.ordinal()) {
			case 3:
				DialogHelper.showRetryDialog(activity, true, new FollowerRefreshCallback(this), null, 4, null);
				break;
			case 1:
				activity.showRetryView(new ProfileRefreshCallback(this));
				break;
		}
		return Unit.INSTANCE;
	}
}
