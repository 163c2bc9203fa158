/*
 * Main-thread step that writes a finished gift total, formatted by PriceFormatter, into the
 * totalWhalePoint view of a VjInfoFragment.
 */
package app.livestream.dialog;

import android.widget.TextView;

import com.whalemediamy.whalelive.livestream.R;

import app.media.PriceFormatter;
import kotlin.jvm.internal.Ref;

public final class WhalePointUpdater implements Runnable {

    public final Ref.DoubleRef points;

    public final VjInfoFragment owner;

    @Override
    public final void run() {

        TextView textView = (TextView) owner.findCachedView(R.id.totalWhalePoint);

        // findCachedView returns null once the fragment has no view, so a late total is dropped
        // instead of crashing.
        if (textView != null) {

            textView.setText(PriceFormatter.instance.formatPriceSuffix(points.element, "", false));
        }
    }

    public WhalePointUpdater(Ref.DoubleRef paramDoubleRef, VjInfoFragment paramVjInfoFragment) {

        this.points = paramDoubleRef;
        this.owner = paramVjInfoFragment;
    }
}
