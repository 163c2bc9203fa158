/*
 * Wraps a skeleton row view, with the same lazily built id-to-view cache as the other holders.
 */
package app.live.followslive.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public final class SkeletonViewHolder extends RecyclerView.ViewHolder {
    public HashMap _$_findViewCache;
    public final View containerView;

    public SkeletonViewHolder(View view) {
        super(view);
        this.containerView = view;
    }

    /**
     * The lookup treats a stored null as a miss, so an id that is not in the layout is searched
     * again on every call.
     */
    public View findChildView(int i) {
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
