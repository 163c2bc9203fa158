/*
 * Click handler on the product detail screen. It opens the place-order dialog in merchant mode for
 * the loaded product, with no preselected detail or quantity. The dialog's choice goes to
 * ProductDetailCheckoutCallback, which starts checkout.
 */
package app.merchant.feedback;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantProductDetailActivity;
import com.dravavel.whalelivestream.network.response.MerchantProductDetailCover;

import app.merchant.order.dialog.MerchantPlaceOrderDialog;

public final class ProductDetailCheckoutHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final MerchantProductDetailActivity activity;

    public ProductDetailCheckoutHandler(MerchantProductDetailActivity merchantProductDetailActivity) {
        super(1);
        this.activity = merchantProductDetailActivity;
    }

    @Override
    public kotlin.Unit invoke(View view) {
        MerchantProductDetailCover merchantProductDetailCover = this.activity.cover;
        // A click before the cover is loaded passes a null product to the dialog; the click is not
        // blocked.
        MerchantPlaceOrderDialog newInstance = MerchantPlaceOrderDialog.newInstance(merchantProductDetailCover != null ? merchantProductDetailCover.getProduct() : null, OpenType.MERCHANT, null, null);
        // The listener is set before show so the selection reaches the callback; the dialog is
        // tagged with its class's simple name.
        newInstance.orderListener = new ProductDetailCheckoutCallback(this);
        newInstance.show(this.activity.getSupportFragmentManager(), MerchantPlaceOrderDialog.class.getSimpleName());
        return kotlin.Unit.INSTANCE;
    }
}
