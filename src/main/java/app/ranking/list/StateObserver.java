package app.ranking.list;

import com.dravavel.whalelivestream.enumtype.NetworkState;

import i2.o.t;

import l2.b.a.n.paging.PagedAdapter;

/**
 * Forwards each NetworkState to the fragment's current adapter. Updates that arrive while it is
 * null are dropped.
 */
public final class StateObserver<T> implements t { public final RankingFragment fragment;

  public StateObserver(RankingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(Object obj) {
    NetworkState it = (NetworkState) obj;
    PagedAdapter adapter = this.fragment.adapter;
    if (adapter != null) {
      adapter.setNetworkState(it);
    }
  }
}
