/*
 * Holds a footer row's root view and resolves its child views by id through a lazily created
 * cache, so later lookups of the same id skip findViewById.
 */
package app.merchant.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MerchantFooterViewHolder extends RecyclerView.ViewHolder {
    public final View containerView;
    public HashMap viewCache;

    public View getContainerView() {
        return this.containerView;
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed as the key. A miss searches containerView and stores the result; a
        // null result is stored too but reads as a miss, so an absent id is searched again.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View container = this.getContainerView();
            if (container == null) {
                return null;
            }

            view = container.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public MerchantFooterViewHolder(View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;
    }
}
