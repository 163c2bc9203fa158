/*
 * Makes the payment at the clicked position the only selected entry in the PaymentActivity
 * paymentCover and redraws the PaymentMethodAdapter. It then records that entry as the activity's
 * selectedPayment and calls updateSelection. Each step reads paymentCover again from the activity
 * instead of holding one reference.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.PaymentActivity;
import com.dravavel.whalelivestream.network.response.Payment;
import com.dravavel.whalelivestream.network.response.PaymentRequestCover;

import java.util.ArrayList;

import app.me.adapters.PaymentMethodAdapter;

public final class PaymentSelectListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
   public final PaymentActivity activity;
   public final PaymentMethodAdapter adapter;

   public PaymentSelectListener(PaymentActivity activity, PaymentMethodAdapter adapter) {
      super(1);
      this.activity = activity;
      this.adapter = adapter;
   }

   @Override
   public final kotlin.Unit invoke(Integer position) {
      // position must index into the payment list; an out-of-range value throws
      // IndexOutOfBoundsException from get.
      int index = position.intValue();
      PaymentRequestCover cover = this.activity.paymentCover;
      ArrayList<Payment> payments;
      Payment clicked;
      // Nothing to do when the clicked payment is already the selected one
      if(cover == null || (payments = cover.getPayments()) == null || (clicked = payments.get(index)) == null
            || !clicked.getSelected()) {
         PaymentRequestCover currentCover = this.activity.paymentCover;
         Payment selectedPayment = null;
         ArrayList<Payment> allPayments;
         if(currentCover != null) {
            allPayments = currentCover.getPayments();
         } else {
            allPayments = null;
         }

         // A missing cover or list at this point fails with an exception instead of being skipped.
         kotlin.jvm.internal.Intrinsics.checkNotNull(allPayments);
         // Clearing all flags before setting one keeps a single selection; e.g. [A selected, B]
         // with position 1 becomes [A, B selected].
         for(Payment item : allPayments) {
            item.setSelected(false);
         }

         PaymentRequestCover updatedCover = this.activity.paymentCover;
         if(updatedCover != null) {
            ArrayList<Payment> updatedPayments = updatedCover.getPayments();
            if(updatedPayments != null) {
               Payment selected = updatedPayments.get(index);
               if(selected != null) {
                  selected.setSelected(true);
               }
            }
         }

         this.adapter.notifyDataSetChanged();
         PaymentActivity paymentActivity = this.activity;
         PaymentRequestCover latestCover = paymentActivity.paymentCover;
         if(latestCover != null) {
            ArrayList<Payment> latestPayments = latestCover.getPayments();
            if(latestPayments != null) {
               selectedPayment = latestPayments.get(index);
            }
         }

         // selectedPayment is null here when the cover or list is missing at this read or the
         // entry at index is null; updateSelection runs after this assignment, so it sees the new
         // choice.
         paymentActivity.selectedPayment = selectedPayment;
         this.activity.updateSelection();
      }

      return kotlin.Unit.INSTANCE;
   }
}
