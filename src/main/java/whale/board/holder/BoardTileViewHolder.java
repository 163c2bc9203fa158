/*
 * RecyclerView holder for a single item view that caches child lookups. findView checks its map
 * first, falls back to searching the container view, and stores whatever it finds under the id.
 */
package whale.board.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BoardTileViewHolder extends RecyclerView.ViewHolder {

    public final View containerView;
    public HashMap viewCache;

    // looks up a child view once and caches it by id
    public View findView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        HashMap hashMap = viewCache;
        View view = (View) hashMap.get(resId);
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            // Searches the whole subtree of the container; the result, even null, is stored under
            // this id.
            view = containerView.findViewById(resId);
            hashMap.put(resId, view);
        }
        return view;
    }

    public View getContainerView() {
        return containerView;
    }

    public BoardTileViewHolder(View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;
    }
}
