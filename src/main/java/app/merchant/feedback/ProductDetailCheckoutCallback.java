/*
 * Receives the variant and quantity chosen in the place-order dialog on the product detail screen.
 * It then opens the checkout screen with a MerchantCheckoutParam built from the product id, the
 * chosen detail id, the quantity and the currency code.
 */
package app.merchant.feedback;

import android.content.Intent;

import com.dravavel.whalelivestream.module.merchant.activity.MerchantCheckOutActivity;
import com.dravavel.whalelivestream.network.body.MerchantCheckoutParam;
import com.dravavel.whalelivestream.network.response.MerchantProduct;
import com.dravavel.whalelivestream.network.response.MerchantProductDetailCover;
import com.dravavel.whalelivestream.network.response.ProductDetail;

import app.ui.callback.ItemChangeCallback;

public final class ProductDetailCheckoutCallback implements ItemChangeCallback {
    public final ProductDetailCheckoutHandler handler;

    public ProductDetailCheckoutCallback(ProductDetailCheckoutHandler productDetailCheckoutHandler) {
        this.handler = productDetailCheckoutHandler;
    }

    @Override
    public void onItemChanged(Object obj, Integer num) {
        MerchantProduct product;
        ProductDetail productDetail2 = (ProductDetail) obj;
        Intent intent = new Intent(this.handler.activity, MerchantCheckOutActivity.class);
        MerchantProductDetailCover merchantProductDetailCover = this.handler.activity.cover;
        // The product id comes from the activity's loaded cover; if the cover or its product is
        // missing, the id is null and is still sent.
        String productId = (merchantProductDetailCover == null || (product = merchantProductDetailCover.getProduct()) == null) ? null : product.getProductId();
        String productDetId = productDetail2 != null ? productDetail2.getProductDetId() : null;
        // The detail id and the currency both come from the selected ProductDetail and are null
        // when none was chosen.
        String currencyCode = productDetail2 != null ? productDetail2.getCurrencyCode() : null;
        // 16: default mask for the omitted fifth argument
        intent.putExtra("INTENT_OBJECT", new MerchantCheckoutParam(productId, productDetId, num, currencyCode, null));
        // Checkout is started from the detail activity, which stays underneath it.
        this.handler.activity.startActivity(intent);
    }
}
