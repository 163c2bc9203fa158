/*
 * Item holder for a RecyclerView. Its getViewById finds a child view once with findViewById on the
 * container, then returns it from a HashMap kept per holder and keyed by the id.
 */
package app.live.room.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CachedViewHolder extends RecyclerView.ViewHolder {
    public final View containerView;
    public HashMap viewCache;

    public CachedViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "containerView");
        this.containerView = view;
    }

    public View getContainerView() {
        return this.containerView;
    }

    public View getViewById(int i) {
        // The map is created on first use, so a holder that never looks anything up allocates no
        // map.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(Integer.valueOf(i));
        // An id that is not found gives null. Storing that null does not stop a new search next
        // time, because null reads as a miss.
        if (view == null) {
            View containerView2 = getContainerView();
            if (containerView2 == null) {
                return null;
            }
            view = containerView2.findViewById(i);
            hashMap.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
