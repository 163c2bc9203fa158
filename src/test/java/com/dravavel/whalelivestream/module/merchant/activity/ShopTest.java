package com.dravavel.whalelivestream.module.merchant.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.merchant.order.dialog.MerchantPlaceOrderDialog;

import androidx.viewpager.widget.ViewPager;

import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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

    /** A product row opens its detail; ordering picks a size in the order dialog and goes to the checkout. */
    @Test
    public void aProductsDetailPlacesAnOrder() throws Exception {
        MerchantProductDetailActivity detail = openProduct("60123330202", "Whale T-shirt");
        assertEquals("Whale T-shirt", ((TextView) detail.findViewById(R.id.productTitle)).getText().toString());
        detail.findViewById(R.id.orderBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MerchantPlaceOrderDialog order = (MerchantPlaceOrderDialog) detail.getSupportFragmentManager()
                .findFragmentByTag(MerchantPlaceOrderDialog.class.getSimpleName());
        RecyclerView sizes = order.contentView.findViewById(R.id.recyclerView);
        assertEquals(3, sizes.getAdapter().getItemCount());
        AppStart.clickText(sizes, "M");
        order.contentView.findViewById(R.id.orderBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent checkout = shadowOf(detail).getNextStartedActivity();
        assertEquals(MerchantCheckOutActivity.class.getName(), checkout.getComponent().getClassName());
    }

    static MerchantProductDetailActivity openProduct(String phone, String name) throws Exception {
        MerchantActivity shop = openShop(phone);
        ViewPager pager = shop.findViewById(R.id.viewPager);
        AppStart.settleUntil(() -> pager.getAdapter() != null && AppStart.findText(pager, name) != null);
        AppStart.clickText(pager, name);
        MerchantProductDetailActivity detail = (MerchantProductDetailActivity) AppStart.next(shop);
        AppStart.settleUntil(() -> detail.cover != null);
        return detail;
    }

    static MerchantActivity openShop(String phone) throws Exception {
        AppStart.signedIn(phone);
        AppStart.backend();
        return Robolectric.buildActivity(MerchantActivity.class).setup().get();
    }
}
