/*
 * Wraps one list item view for a RecyclerView and gives cached access to its children. findView
 * searches the view tree for an id once, then answers from a map created on demand.
 */
package whale.board.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BoardCellViewHolder extends RecyclerView.ViewHolder {

    public final View containerView;
    public HashMap viewCache;

    // looks up a child view once and caches it by id
    public View findView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        HashMap hashMap = viewCache;
        View view = (View) hashMap.get(resId);
        // Only a cache miss reaches findViewById. An id that resolves to null is retried on every
        // call, because null cannot mark a hit.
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

    public BoardCellViewHolder(View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;
    }
}
