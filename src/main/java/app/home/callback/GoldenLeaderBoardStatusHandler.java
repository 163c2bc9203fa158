/*
 * Drives the golden leaderboard's content group and retry UI from connection status. Ordinals 0, 1
 * and 3 hide the group and ordinal 2 shows it. Ordinal 1 also shows the inline retry view, and
 * ordinal 3 opens a retry dialog. Both retry callbacks refresh the activity's SimplePagedAdapter.
 */
package app.home.callback;

import androidx.constraintlayout.widget.Group;

import app.live.ui.DialogHelper;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.home.activity.GoldenLeaderBoardActivity;
import com.whalemediamy.whalelive.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoldenLeaderBoardStatusHandler extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {

	public final GoldenLeaderBoardActivity activity;

	public GoldenLeaderBoardStatusHandler(GoldenLeaderBoardActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public Unit invoke(ConnectionStatus connectionStatus) {
		ConnectionStatus it = connectionStatus;
		Intrinsics.checkNotNullParameter(it, "it");
		switch (it.ordinal()) {
			case 0: {
				// checkNotNullExpressionValue throws if the cached lookup gives null, so the group
				// view must exist in the activity's layout.
				Group group = (Group) activity.findCachedView(R.id.group);
				Intrinsics.checkNotNullExpressionValue(group, "group");
				// 8 is View.GONE, so the group takes no space while hidden.
				group.setVisibility(8);
				break;
			}
			case 1: {
				Group group = (Group) activity.findCachedView(R.id.group);
				Intrinsics.checkNotNullExpressionValue(group, "group");
				group.setVisibility(8);
				activity.showRetryView(new LeaderBoardRefreshCallback(this));
				break;
			}
			case 2: {
				Group group = (Group) activity.findCachedView(R.id.group);
				Intrinsics.checkNotNullExpressionValue(group, "group");
				// 0 is View.VISIBLE; this is the only status that shows the group.
				group.setVisibility(0);
				break;
			}
			case 3: {
				Group group = (Group) activity.findCachedView(R.id.group);
				Intrinsics.checkNotNullExpressionValue(group, "group");
				group.setVisibility(8);
				DialogHelper.showRetryDialog(activity, true, new LeaderBoardRetryCallback(this), null, 4, null);
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
