/*
 * Retry callback that BlacklistConnectionListener gives to the retry dialog; on retry it calls
 * refresh on the activity's adapter so the blacklist loads again.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.BlacklistManageActivity;

import app.ui.callback.RetryCallback;

public final class BlacklistDismissListener implements RetryCallback {
   public final BlacklistConnectionListener listener;

   public BlacklistDismissListener(BlacklistConnectionListener listener) {
      this.listener = listener;
   }

   @Override
   public void onRetry() {
      BlacklistManageActivity activity = this.listener.activity;
      activity.getAdapter().refresh();
   }
}
