/*
 * Runs on the worker thread started by GiftReceivedDialog.updateGifts, adds up the gifts into a
 * DoubleRef and hands that holder to a TotalPointUpdater posted through the dialog's activity.
 */
package app.livestream.dialog;

import android.app.Activity;

import com.dravavel.whalelivestream.network.response.Gift;

import java.util.ArrayList;
import java.util.Iterator;

/** Sums price times quantity of all gifts. */
public final class TotalPriceCalculator implements Runnable {

    public final ArrayList gifts;
    public final GiftReceivedDialog dialog;

    public TotalPriceCalculator(ArrayList arrayList, GiftReceivedDialog giftReceivedDialog) {
        this.gifts = arrayList;
        this.dialog = giftReceivedDialog;
    }

    @Override
    public final void run() {
        double d;
        kotlin.jvm.internal.Ref.DoubleRef ref = new kotlin.jvm.internal.Ref.DoubleRef();
        ref.element = 0.0d;
        // The list is read directly, with no copy taken first.
        Iterator it = this.gifts.iterator();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it.iterator()");
        while (it.hasNext()) {
            Gift gift = (Gift) it.next();
            Double price = gift.getPrice();
            // A null price or quantity counts as zero, so that gift adds nothing: price 2.5 with
            // quantity 4 adds 10.0, while price 2.5 with a null quantity adds 0.
            double d2 = 0.0d;
            if (price != null) {
                d = price.doubleValue();
            } else {
                d = 0.0d;
            }
            Integer quantity = gift.getQuantity();
            if (quantity != null) {
                d2 = (double) quantity.intValue();
            }
            ref.element = (d * d2) + ref.element;
        }
        Activity activity = this.dialog.getActivity();
        // With no activity the result is discarded and the label keeps "0".
        if (activity != null) {
            activity.runOnUiThread(new TotalPointUpdater(this, ref));
        }
    }
}
