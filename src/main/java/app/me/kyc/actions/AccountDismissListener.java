/*
 * Retry callback that AccountConnectionListener hands to the retry dialog; on retry it reloads
 * coin data by calling bindCoinData on the listener's activity.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.AccountActivity;

import app.ui.callback.RetryCallback;

public final class AccountDismissListener implements RetryCallback {
   public final AccountConnectionListener listener;

   public AccountDismissListener(AccountConnectionListener listener) {
      this.listener = listener;
   }

   @Override
   public void onRetry() {
      AccountActivity activity = this.listener.activity;
      activity.bindCoinData();
   }
}
