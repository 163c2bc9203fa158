/*
 * Wraps one RecyclerView item view and keeps a map from view id to child view, so findViewById
 * runs once per child that is found.
 */
package app.gift.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public final class GiftContainerHolder extends RecyclerView.ViewHolder {

    public final View containerView;

    /**
     * Null until the first lookup; entries persist for as long as this holder lives.
     */
    public HashMap viewCache;

    public GiftContainerHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    public final View findCachedViewById(int viewHashcode) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // Ids are boxed explicitly here, which finds the same entries that autoboxing would.
        View view = (View) viewCache.get(Integer.valueOf(viewHashcode));
        // A missing child is stored as null and so counts as a miss, which means it is searched
        // for again on every call.
        if (view == null) {
            View containerView = this.getContainerView();
            if (containerView == null) {
                return null;
            } else {
                view = containerView.findViewById(viewHashcode);
                viewCache.put(Integer.valueOf(viewHashcode), view);
            }
        }

        return view;
    }

    public View getContainerView() {
        return containerView;
    }
}
