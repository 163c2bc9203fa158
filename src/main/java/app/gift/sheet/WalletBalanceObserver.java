/*
 * Applies a fetched wallet balance. The available balance is written into the application-wide
 * GiftsCover, and the panel's balance label is then redrawn from the panel's own balance value.
 */
package app.gift.sheet;

import android.view.View;
import android.widget.TextView;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.response.GetWalletBalanceCover;
import com.dravavel.whalelivestream.network.response.GiftsCover;
import com.whalemediamy.whalelive.livestream.R;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * live直播钱包Observer
 *
 * @property panel gift对话框对象
 */
public final class WalletBalanceObserver<T> implements androidx.lifecycle.Observer {

    public final GiftFragment panel;

    @Override
    public void onChanged(Object obj) {
        GiftsCover giftsCover = MyApplication.getInstance().giftsCover;
        // A null value clears the stored balance, and with no GiftsCover loaded nothing is stored
        // at all.
        if (giftsCover != null)
            giftsCover.setWalletBalance(obj != null
                    ? ((GetWalletBalanceCover) obj).getAvailableBalance()
                    : null);

        View view = this.panel.rootView;
        if (view != null) {
            TextView textView = view.findViewById(R.id.whalecoinBalance);
            if (textView != null) {
                Double coverBalance = this.panel.getWalletBalance();
                double balance = coverBalance != null ? coverBalance : 0.0;
                // Rounding is half up to two places, then the value is formatted with grouping,
                // e.g. 9876.543 shows as 9,876.54 and 1234.5 as 1,234.5. A null balance shows as
                // 0.
                DecimalFormat df = new DecimalFormat("#,###.##");
                double decimal = (new BigDecimal(balance)).setScale(2, 4).doubleValue();
                String formatted = df.format(decimal);
                Intrinsics.checkNotNullExpressionValue(formatted, "DecimalFormat(\"#,###.##\").format(decimal)");
                textView.setText((CharSequence) formatted);
            }
        }

    }

    public WalletBalanceObserver(GiftFragment giftFragment) {
        this.panel = giftFragment;
    }
}
