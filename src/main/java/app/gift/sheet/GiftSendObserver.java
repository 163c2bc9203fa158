/*
 * Handles the outcome of a gift send request. Each change first posts a progress-dismiss task to
 * the main thread, even for null. A SendGiftCover then refreshes the balance label and, when
 * sendAfterFetch is set, closes the panel and passes the stored gift to the panel's GiftSender
 * listener. A String is shown as a toast, and any other value type is ignored.
 */
package app.gift.sheet;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.live.ui.DismissProgressRunnable;
import com.dravavel.whalelivestream.network.response.Gift;
import com.dravavel.whalelivestream.network.response.SendGiftCover;
import com.whalemediamy.whalelive.livestream.R;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 发送礼物的Observer
 *
 * @property fragment 礼物框
 * @property sendAfterFetch 成功后是否继续发送礼物
 * @property gift 要发送的礼物
 */
public final class GiftSendObserver<T> implements androidx.lifecycle.Observer<Object> {

    public final GiftFragment fragment;

    public final boolean sendAfterFetch;

    public final Gift gift;

    @Override
    public final void onChanged(Object obj) {
        ((Handler) (new Handler(Looper.getMainLooper()))).post((Runnable) (new DismissProgressRunnable(this.fragment)));
        if (obj != null) {
            TextView textView;
            if (obj instanceof SendGiftCover) {
                View view = this.fragment.rootView;
                if (view != null) {
                    textView = view.findViewById(R.id.whalecoinBalance);
                    if (textView != null) {
                        // The label comes from the panel's balance, not from the response object,
                        // so it shows whatever the panel currently reports. A null balance becomes
                        // 0.
                        Double coverBalance = this.fragment.getWalletBalance();
                        double balance = coverBalance != null ? coverBalance : 0.0;
                        DecimalFormat df = new DecimalFormat("#,###.##");
                        double decimal = (new BigDecimal(balance)).setScale(2, 4).doubleValue();
                        String formatted = df.format(decimal);
                        Intrinsics.checkNotNullExpressionValue(formatted, "DecimalFormat(\"#,###.##\").format(decimal)");
                        textView.setText((CharSequence) formatted);
                    }
                }

                // panel.listener is cast to GiftSender, so a listener of any other type throws
                // ClassCastException here.
                if (sendAfterFetch) {
                    this.fragment.dismissAllowingStateLoss();
                    ((GiftSender) this.fragment.listener).sendGift(this.gift);
                }
            } else if (obj instanceof String) {
                this.fragment.showToast((String) obj);
            }
        }
    }

    public GiftSendObserver(GiftFragment fragment, boolean sendAfterFetch, Gift gift) {
        this.fragment = fragment;
        this.sendAfterFetch = sendAfterFetch;
        this.gift = gift;
    }
}
