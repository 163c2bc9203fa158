/*
 * Retry callback for the full-page no-data overlay from ConnectionStatusObserver. It refreshes
 * whichever adapter the fragment holds when tapped and does nothing while adapter is null.
 */
package app.leaderboard.contribution;

import l2.b.a.n.paging.SimplePagedAdapter;
import app.ui.callback.RetryCallback;

public final class RetryOnLoadingListener implements RetryCallback {
   public final ConnectionStatusObserver statusObserver;

   @Override
   public void onRetry() {
      SimplePagedAdapter adapter = this.statusObserver.fragment.adapter;
      if(adapter != null) {
         adapter.refresh();
      }

   }

   public RetryOnLoadingListener(ConnectionStatusObserver statusObserver) {
      this.statusObserver = statusObserver;
   }
}
