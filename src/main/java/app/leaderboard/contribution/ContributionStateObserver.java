package app.leaderboard.contribution;

import com.dravavel.whalelivestream.enumtype.NetworkState;

import l2.b.a.n.paging.SimplePagedAdapter;

/**
 * Hands the paging state to the contribution board's current adapter, which shows or drops its
 * loading row.
 */
public final class ContributionStateObserver<T> implements androidx.lifecycle.Observer {
    public final ContributionLeaderboardFragment fragment;

    public ContributionStateObserver(ContributionLeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        SimplePagedAdapter adapter = fragment.contributionAdapter;
        if (adapter != null) {
            adapter.setNetworkState((NetworkState) t);
        }
    }
}
