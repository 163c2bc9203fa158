/*
 * Holds one RecyclerView item view and caches its child views by id, so repeated binds call
 * findViewById only once for each child that exists.
 */
package app.gift.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public final class FanContainerHolder extends RecyclerView.ViewHolder {

    public final View containerView;

    /**
     * Filled lazily by findCachedViewById; it stays null until the first lookup and is keyed by
     * the boxed id.
     */
    public HashMap viewCache;

    public FanContainerHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    public final View findCachedViewById(int viewHashcode) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(viewHashcode);
        // A child that was not found is cached as null, which this check treats as a miss, so the
        // search repeats for that id.
        if (view == null) {
            View containerView = this.getContainerView();
            if (containerView == null) {
                return null;
            }else {
                view = containerView.findViewById(viewHashcode);
                viewCache.put(viewHashcode, view);
            }
        }

        return view;
    }

    public View getContainerView() {
        return containerView;
    }
}
