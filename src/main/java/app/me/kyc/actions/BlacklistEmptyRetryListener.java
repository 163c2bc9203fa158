/*
 * Retry callback that holds a BlacklistRemoveObserver; on retry it reaches that observer's
 * BlacklistManageActivity and calls refresh on its adapter to reload the list.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.BlacklistManageActivity;

import app.ui.callback.RetryCallback;

public final class BlacklistEmptyRetryListener implements RetryCallback {
   public final BlacklistRemoveObserver observer;

   public BlacklistEmptyRetryListener(BlacklistRemoveObserver observer) {
      this.observer = observer;
   }

   @Override
   public void onRetry() {
      BlacklistManageActivity activity = this.observer.activity;
      activity.getAdapter().refresh();
   }
}
