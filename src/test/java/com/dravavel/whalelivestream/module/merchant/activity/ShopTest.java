/*
 * Exercises the shop under Robolectric: listing by category, a product's detail with share and
 * ordering, checkout quoting against the coin balance and a chosen address, a product no longer
 * sold, and keyword search. Every test signs a member in first. Most build MerchantActivity
 * directly through openShop instead of navigating from home, and openProduct extends that path to
 * a product detail that has finished loading. Data the screens load from the test backend is
 * awaited with AppStart.settleUntil. Work posted to the main looper is flushed with an explicit
 * idle before its result is read.
 */
package com.dravavel.whalelivestream.module.merchant.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dravavel.whalelivestream.enumtype.DeepLinkPath;
import com.dravavel.whalelivestream.module.home.activity.SearchHistoryActivity;

import app.merchant.order.dialog.MerchantPlaceOrderDialog;
import app.network.api.MerchantApi;
import com.dravavel.whalelivestream.module.address.activity.AddressBookActivity;
import com.dravavel.whalelivestream.network.body.AddressBookParam;
import com.dravavel.whalelivestream.network.body.MerchantCheckoutParam;
import org.robolectric.RuntimeEnvironment;

import androidx.viewpager.widget.ViewPager;

import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * openShop is static and package-visible so that MerchantOrdersTest, in the same package, can
 * reuse it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /** The shop pages its products by category: one tab per category, the first page lists its products. */
    @Test
    public void theShopListsProductsByCategory() throws Exception {
        MerchantActivity shop = openShop("60123330201");
        ViewPager pager = shop.findViewById(R.id.viewPager);
        // The pager's adapter and the first page's rows load separately, so both are awaited;
        // checking the adapter alone could race the product list.
        AppStart.settleUntil(() -> pager.getAdapter() != null && AppStart.findText(pager, "Whale T-shirt") != null);
        // Two pages, one per category the shop serves.
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull(AppStart.findText(pager, "Whale T-shirt"));
    }

    /**
     * A product row opens its detail; share offers the product's /product link (the app's own deep link);
     * ordering picks a size in the order dialog and goes to the checkout.
     */
    @Test
    public void aProductsDetailPlacesAnOrder() throws Exception {
        MerchantProductDetailActivity detail = openProduct("60123330202", "Whale T-shirt");
        assertEquals("Whale T-shirt", ((TextView) detail.findViewById(R.id.productTitle)).getText().toString());
        AppStart.tap(detail.findViewById(R.id.shareBtn));
        // Sharing starts a chooser, so the real send intent sits inside it under EXTRA_INTENT and
        // the link is that intent's EXTRA_TEXT.
        Intent shared = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri link = Uri.parse(shared.getStringExtra(Intent.EXTRA_TEXT));
        // The link's path must equal the PRODUCT deep-link path and carry the product id as the
        // productId query parameter, which is P1 for this product.
        assertEquals(DeepLinkPath.PRODUCT.getValue(), link.getPath());
        assertEquals("P1", link.getQueryParameter("productId"));
        AppStart.tap(detail.findViewById(R.id.orderBtn));
        // Flushes the main looper so the order dialog's fragment transaction commits; without it,
        // findFragmentByTag would return null.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up under its simple class name, which is the tag it is added with.
        MerchantPlaceOrderDialog order = (MerchantPlaceOrderDialog) detail.getSupportFragmentManager()
                .findFragmentByTag(MerchantPlaceOrderDialog.class.getSimpleName());
        RecyclerView sizes = order.contentView.findViewById(R.id.recyclerView);
        // Three sizes are offered, and M is then chosen by its text before ordering.
        assertEquals(3, sizes.getAdapter().getItemCount());
        AppStart.clickText(sizes, "M");
        AppStart.tap(order.contentView.findViewById(R.id.orderBtn));
        // The order tap posts its work, so the looper is idled before the started checkout intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent checkout = shadowOf(detail).getNextStartedActivity();
        assertEquals(MerchantCheckOutActivity.class.getName(), checkout.getComponent().getClassName());
    }

    /**
     * The checkout quotes the order to the default address against the coin balance; choosing
     * another address in the book re-quotes it there. A total above the balance blocks the order.
     */
    @Test
    public void theCheckoutQuotesTheOrderToTheChosenAddress() throws Exception {
        AppStart.signedIn("60123330203");
        MerchantApi shop = MerchantApi.Companion.getInstance();
        // Saves two addresses for this member before checkout opens: Home with the last argument
        // true and Office with it false; the checkout below is expected to show Home.
        shop.saveShippingAddress(new AddressBookParam(null, "Home", "60123330203", "SG", null, null, "2 Orchard Road",
                null, null, true)).blockingFirst();
        shop.saveShippingAddress(new AddressBookParam(null, "Office", "60123330203", "SG", null, null, "9 Raffles Place",
                null, null, false)).blockingFirst();
        // Builds the checkout directly with its INTENT_OBJECT extra for product P1, skipping the
        // detail and the order dialog; setup() carries it through to resumed.
        MerchantCheckOutActivity checkout = Robolectric.buildActivity(MerchantCheckOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantCheckOutActivity.class)
                        .putExtra("INTENT_OBJECT", new MerchantCheckoutParam("P1", "P1-M", 2, "USD", null))).setup().get();
        AppStart.settleUntil(() -> checkout.checkoutCover != null);
        assertEquals("Home", ((TextView) checkout.findViewById(R.id.addressName)).getText().toString());
        // No coins have been credited yet, so the quote exceeds the balance: the insufficient
        // message shows and ordering is disabled.
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.insufficientMessage).getVisibility());
        assertEquals(false, checkout.findViewById(R.id.orderBtn).isEnabled());

        // Crediting 5000 before the address change means the re-quote that follows is compared
        // against the new balance, which re-enables ordering.
        AppStart.backend().creditCoins("60123330203", 5000);
        AppStart.tap(checkout.findViewById(R.id.shippingAddressBtn));
        AddressBookActivity book = (AddressBookActivity) AppStart.next(checkout);
        RecyclerView rows = book.findViewById(R.id.recyclerView);
        // Both saved addresses must be listed before a row is picked.
        AppStart.settleUntil(() -> rows.getChildCount() == 2);
        AppStart.clickText(rows, "Office");
        // The address label updates asynchronously after the book returns its choice, so the test
        // waits for Office instead of reading at once.
        AppStart.settleUntil(() -> "Office".equals(((TextView) checkout.findViewById(R.id.addressName)).getText().toString()));
        assertEquals("Office", ((TextView) checkout.findViewById(R.id.addressName)).getText().toString());
        assertEquals(true, checkout.findViewById(R.id.orderBtn).isEnabled());
        // The re-quoted checkout lists a single entry.
        assertEquals(1, ((RecyclerView) checkout.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** A link to a product that is not sold opens a detail that says so; its OK goes to the shop. */
    @Test
    public void aProductNoLongerSoldLeadsToTheShop() throws Exception {
        AppStart.signedIn("60123330205");
        // Opens the detail with INTENT_ID "P9", an id the shop does not sell, and then waits for
        // the alert the detail raises.
        MerchantProductDetailActivity detail = Robolectric.buildActivity(MerchantProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantProductDetailActivity.class).putExtra("INTENT_ID", "P9")).setup().get();
        AppStart.settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog notSold = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This product is no longer sold", ((TextView) notSold.findViewById(android.R.id.message)).getText().toString());
        // Tapping OK and then idling lets the dialog's click handler run and start the shop screen
        // checked below.
        AppStart.tap(notSold.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MerchantActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** The shop's search box finds products by keyword; the keyword joins the search history. */
    @Test
    public void aKeywordSearchFindsProductsAndIsRemembered() throws Exception {
        MerchantActivity shop = openShop("60123330204");
        AppStart.tap(shop.findViewById(R.id.search));
        SearchHistoryActivity history = (SearchHistoryActivity) AppStart.next(shop);
        EditText search = history.findViewById(R.id.search);
        search.setText("mug");
        // Calls onEditorAction with the search action, as the keyboard's search key would; this
        // both starts the results screen and records the keyword.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MerchantResultActivity results = (MerchantResultActivity) AppStart.next(history);
        RecyclerView rows = results.findViewById(R.id.recyclerView);
        AppStart.settleUntil(() -> AppStart.findText(rows, "Whale mug") != null);
        assertNotNull(AppStart.findText(rows, "Whale mug"));
        // The T-shirt must be absent, which shows that the results are filtered by the keyword and
        // are not the whole catalogue.
        assertNull(AppStart.findText(rows, "Whale T-shirt"));
        // Reads the stored history straight from the API; entry 0 must be the keyword just
        // searched.
        assertEquals("mug", MerchantApi.Companion.getInstance().getSearchHistory().blockingFirst().getSearchHistory().get(0).getKeyword());
    }

    /**
     * Opens the shop as this phone, waits until the named product shows in the pager, taps it, and
     * returns the detail once its cover has loaded.
     */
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
        // setup() takes the activity through create, start and resume, so the shop starts loading
        // at once; it is built without an intent.
        return Robolectric.buildActivity(MerchantActivity.class).setup().get();
    }
}
