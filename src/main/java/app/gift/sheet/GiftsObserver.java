/*
 * Receives the loaded gift data for the gift panel. Null closes the panel. Otherwise the data is
 * stored in the application-wide slot and on the panel, the loading indicator in the given view is
 * hidden, and the panel refreshes its balance and tabs.
 */
package app.gift.sheet;

import android.view.View;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.response.GiftsCover;
import kotlin.jvm.internal.Intrinsics;

/**
 * 礼物对象观察员
 *
 * @property panel 礼物框
 * @property view 底部View对象
 */
public final class GiftsObserver<T> implements androidx.lifecycle.Observer {

    public final GiftFragment panel;

    public final View view;

    @Override
    public void onChanged(Object obj) {
        GiftsCover cover = (GiftsCover) obj;
        if (cover == null) {
            this.panel.dismissAllowingStateLoss();
        } else {
            MyApplication application = MyApplication.getInstance();
            GiftFragment target = this.panel;
            // It is stored globally as well because other code here reads the wallet balance from
            // MyApplication's giftsCover and lowers it locally when gifts are sent.
            application.giftsCover = cover;
            target.giftsCover = cover;
            GiftFragment fragment = this.panel;
            View rootView = this.view;
            Intrinsics.checkNotNullExpressionValue(rootView, "view");
            fragment.setLoadingVisible(rootView, false);
            fragment = this.panel;
            fragment.updateBalanceAndTabs();
        }

    }

    public GiftsObserver(GiftFragment panel, View view) {
        this.panel = panel;
        this.view = view;
    }

}
