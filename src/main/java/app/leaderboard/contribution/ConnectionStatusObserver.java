/*
 * Reacts to each connection status reported for PopularLeaderboardFragment by showing or hiding
 * the R.id.group views, and for two statuses by laying an overlay over the fragment's root view.
 * It is registered through observeStatus in the fragment's onViewCreated. Each overlay gets a
 * retry callback that holds this observer, so a retry can reach fragment.adapter and refresh it.
 */
package app.leaderboard.contribution;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.whalemediamy.whalelive.livestream.R;

public final class ConnectionStatusObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final PopularLeaderboardFragment fragment;

   @Override
   public Object invoke(Object value) {
      ConnectionStatus status = (ConnectionStatus)value;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "it");
      PopularLeaderboardFragment target;
      Group group;
      View root;
      // The switch uses the ordinal, so each case depends on the declaration order of
      // ConnectionStatus, and reordering its constants changes which branch runs. Ordinal 2 is the
      // only case that shows the group (0 is VISIBLE). Ordinals 0, 1 and 3 hide it (8 is GONE),
      // and any other ordinal changes nothing.
      switch(status.ordinal()) {
      case 0:
         group = (Group)this.fragment.findCachedView(R.id.group);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group, "group");
         group.setVisibility(8);
         break;
      case 1:
         group = (Group)this.fragment.findCachedView(R.id.group);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group, "group");
         group.setVisibility(8);
         target = this.fragment;
         root = target.getView();
         // Both overlays need getView(). If getView() is null, only the group visibility changes.
         if(root != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "it1");
            // The no-data overlay here and the retry overlay under ordinal 3 each get their own
            // RetryCallback that wraps this observer, and both refresh fragment.adapter.
            target.showFullPageNoData(root, new RetryOnLoadingListener(this));
         }
         break;
      case 2:
         group = (Group)this.fragment.findCachedView(R.id.group);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group, "group");
         group.setVisibility(0);
         break;
      case 3:
         group = (Group)this.fragment.findCachedView(R.id.group);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group, "group");
         group.setVisibility(8);
         target = this.fragment;
         root = target.getView();
         if(root != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "it1");
            target.showRetry(root, true, new RetryOnFailureListener(this));
         }
      }

      return kotlin.Unit.INSTANCE;
   }

   public ConnectionStatusObserver(PopularLeaderboardFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
