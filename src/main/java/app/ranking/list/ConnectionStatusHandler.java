package app.ranking.list;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;

import app.live.ui.LiveListFragment;

import p2.r.b.l;
import p2.r.c.i;
import p2.r.c.j;

/**
 * Maps ConnectionStatus ordinals to retry UI. Reordering that enum changes behavior. Ordinals
 * other than 1 and 3 show nothing.
 */
public final class ConnectionStatusHandler extends j implements l<ConnectionStatus, p2.l> {
  public final RankingFragment fragment;

  public ConnectionStatusHandler(RankingFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public p2.l invoke(ConnectionStatus connectionStatus) {
    i.e(connectionStatus, "it");
    switch (connectionStatus.ordinal()) {
      case 1:
        this.fragment.showRetryState(new RefreshOnSuccess(this));
        break;
      case 3: {
        RankingFragment rankingFragment = this.fragment;
        View requireView = rankingFragment.y0();
        i.d(requireView, "requireView()");
        LiveListFragment.showStatusView$default(rankingFragment, requireView, true, new RefreshOnRetry(this), null, 8, null);
        break;
      }
    }
    return p2.l.a;
  }
}
