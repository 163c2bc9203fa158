/*
 * Forwards each NetworkState from LiveData into the fragment's adapter. The adapter is read at
 * every change, so a replaced adapter receives later states, and a value is dropped while there is
 * none.
 */
package app.ranking.list;

import com.dravavel.whalelivestream.enumtype.NetworkState;

import androidx.lifecycle.Observer;

import l2.b.a.n.paging.PagedAdapter;

public final class StateObserver<T> implements Observer { public final RankingFragment fragment;

  public StateObserver(RankingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object obj) {
    NetworkState it = (NetworkState) obj;
    PagedAdapter adapter = this.fragment.adapter;
    if (adapter != null) {
      adapter.setNetworkState(it);
    }
  }
}
