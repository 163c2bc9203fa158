/*
 * Retry callback that BlacklistConnectionListener gives to the activity's retry view; on retry it
 * calls refresh on that activity's adapter so the blacklist loads again.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.BlacklistManageActivity;

import app.ui.callback.RetryCallback;

public final class BlacklistRetryListener implements RetryCallback {
   public final BlacklistConnectionListener listener;

   public BlacklistRetryListener(BlacklistConnectionListener listener) {
      this.listener = listener;
   }

   @Override
   public void onRetry() {
      BlacklistManageActivity activity = this.listener.activity;
      activity.getAdapter().refresh();
   }
}
