/*
 * Handles the result of consuming a Play Billing purchase for PaymentActivity. On success it turns
 * the purchase into an InAppPurchaseBody and submits it through the activity's view model, and a
 * TransporterObserver that also gets the parsed table handles the outcome.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.PaymentActivity;
import com.dravavel.whalelivestream.network.body.InAppPurchaseBody;
import com.dravavel.whalelivestream.room.table.InAppPurchaseTable;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

/**
 * A non-zero response code only clears purchaseInProgress. Otherwise the purchase JSON becomes an InAppPurchaseTable
 * that is submitted through the view model, and purchaseInProgress stays set.
 */
public final class PurchaseUpdateListener implements ConsumeResponseListener {
   public final PaymentActivity activity;
   public final Purchase purchase;

   public PurchaseUpdateListener(PaymentActivity activity, Purchase purchase) {
      this.activity = activity;
      this.purchase = purchase;
   }

   public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
      // Zero is BillingResponseCode.OK; any other code ends the flow here and nothing is
      // submitted.
      if(billingResult.getResponseCode() != 0) {
         this.activity.purchaseInProgress = false;
      } else {
         InAppPurchaseTable table = new com.google.gson.Gson().fromJson(this.purchase.getOriginalJson(), InAppPurchaseTable.class);
         String description = "model : " + table;
         // The token sent is the one read from the purchase JSON; the purchaseToken argument is
         // only null-checked.
         InAppPurchaseBody body = new InAppPurchaseBody(table.getPackageName(), table.getProductId(),
               table.getPurchaseToken(), "1");
         // Observed with the activity as owner; the observer receives this listener and the parsed
         // table.
         this.activity.getViewModel().purchase(body).observe(this.activity, new unnamed.TransporterObserver<>(1, this, table));
      }

   }
}
