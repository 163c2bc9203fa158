/*
 * RecyclerView holder that wraps a required item view and finds its children by id through
 * findView. Each lookup is kept in a map, so repeated binds skip findViewById.
 */
package whale.board.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BoardCardViewHolder extends RecyclerView.ViewHolder {

    public final View containerView;
    /**
     * Created on the first findView call; its keys are the boxed resource ids.
     */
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
            view = containerView.findViewById(resId);
            // A missing id stores null, which the next get cannot tell apart from an absent entry,
            // so that id is searched again each time.
            hashMap.put(resId, view);
        }
        return view;
    }

    public View getContainerView() {
        return containerView;
    }

    public BoardCardViewHolder(View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;
    }
}
