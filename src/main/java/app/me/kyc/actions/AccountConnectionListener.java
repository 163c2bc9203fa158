/*
 * Reacts to a ConnectionStatus by its ordinal on behalf of AccountActivity. Ordinal 1 puts up the
 * activity's retry view and ordinal 3 the retry dialog, and both get a callback that reloads coin
 * data through bindCoinData. Every other ordinal does nothing.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.me.activity.AccountActivity;

import app.live.ui.DialogHelper;

public final class AccountConnectionListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConnectionStatus, kotlin.Unit> {
   public final AccountActivity activity;

   public AccountConnectionListener(AccountActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final kotlin.Unit invoke(ConnectionStatus status) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "it");
      // Dispatch is by ordinal, so reordering the ConnectionStatus constants changes which branch
      // runs.
      switch(status.ordinal()) {
      case 1:
         this.activity.showRetryView(new AccountRetryListener(this));
         break;
      case 2:
      default:
         break;
      case 3:
         DialogHelper.showRetryDialog(this.activity, true, new AccountDismissListener(this), (String)null, 4, null);
      }

      return kotlin.Unit.INSTANCE;
   }
}
