/*
 * ViewHolder that keeps its item view and caches the result of each findViewById call, keyed by
 * id, so later lookups of the same id return the stored view.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ContainerViewHolderB extends RecyclerView.ViewHolder {
    public HashMap viewCache;
    public final View containerView;

    public ContainerViewHolderB(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "containerView");
        this.containerView = view;
    }

    public View getContainerView() {
        return this.containerView;
    }

    public View findCachedViewById(int i) {
        // The map does not exist until the first lookup creates it.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // Null counts as not cached, so an id that is absent from the tree is looked up again each
        // time even though null was stored for it.
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
