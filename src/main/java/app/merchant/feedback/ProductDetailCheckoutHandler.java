package app.merchant.feedback;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantProductDetailActivity;
import com.dravavel.whalelivestream.network.response.MerchantProductDetailCover;

import app.merchant.order.dialog.MerchantPlaceOrderDialog;

/**
 * On click, opens the order dialog in merchant mode for the displayed product.
 */
public final class ProductDetailCheckoutHandler extends p2.r.c.j implements p2.r.b.l<View, p2.l> {
    public final MerchantProductDetailActivity activity;

    public ProductDetailCheckoutHandler(MerchantProductDetailActivity merchantProductDetailActivity) {
        super(1);
        this.activity = merchantProductDetailActivity;
    }

    @Override
    public p2.l invoke(View view) {
        MerchantProductDetailCover merchantProductDetailCover = this.activity.cover;
        // With no cover loaded the dialog gets a null product; there is never an edit product or a
        // preset quantity here.
        MerchantPlaceOrderDialog newInstance = MerchantPlaceOrderDialog.newInstance(merchantProductDetailCover != null ? merchantProductDetailCover.getProduct() : null, OpenType.MERCHANT, null, null);
        // The chosen variant and quantity come back through ProductDetailCheckoutCallback, which
        // opens checkout.
        newInstance.orderListener = new ProductDetailCheckoutCallback(this);
        newInstance.R0(this.activity.p(), MerchantPlaceOrderDialog.class.getSimpleName());
        return p2.l.a;
    }
}
