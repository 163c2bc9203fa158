/*
 * Retry callback that PaymentConnectionListener gives to the retry dialog; on retry it calls
 * loadPayments on that listener's PaymentActivity to fetch payments again.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.PaymentActivity;

import app.ui.callback.RetryCallback;

public final class PaymentDismissListener implements RetryCallback {
   public final PaymentConnectionListener listener;

   public PaymentDismissListener(PaymentConnectionListener listener) {
      this.listener = listener;
   }

   @Override
   public void onRetry() {
      PaymentActivity activity = this.listener.activity;
      activity.loadPayments();
   }
}
