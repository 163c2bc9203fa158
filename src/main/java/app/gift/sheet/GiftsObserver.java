package app.gift.sheet;

import android.view.View;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.response.GiftsCover;
import p2.r.c.Intrinsics;

/**
 * 礼物对象观察员
 *
 * @property panel 礼物框
 * @property view 底部View对象
 */
public final class GiftsObserver<T> implements i2.o.t {

    public final GiftFragment panel;

    public final View view;

    @Override
    public void a(Object obj) {
        GiftsCover cover = (GiftsCover) obj;
        // A null cover only calls S0 on the panel.
        if (cover == null) {
            this.panel.S0();
        } else {
            MyApplication application = MyApplication.getInstance();
            GiftFragment target = this.panel;
            application.giftsCover = target.giftsCover;
            target.giftsCover = cover;
            GiftFragment fragment = this.panel;
            View rootView = this.view;
            Intrinsics.d(rootView, "view");
            // Loading is hidden before the balance and tabs are refreshed.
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
