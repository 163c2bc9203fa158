/*
 * Reacts to each connection status by hiding or showing the fragment's content group and, for two
 * statuses, laying a full-page overlay over the fragment's root view. Statuses are told apart only
 * by enum ordinal, so the branches depend on the declaration order of ConnectionStatus. The
 * handler keeps the fragment in a field so the callbacks it creates can reach back through it;
 * LeaderboardRetryListener uses this to reach the fragment's adapter.
 */
package app.leaderboard.contribution;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.whalemediamy.whalelive.livestream.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionStatusHandler extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {
    public final GoldenLeaderboardFragment fragment;
    
    public ConnectionStatusHandler(GoldenLeaderboardFragment goldenLeaderboardFragment) {
        super(1);
        this.fragment = goldenLeaderboardFragment;
    }

    @Override
    public Unit invoke(ConnectionStatus connectionStatus) {
        Intrinsics.checkNotNullParameter(connectionStatus, "it");
        // Reordering the ConnectionStatus constants changes which branch runs; an ordinal above 3
        // matches no branch and leaves every view as it was.
        int ordinal = connectionStatus.ordinal();
        if (ordinal == 0) {
            Group group = (Group) this.fragment.findCachedView(R.id.group);
            Intrinsics.checkNotNullExpressionValue(group, "group");
            // Visibility 8 is View.GONE, so the group is hidden and takes no layout space.
            group.setVisibility(8);
        } else if (ordinal == 1) {
            Group group2 = (Group) this.fragment.findCachedView(R.id.group);
            Intrinsics.checkNotNullExpressionValue(group2, "group");
            group2.setVisibility(8);
            View view = this.fragment.getView();
            // getView() is null before the fragment's view exists or after it is destroyed; the
            // group is still hidden, but no overlay is shown.
            if (view != null) {
                Intrinsics.checkNotNullExpressionValue(view, "it1");
                GoldenLeaderboardFragment goldenLeaderboardFragment = this.fragment;
                goldenLeaderboardFragment.showFullPageNoData(view, new RecyclerRefreshCallback(this));
            }
        } else if (ordinal != 2) {
            if (ordinal == 3) {
                Group group3 = (Group) this.fragment.findCachedView(R.id.group);
                Intrinsics.checkNotNullExpressionValue(group3, "group");
                group3.setVisibility(8);
                View view2 = this.fragment.getView();
                if (view2 != null) {
                    Intrinsics.checkNotNullExpressionValue(view2, "it1");
                    GoldenLeaderboardFragment goldenLeaderboardFragment2 = this.fragment;
                    goldenLeaderboardFragment2.showRetry(view2, true, new LeaderboardRetryListener(this));
                }
            }
        } else {
            Group group4 = (Group) this.fragment.findCachedView(R.id.group);
            Intrinsics.checkNotNullExpressionValue(group4, "group");
            // Ordinal 2 is the only branch that makes the group visible (0 is View.VISIBLE), and
            // it adds no overlay.
            group4.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
