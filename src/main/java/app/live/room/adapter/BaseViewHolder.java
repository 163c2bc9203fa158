/*
 * RecyclerView holder that finds child views of its item by id. Each result is remembered in a map
 * that is created on first use, so repeated lookups for the same id skip findViewById.
 */
package app.live.room.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BaseViewHolder extends RecyclerView.ViewHolder {
    public final View containerView;
    public HashMap viewCache;

    public BaseViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "containerView");
        this.containerView = view;
    }

    public View getContainerView() {
        return this.containerView;
    }

    public View getViewById(int i) {
        if (this.viewCache == null) {
            // The map is created only when the first lookup happens.
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(Integer.valueOf(i));
        // An id that is not found is stored as null, which reads back as a miss, so the view is
        // searched for again on the next call.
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
