/*
 * Reacts to the connection statuses that RankingFragment observes, showing a retry state for one
 * status and an updated loading state for another. Each state gets a callback that refreshes the
 * fragment's adapter.
 */
package app.ranking.list;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;

import app.live.ui.LiveListFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectionStatusHandler extends Lambda<kotlin.Unit> implements Function1<ConnectionStatus, kotlin.Unit> {
  public final RankingFragment fragment;

  public ConnectionStatusHandler(RankingFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public kotlin.Unit invoke(ConnectionStatus connectionStatus) {
    Intrinsics.checkNotNullParameter(connectionStatus, "it");
    // Cases follow ConnectionStatus ordinals, so reordering that enum's constants changes which
    // status shows which state; any other ordinal does nothing.
    switch (connectionStatus.ordinal()) {
      case 1:
        this.fragment.showRetryState(new RefreshOnSuccess(this));
        break;
      case 3: {
        RankingFragment rankingFragment = this.fragment;
        View requireView = rankingFragment.requireView();
        Intrinsics.checkNotNullExpressionValue(requireView, "requireView()");
        // The mask 8 makes the argument passed here as null take its declared default.
        LiveListFragment.updateLoadingState$default(rankingFragment, requireView, true, new RefreshOnRetry(this), null, 8, null);
        break;
      }
    }
    return kotlin.Unit.INSTANCE;
  }
}
