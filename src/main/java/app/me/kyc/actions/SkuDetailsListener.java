/*
 * Receives the result of a Play Billing SKU details query for PaymentActivity and stores a
 * returned SkuDetails in the activity's selectedSku field.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.PaymentActivity;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Iterator;
import java.util.List;

/**
 * When the response code is zero and the list is non-empty, selectedSku ends as the last non-null entry. A null or
 * empty list, or a non-zero response code, leaves it unchanged.
 */
public final class SkuDetailsListener implements SkuDetailsResponseListener {
   public final PaymentActivity activity;

   public SkuDetailsListener(PaymentActivity activity) {
      this.activity = activity;
   }

   public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      StringBuilder builder = new StringBuilder();
      String label = "skuDetailsList : ";
      Integer size;
      if(skuDetailsList != null) {
         // A null list yields a null size here instead of a NullPointerException from size().
         size = Integer.valueOf(skuDetailsList.size());
      } else {
         size = null;
      }

      builder.append(label).append(size).toString();
      // Zero is BillingResponseCode.OK; on any other code the list is ignored even if it has
      // entries.
      if(billingResult.getResponseCode() == 0) {
         boolean empty;
         if(skuDetailsList != null && !skuDetailsList.isEmpty()) {
            empty = false;
         } else {
            empty = true;
         }

         if(!empty) {
            Iterator<SkuDetails> iterator = skuDetailsList.iterator();

            // Each non-null entry overwrites selectedSku in turn; e.g. [a, b, null] leaves b, and
            // a list holding only nulls leaves the previous value.
            while(iterator.hasNext()) {
               SkuDetails details = iterator.next();
               if(details != null) {
                  this.activity.selectedSku = details;
                  details.getTitle();
                  details.getDescription();
               }
            }
         }
      }

   }
}
