package app.leaderboard.contribution;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.whalemediamy.whalelive.livestream.R;

/**
 * Maps ConnectionStatus by ordinal. 0 and 2 only hide or show group. 1 and 3 hide group, then show
 * the no-data page or the retry view. Any other ordinal changes nothing. Reordering the enum
 * changes these branches.
 */
public final class ConnectionStatusObserver extends p2.r.c.j implements p2.r.b.l<ConnectionStatus, p2.l> {
   public final PopularLeaderboardFragment fragment;

   @Override
   public Object invoke(Object value) {
      ConnectionStatus status = (ConnectionStatus)value;
      p2.r.c.i.e(status, "it");
      PopularLeaderboardFragment target;
      Group group;
      View root;
      switch(status.ordinal()) {
      case 0:
         group = (Group)this.fragment.findCachedView(R.id.group);
         p2.r.c.i.d(group, "group");
         group.setVisibility(8);
         break;
      case 1:
         group = (Group)this.fragment.findCachedView(R.id.group);
         p2.r.c.i.d(group, "group");
         group.setVisibility(8);
         target = this.fragment;
         root = target.G;
         // Both overlays need G. If G is null, only the group visibility changes.
         if(root != null) {
            p2.r.c.i.d(root, "it1");
            target.showFullPageNoData(root, new RetryOnLoadingListener(this));
         }
         break;
      case 2:
         group = (Group)this.fragment.findCachedView(R.id.group);
         p2.r.c.i.d(group, "group");
         group.setVisibility(0);
         break;
      case 3:
         group = (Group)this.fragment.findCachedView(R.id.group);
         p2.r.c.i.d(group, "group");
         group.setVisibility(8);
         target = this.fragment;
         root = target.G;
         if(root != null) {
            p2.r.c.i.d(root, "it1");
            target.showRetry(root, true, new RetryOnFailureListener(this));
         }
      }

      return p2.l.a;
   }

   public ConnectionStatusObserver(PopularLeaderboardFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
