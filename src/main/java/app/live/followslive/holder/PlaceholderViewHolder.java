/*
 * Wraps a placeholder row view and offers an id-keyed child lookup whose cache is created lazily
 * on the first call.
 */
package app.live.followslive.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public HashMap _$_findViewCache;
    public final View containerView;

    public PlaceholderViewHolder(View view) {
        super(view);
        this.containerView = view;
    }

    /**
     * On a miss it searches the root view and stores the result; a stored null is searched again
     * next time.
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
