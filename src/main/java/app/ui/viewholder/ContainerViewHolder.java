/*
 * RecyclerView view holder that keeps its item view and looks child views up by id through
 * findCachedView. Each lookup result is remembered in a map that is created on first use.
 */
package app.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ContainerViewHolder extends RecyclerView.ViewHolder
{
    public final View containerView;
    public HashMap viewCache;


    public ContainerViewHolder(View container) {
        super(container);
        Intrinsics.checkNotNullParameter(container, "containerView");
        this.containerView = container;
    }

    // Looks a child view up by id once and caches it for later calls.
    public View findCachedView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id with no matching view is searched again on
        // every call. An id that was found once is returned from the map afterwards.
        View view = (View) viewCache.get(resId);
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }

    public View getContainerView() {
        return containerView;
    }
}
