package app.merchant.category;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Concrete implementation of the [GridLayoutManager.SpanSizeLookup] base which gives items of
 * view type 0 a single span and all other items both spans.
 */
public final class MerchantSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * View type 0 gets one of two spans, so two such items share a row. Every other type fills the
     * whole row.
     */
    public final MerchantCategoryFragment fragment;

    public MerchantSpanSizeLookup(MerchantCategoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int idx) {
        return Intrinsics.areEqual(this.fragment.adapter != null ? Integer.valueOf(this.fragment.adapter.getItemViewType(idx)) : null, this.fragment.adapter != null ? Integer.valueOf(0) : null) ? 1 : 2;
    }
}
