/*
 * Sizes the cells in the results grid: items whose adapter view type is 0 take one span, and every
 * other view type takes two.
 */
package app.merchant.feedback;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dravavel.whalelivestream.module.merchant.activity.MerchantResultActivity;

import app.shop.adapter.MerchantProductAdapter;

public final class ResultSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MerchantResultActivity activity;

    public ResultSpanSizeLookup(MerchantResultActivity merchantResultActivity) {
        this.activity = merchantResultActivity;
    }

    @Override
    public int getSpanSize(int i) {
        MerchantProductAdapter merchantProductAdapter = this.activity.adapter;
        // View type 0 takes one span, everything else the full width
        if (!kotlin.jvm.internal.Intrinsics.areEqual(merchantProductAdapter != null ? Integer.valueOf(merchantProductAdapter.getItemViewType(i)) : null, this.activity.adapter != null ? Integer.valueOf(0) : null)) {
            // With no adapter, both sides of the comparison are null and therefore equal, so every
            // position gets a span size of 1.
            return 2;
        }
        return 1;
    }
}
