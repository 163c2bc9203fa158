/*
 * Handles a tap on a contribution row by position. It reads the item from the fragment's current
 * contributionAdapter and opens ProfileActivity with that row's member id under INTENT_OBJECT.
 * Just before starting the activity it posts a DESTROY_PROFILE event. With no adapter, no item
 * list or a null item, the extra is null.
 */
package app.leaderboard.contribution;

import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.network.response.PointRanking;

import java.util.ArrayList;

import app.event.EventMessage;
import app.legion.adapter.RankingAdapter;
import app.ui.callback.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RankingItemClickListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ContributionLeaderboardFragment fragment;

    /* Function1 */
    @Override
    public Unit invoke(Integer position) {
        int intValue = position.intValue();
        ArrayList data = null;
        RankingAdapter rankingAdapter = fragment.contributionAdapter;
        if (rankingAdapter != null) {
            data = rankingAdapter.items;
        }
        PointRanking pointRanking = null;
        if (data != null) {
            // The position must lie within the current list, or get throws
            // IndexOutOfBoundsException.
            pointRanking = (PointRanking) data.get(intValue);
        }
        Intent intent = new Intent(fragment.getContext(), ProfileActivity.class);
        intent.putExtra("INTENT_OBJECT", pointRanking != null ?
                pointRanking.getMemberId() : null);
        AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_PROFILE));
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }

    public RankingItemClickListener(ContributionLeaderboardFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
