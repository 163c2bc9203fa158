/*
 * Turns a tapped row index into a profile launch: it reads the FansData at that index from
 * topFanAdapter.items, puts its fans member id into an Intent for ProfileActivity as
 * "INTENT_OBJECT", posts DESTROY_PROFILE on the event bus and then starts the activity from the
 * fragment.
 */
package app.leaderboard.contribution;

import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.network.response.FansData;

import app.event.EventMessage;
import app.ui.callback.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the profile of the tapped row on the top-fan board.
 */
public final class TopFanItemClickListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ContributionLeaderboardFragment fragment;

    public TopFanItemClickListener(ContributionLeaderboardFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer position) {
        FansData data = fragment.topFanAdapter.items.get(position.intValue());
        Intent intent = new Intent(fragment.getContext(), ProfileActivity.class);
        // A null row still opens the profile screen, with a null extra.
        intent.putExtra("INTENT_OBJECT", data != null ? data.getFansMemberId() : null);
        // Posted before the profile starts, as the contribution rows do.
        AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_PROFILE));
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
