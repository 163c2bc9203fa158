/*
 * Retry callback that PaymentConnectionListener gives to the retry view; on retry it calls
 * loadPayments on the PaymentActivity held by that listener.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.PaymentActivity;

import app.ui.callback.RetryCallback;

public final class PaymentRetryListener implements RetryCallback {
   public final PaymentConnectionListener listener;

   public PaymentRetryListener(PaymentConnectionListener listener) {
      this.listener = listener;
   }

   @Override
   public void onRetry() {
      PaymentActivity activity = this.listener.activity;
      activity.loadPayments();
   }
}
