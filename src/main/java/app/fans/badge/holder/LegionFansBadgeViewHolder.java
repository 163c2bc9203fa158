/*
 * Wraps a row view and finds its children by id through a lazily created HashMap, so repeated
 * binds of the same holder reuse earlier findViewById results.
 */
package app.fans.badge.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public final class LegionFansBadgeViewHolder extends RecyclerView.ViewHolder {


    public final View containerView;
    public HashMap viewCache;

    public View getContainerView() {
        return containerView;
    }

    public LegionFansBadgeViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    // Looks up a child view by id, caching the result
    public View findChildView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(id);
        // A null entry triggers a fresh search, whether the id was never looked up or a failed
        // findViewById stored null. A missing id is therefore searched again on every call.
        if (view == null) {
            view = getContainerView();
            if (view == null)
                return null;
            view = view.findViewById(id);
            hashMap.put(id, view);
        }
        return view;
    }
}
