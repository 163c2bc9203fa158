/*
 * Receives the place-order dialog's choice on the checkout screen, copies the selected product
 * detail id and the quantity into the activity's checkout parameters, and reloads checkout with
 * them.
 */
package app.merchant.feedback;

import com.dravavel.whalelivestream.network.body.MerchantCheckoutParam;
import com.dravavel.whalelivestream.network.response.ProductDetail;

import app.ui.callback.ItemChangeCallback;

public final class CheckoutQuantityCallback implements ItemChangeCallback {
    public final CheckoutProductObserver observer;

    public CheckoutQuantityCallback(CheckoutProductObserver checkoutProductObserver) {
        this.observer = checkoutProductObserver;
    }

    @Override
    public void onItemChanged(Object obj, Integer num) {
        ProductDetail productDetail2 = (ProductDetail) obj;
        MerchantCheckoutParam merchantCheckoutParam = this.observer.activity.checkoutParam;
        if (merchantCheckoutParam != null) {
            // A null detail sets the id to null instead of keeping the old one; nothing is written
            // when checkoutParam is null.
            merchantCheckoutParam.setProductDetId(productDetail2 != null ? productDetail2.getProductDetId() : null);
        }
        MerchantCheckoutParam merchantCheckoutParam2 = this.observer.activity.checkoutParam;
        if (merchantCheckoutParam2 != null) {
            merchantCheckoutParam2.setOrderQty(num);
        }
        // The reload runs even when checkoutParam is null.
        this.observer.activity.loadCheckout();
    }
}
