/*
 * Wraps the view of the list's empty state; its only behaviour is an id-keyed child lookup whose
 * cache map is created on first use.
 */
package app.live.followslive.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public final class EmptyStateViewHolder extends RecyclerView.ViewHolder {
    public HashMap _$_findViewCache;
    public final View containerView;

    public EmptyStateViewHolder(View view) {
        super(view);
        this.containerView = view;
    }

    /**
     * A miss searches the root view and stores the result, even null, and a stored null is
     * searched again on the next call.
     */
    public View findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View containerView2 = getContainerView();
            if (containerView2 == null) {
                return null;
            }
            view = containerView2.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    public View getContainerView() {
        return this.containerView;
    }
}
