/*
 * Click handler that sends a stored InAppPurchaseBody through the AccountActivity view model and
 * observes the result with the handler's activity as owner; the ResponseHandler it attaches gets
 * this listener, and so can reach its handler, body and table.
 */
package app.me.kyc.actions;

import android.view.View;

import com.dravavel.whalelivestream.module.me.activity.AccountActivity;
import com.dravavel.whalelivestream.network.body.InAppPurchaseBody;
import com.dravavel.whalelivestream.room.table.InAppPurchaseTable;

public final class AccountPurchaseClickListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
   public final AccountActivity.PendingPurchaseHandler handler;
   public final InAppPurchaseBody body;
   /**
    * Kept for the response handler, which receives this listener; invoke itself never reads it.
    */
   public final InAppPurchaseTable table;

   public AccountPurchaseClickListener(AccountActivity.PendingPurchaseHandler handler, InAppPurchaseBody body, InAppPurchaseTable table) {
      super(1);
      this.handler = handler;
      this.body = body;
      this.table = table;
   }

   @Override
   public final kotlin.Unit invoke(View view) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
      // The clicked view is ignored; every click sends a new purchase request and attaches a new
      // observer.
      this.handler.activity.getViewModel().purchase(this.body).observe(this.handler.activity, new unnamed.ResponseHandler<>(10, this));
      return kotlin.Unit.INSTANCE;
   }
}
