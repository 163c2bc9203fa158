/*
 * Writes the gift total from GiftTotalCalculator into the end-of-stream layout. PriceFormatter
 * formats the value with an empty suffix and a false flag.
 */
package app.livestream.agora.event;

import android.view.View;
import android.widget.TextView;

import app.media.PriceFormatter;
import com.whalemediamy.whalelive.livestream.R;
import kotlin.jvm.internal.Ref;

public final class TotalPointUpdater implements Runnable {
    public final GiftTotalCalculator owner;
    public final Ref.DoubleRef total;

    public TotalPointUpdater(Ref.DoubleRef doubleRef, GiftTotalCalculator calculator) {
        this.total = doubleRef;
        this.owner = calculator;
    }

    @Override
    public final void run() {
        View liveStreamEndLayout = owner.activity.findCachedViewById(R.id.liveStreamEndLayout);
        // Neither lookup is null-checked, so the end layout and its total text view must both
        // exist.
        TextView textView = liveStreamEndLayout.findViewById(R.id.totalWhalePoint);
        // The DoubleRef is read when this runs. The calculator does not change it after posting
        // this runnable.
        textView.setText(PriceFormatter.instance.formatPriceSuffix(Double.valueOf(this.total.element), "", false));
    }

}
