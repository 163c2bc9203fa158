package com.dravavel.whalelivestream.module.merchant.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /** The shop pages its products by category: one tab per category, the first page lists its products. */
    @Test
    public void theShopListsProductsByCategory() throws Exception {
        MerchantActivity shop = openShop("60123330201");
        ViewPager pager = shop.findViewById(R.id.viewPager);
        AppStart.settleUntil(() -> pager.getAdapter() != null && AppStart.findText(pager, "Whale T-shirt") != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull(AppStart.findText(pager, "Whale T-shirt"));
    }

    static MerchantActivity openShop(String phone) throws Exception {
        AppStart.signedIn(phone);
        AppStart.backend();
        return Robolectric.buildActivity(MerchantActivity.class).setup().get();
    }
}
