package com.dravavel.whalelivestream.module.merchant.activity;

import android.app.Activity;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Order history and order detail: placeholder screens in the code, opened from where the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class MerchantOrdersTest {

    /** The shop's history menu opens the order history, whose row opens an order's detail. */
    @Test
    public void theShopsHistoryMenuOpensTheOrdersAndAnOrdersDetail() throws Exception {
        MerchantActivity shop = ShopTest.openShop("60125550051");
        Menu menu = shadowOf(shop).getOptionsMenu();
        menu.performIdentifierAction(R.id.actionHistory, 0);
        Activity history = AppStart.next(shop);
        assertEquals(MerchantOrderHistoryActivity.class, history.getClass());
        RecyclerView orders = history.findViewById(R.id.recyclerView);
        AppStart.settleUntil(() -> orders.getChildCount() > 0);
        AppStart.tap(orders.getChildAt(0));
        Activity detail = AppStart.next(history);
        assertEquals(MerchantOrderDetailActivity.class, detail.getClass());
        assertNotNull(AppStart.findText(detail.getWindow().getDecorView(), "Pending Payment"));
    }
}
