/*
 * RecyclerView holder that memoises child view lookups. findCachedView creates its map on first
 * use, answers repeat ids from the map, and calls findViewById only on a miss.
 */
package app.livelink.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CachedViewHolder extends RecyclerView.ViewHolder {
    public HashMap viewCache;

    public View getContainerView() {
        return this.containerView;
    }

    // Looks up a child view by id and caches the result
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The int id is boxed as the map key. A lookup that found nothing is stored as null, which
        // reads as a miss, so it is repeated on each call.
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View containerView = getContainerView();
        if (containerView == null) {
            return null;
        }
        View findViewById = containerView.findViewById(id);
        this.viewCache.put(id, findViewById);
        return findViewById;
    }

    /**
     * containerView must be non-null, or the check below throws.
     */
    public CachedViewHolder(View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;
    }

    public final View containerView;
}
