/*
 * Wraps a RecyclerView row's view and offers findView. It looks up a child by resource id on first
 * use and returns the remembered view on later calls, from a map created on demand.
 */
package whale.board.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BoardRowViewHolder extends RecyclerView.ViewHolder {

    public final View containerView;
    /**
     * Null until findView first runs. It then holds one entry per id looked up, including ids that
     * found nothing.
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
            hashMap.put(resId, view);
        }
        return view;
    }

    public View getContainerView() {
        return containerView;
    }

    public BoardRowViewHolder(View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;
    }
}
