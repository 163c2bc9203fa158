package app.leaderboard.contribution;

import com.dravavel.whalelivestream.enumtype.NetworkState;

import l2.b.a.n.paging.PagedAdapter;

/**
 * Hands the paging state to the top-fan board's current adapter, which shows or drops its loading
 * row.
 */
public final class TopFanStateObserver<T> implements androidx.lifecycle.Observer {
    public final ContributionLeaderboardFragment fragment;

    public TopFanStateObserver(ContributionLeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        PagedAdapter adapter = fragment.topFanAdapter;
        if (adapter != null) {
            adapter.setNetworkState((NetworkState) t);
        }
    }
}
