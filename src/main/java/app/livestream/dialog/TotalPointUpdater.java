/*
 * Reads the sum from the DoubleRef shared with TotalPriceCalculator and writes it into the
 * dialog's totalWhalePoint label, formatted by PriceFormatter with an empty suffix.
 */
package app.livestream.dialog;

import android.widget.TextView;

import app.media.PriceFormatter;

import com.whalemediamy.whalelive.livestream.R;

/** Shows the computed total on the UI thread. */
public final class TotalPointUpdater implements Runnable {

    public final TotalPriceCalculator calculator;
    /**
     * Filled completely before this runnable is posted, so it is only read here.
     */
    public final kotlin.jvm.internal.Ref.DoubleRef total;

    public TotalPointUpdater(TotalPriceCalculator calculator, kotlin.jvm.internal.Ref.DoubleRef ref) {
        this.calculator = calculator;
        this.total = ref;
    }

    @Override
    public final void run() {
        // Looks the label up through the dialog's view cache, so the view must still exist when
        // this runs.
        TextView textView = (TextView) this.calculator.dialog.findCachedView(R.id.totalWhalePoint);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "totalWhalePoint");
        textView.setText(PriceFormatter.instance.formatPriceSuffix(Double.valueOf(this.total.element), "", false));
    }
}
