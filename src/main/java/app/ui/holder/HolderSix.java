/*
 * A RecyclerView row holder that keeps its root view and caches child lookups by id. The cache map
 * is made on first use, and an id that has been found once is served from the map afterward.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class HolderSix extends RecyclerView.ViewHolder {
    /**
     * Left null until the first lookup, so an idle holder never allocates it.
     */
    public HashMap _$_findViewCache;
    public final View containerView;

    public HolderSix(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "containerView");
        // Non-null because the constructor checks the argument first.
        this.containerView = view;
    }

    // Looks the view up once and caches it by id.
    public View findViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A missing key and a cached null are treated alike, so an id with no view is searched
        // again each time.
        if (view == null) {
            View containerView2 = getContainerView();
            if (containerView2 == null) {
                return null;
            }
            view = containerView2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public View getContainerView() {
        // Returns the view the holder was built with.
        return this.containerView;
    }
}
