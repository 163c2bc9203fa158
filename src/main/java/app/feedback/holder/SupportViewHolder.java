/*
 * Holds one support-reply row for FeedbackDetailAdapter, which reaches the row's views through
 * findView; each id is found once and kept in a map built on the first call.
 */
package app.feedback.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SupportViewHolder extends RecyclerView.ViewHolder {

    public HashMap viewCache;

    public SupportViewHolder(View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;
    }

    public View getContainerView() {
        return this.containerView;
    }

    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        // Lookups reuse the map's entry; an id not in the layout maps to null and so is searched
        // for again on every call.
        View view =  (View)this.viewCache.get(id);
        if (view == null) {
            View containerView = this.getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final View containerView;
}
