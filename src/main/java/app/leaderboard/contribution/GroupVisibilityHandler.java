package app.leaderboard.contribution;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.whalemediamy.whalelive.livestream.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the board's list once a page has loaded; while loading, with no ranking and after a
 * failure it is hidden. Other statuses leave it as it is.
 */
public final class GroupVisibilityHandler extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {
    public final ContributionLeaderboardFragment fragment;

    public GroupVisibilityHandler(ContributionLeaderboardFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(ConnectionStatus status) {
        View list = fragment.findCachedView(R.id.recyclerView);
        if (list != null && status.ordinal() <= ConnectionStatus.FAIL.ordinal()) {
            list.setVisibility(status == ConnectionStatus.SUCCESS ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}
