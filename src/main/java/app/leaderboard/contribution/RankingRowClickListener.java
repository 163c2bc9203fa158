/*
 * Opens ProfileActivity for the viewer's own ranking row, passing the member id of the captured
 * PointRanking under INTENT_OBJECT. The leaderboard fragment creates a new one for each non-null
 * ranking value, so the id follows the latest value.
 */
package app.leaderboard.contribution;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.network.response.PointRanking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RankingRowClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final ContributionLeaderboardFragment fragment;
    public final PointRanking ranking;

    /* Function1 */
    @Override
    public Unit invoke(View view) {
        // requireContext throws if the fragment is no longer attached when the row is tapped.
        Intent intent = new Intent(fragment.requireContext(), ProfileActivity.class);
        intent.putExtra("INTENT_OBJECT", ranking.getMemberId());
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }

    public RankingRowClickListener(ContributionLeaderboardFragment fragment, PointRanking ranking) {
        super(1);
        this.fragment = fragment;
        this.ranking = ranking;
    }
}
