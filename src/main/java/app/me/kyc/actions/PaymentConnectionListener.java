/*
 * Turns a ConnectionStatus into a recovery UI for PaymentActivity by ordinal: 1 shows the retry
 * view and 3 the retry dialog, each with a callback that calls loadPayments; ordinal 2 and any
 * other value do nothing.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.me.activity.PaymentActivity;

import app.live.ui.DialogHelper;

public final class PaymentConnectionListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConnectionStatus, kotlin.Unit> {
   public final PaymentActivity activity;

   public PaymentConnectionListener(PaymentActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final kotlin.Unit invoke(ConnectionStatus status) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "it");
      // Cases follow enum declaration order, so reordering ConnectionStatus changes the behaviour
      // here.
      switch(status.ordinal()) {
      case 1:
         this.activity.showRetryView(new PaymentRetryListener(this));
         break;
      case 2:
      default:
         break;
      case 3:
         DialogHelper.showRetryDialog(this.activity, true, new PaymentDismissListener(this), (String)null, 4, null);
      }

      return kotlin.Unit.INSTANCE;
   }
}
