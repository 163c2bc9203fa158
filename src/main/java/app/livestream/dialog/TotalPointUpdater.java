package app.livestream.dialog;

import android.widget.TextView;

import app.media.PriceFormatter;

import com.whalemediamy.whalelive.livestream.R;

/** Shows the computed total on the UI thread. */
public final class TotalPointUpdater implements Runnable {

    public final TotalPriceCalculator calculator;
    /**
     * Sum produced by the calculator on its worker thread.
     */
    public final p2.r.c.n total;

    public TotalPointUpdater(TotalPriceCalculator calculator, p2.r.c.n ref) {
        this.calculator = calculator;
        this.total = ref;
    }

    @Override
    public final void run() {
        // Runs on the UI thread, so it can touch the view directly.
        TextView textView = (TextView) this.calculator.dialog.findCachedView(R.id.totalWhalePoint);
        p2.r.c.i.d(textView, "totalWhalePoint");
        // Formatted with an empty suffix; a sum of 0 replaces the "0" placeholder.
        textView.setText(PriceFormatter.Companion.formatPriceSuffix(Double.valueOf(this.total.a), "", false));
    }
}
