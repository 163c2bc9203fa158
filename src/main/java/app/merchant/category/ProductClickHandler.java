/*
 * Opens MerchantProductDetailActivity for a tapped grid position. It passes the product id found
 * at that position in the adapter's items and the fragment's openType.
 */
package app.merchant.category;

import android.content.Intent;

import com.dravavel.whalelivestream.module.merchant.activity.MerchantProductDetailActivity;
import com.dravavel.whalelivestream.network.response.MerchantProductList;

import java.util.ArrayList;

import l2.b.a.n.paging.PagedAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Implementation of the [Function1] interface used to handle merchant list items click events
 * and open the detail screen of the clicked product.
 */
public final class ProductClickHandler extends Lambda<kotlin.Unit> implements Function1<Integer, kotlin.Unit> {
    public final MerchantCategoryFragment fragment;

    public ProductClickHandler(MerchantCategoryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(Integer position) {
        int index = position.intValue();
        PagedAdapter adapter = this.fragment.adapter;
        ArrayList items;
        MerchantProductList product;
        String productId = null;
        // The chain stops at the first null (adapter, item list or item) and leaves productId
        // null; the activity is still started, with a null INTENT_ID.
        if (adapter != null && (items = adapter.items) != null && (product = (MerchantProductList)items.get(index)) != null) {
            productId = product.getProductId();
        }

        Intent intent = new Intent(this.fragment.requireContext(), MerchantProductDetailActivity.class);
        intent.putExtra("INTENT_ID", productId);
        // INTENT_TYPE here carries the openType string, unlike the fragment's own arguments, where
        // that key holds a Category.
        intent.putExtra("INTENT_TYPE", this.fragment.openType);
        this.fragment.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
