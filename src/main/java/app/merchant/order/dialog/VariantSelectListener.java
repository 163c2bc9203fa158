package app.merchant.order.dialog;

import com.dravavel.whalelivestream.network.response.ProductDetail;

import java.util.ArrayList;

import app.shop.adapter.ProductVariationAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Variant click handler for the ordinal-12 flow. It stores the clicked detail as the selection in
 * both the dialog and the adapter, then calls updateViews(true), which resets quantity to 1.
 */
public final class VariantSelectListener extends Lambda<kotlin.Unit> implements Function1<Integer, kotlin.Unit> {

    public final MerchantPlaceOrderDialog owner;

    public VariantSelectListener(MerchantPlaceOrderDialog dialog){
        super(1);
        owner = dialog;
    }

    @Override
    public kotlin.Unit invoke(Integer position) {
        int i = position; // Position of the clicked variant in the list
        ProductVariationAdapter productVariationAdapter = owner.adapter;
        ProductDetail productDetail = null;

        // Safely accessing item at position 'i' if it exists
        if (productVariationAdapter != null) {
            ArrayList<ProductDetail> items = productVariationAdapter.items;
            if (items != null) {
                // position must be a valid index into items; otherwise get throws.
                productDetail = (ProductDetail) items.get(i);
            }
        }

        owner.selectedDetail = productDetail;

        // Update adapter with selected product
        if (productVariationAdapter != null) {
            productVariationAdapter.selectedProduct = productDetail;
        }

        // Notify adapter of data changes
        if (productVariationAdapter != null) {
            // Rebinds all cells so they draw the new selectedProduct.
            productVariationAdapter.notifyDataSetChanged();
        }

        // Update views in the parent dialog
        owner.updateViews(true);

        return kotlin.Unit.INSTANCE;
    }
}
