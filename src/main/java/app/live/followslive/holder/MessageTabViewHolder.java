/*
 * A message tab list row that keeps the adapter it belongs to and a lazily created cache of child
 * views keyed by id.
 */
package app.live.followslive.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import app.ui.callback.ListMarker;
import app.follows.adapter.MessageAdapter;

public final class MessageTabViewHolder extends RecyclerView.ViewHolder {
    /**
     * Static, so one value is shared by every instance of this holder and outlives any single row.
     */
    public static ListMarker sharedCallback;
    public final MessageAdapter adapter;
    public final View containerView;
    public HashMap viewCache;

    public MessageTabViewHolder(View view, MessageAdapter messageAdapter) {
        super(view);
        this.containerView = view;
        this.adapter = messageAdapter;
    }

    /**
     * Builds the map on the first call; a miss is searched under the root view and stored, null
     * included.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View containerView2 = getContainerView();
            if (containerView2 == null) {
                return null;
            }
            view = containerView2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public View getContainerView() {
        return this.containerView;
    }
}
