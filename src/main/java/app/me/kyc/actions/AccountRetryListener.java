/*
 * Retry callback that AccountConnectionListener passes to the activity's retry view; on retry it
 * calls bindCoinData on that activity to load coin data again.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.AccountActivity;

import app.ui.callback.RetryCallback;

public final class AccountRetryListener implements RetryCallback {
   public final AccountConnectionListener listener;

   public AccountRetryListener(AccountConnectionListener listener) {
      this.listener = listener;
   }

   @Override
   public void onRetry() {
      AccountActivity activity = this.listener.activity;
      activity.bindCoinData();
   }
}
