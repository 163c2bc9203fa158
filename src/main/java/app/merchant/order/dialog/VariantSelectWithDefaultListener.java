/*
 * Handles a variant tap when MerchantPlaceOrderDialog runs with ordinal 9. It takes the item at
 * the tapped position from the dialog's adapter, stores it as the selection in both the dialog and
 * the adapter, and rebinds the grid before refreshing the sheet.
 */
package app.merchant.order.dialog;

import com.dravavel.whalelivestream.network.response.ProductDetail;

import java.util.ArrayList;

import app.shop.adapter.ProductVariationAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VariantSelectWithDefaultListener extends Lambda<kotlin.Unit> implements Function1<Integer, kotlin.Unit> {

    public final MerchantPlaceOrderDialog owner;

    public VariantSelectWithDefaultListener(MerchantPlaceOrderDialog dialog) {
        super(1);
        owner = dialog;
    }

    @Override
    public kotlin.Unit invoke(Integer position) {
        ArrayList<ProductDetail> items;
       int i = position; // Position of the clicked variant in the list
        ProductVariationAdapter productVariationAdapter = this.owner.adapter;
        ProductDetail itemInfo = null;

        // Safely accessing item at position 'i' if it exists
        if (productVariationAdapter != null && (items = productVariationAdapter.items) != null) {
            itemInfo = (ProductDetail) items.get(i);
        }

        this.owner.selectedDetail = itemInfo;

        ProductVariationAdapter productVariationAdapter2 = this.owner.adapter;
        if (productVariationAdapter2 != null) {
            productVariationAdapter2.selectedProduct = itemInfo;
        }

        if (productVariationAdapter2 != null) {
            // The whole list is rebound because only the new selection is known here, not the
            // position of the previous one.
            productVariationAdapter2.notifyDataSetChanged();
        }

        // Update views in the parent dialog
        MerchantPlaceOrderDialog.updateViewsWithDefault(this.owner, false, 1);

        return kotlin.Unit.INSTANCE;
    }
}
