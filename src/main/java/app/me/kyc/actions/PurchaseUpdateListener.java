package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.PaymentActivity;
import com.dravavel.whalelivestream.network.body.InAppPurchaseBody;
import com.dravavel.whalelivestream.room.table.InAppPurchaseTable;
import com.android.billingclient.api.Purchase;

/**
 * A non-zero a only clears purchaseInProgress. Otherwise purchase.a becomes an InAppPurchaseTable
 * that is submitted through the view model, and purchaseInProgress stays set.
 */
public final class PurchaseUpdateListener implements l2.d.a.a.f {
   public final PaymentActivity activity;
   public final Purchase purchase;

   public PurchaseUpdateListener(PaymentActivity activity, Purchase purchase) {
      this.activity = activity;
      this.purchase = purchase;
   }

   public final void a(l2.d.a.a.d billingResult, String purchaseToken) {
      p2.r.c.i.e(billingResult, "billingResult");
      p2.r.c.i.e(purchaseToken, "purchaseToken");
      if(billingResult.a != 0) {
         this.activity.purchaseInProgress = false;
      } else {
         InAppPurchaseTable table = new l2.i.c.r().b(this.purchase.a, InAppPurchaseTable.class);
         String description = "model : " + table;
         // Only package name, product id and token are sent. The fourth field is null.
         InAppPurchaseBody body = new InAppPurchaseBody(table.getPackageName(), table.getProductId(),
               table.getPurchaseToken(), (String)null, 8, null);
         this.activity.getViewModel().purchase(body).d(this.activity, new unnamed.TransporterObserver<>(1, this, table));
      }

   }
}
