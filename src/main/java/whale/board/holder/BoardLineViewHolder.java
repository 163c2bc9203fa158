/*
 * A RecyclerView holder around a fixed container view. findView caches id-to-view lookups, so
 * rebinding the same holder avoids walking the view tree again.
 */
package whale.board.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BoardLineViewHolder extends RecyclerView.ViewHolder {

    public final View containerView;
    public HashMap viewCache;

    // looks up a child view once and caches it by id
    public View findView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        HashMap hashMap = viewCache;
        // A hit returns the cached child directly; only a null result falls through to the tree
        // search below.
        View view = (View) hashMap.get(resId);
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(resId);
            hashMap.put(resId, view);
        }
        return view;
    }

    public View getContainerView() {
        return containerView;
    }

    public BoardLineViewHolder(View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;
    }
}
