/*
 * Holder for ranking rows in RankingAdapter, which calls findView for each text, image and button
 * on every bind. After the first bind, the map lets those repeated lookups skip findViewById.
 */
package whale.board.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class RankingViewHolder extends RecyclerView.ViewHolder {

    public final View containerView;
    /**
     * Created by findView on first use and kept for the holder's lifetime, so a recycled row
     * reuses it across positions.
     */
    public HashMap viewCache;

    // looks up a child view once and caches it by id
    public View findView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(resId);

        if (view == null) {
            View containerView = getContainerView();

            if (containerView == null) {
                return null;
            }

            view = containerView.findViewById(resId);
            viewCache.put(resId, view);
        }

        return view;
    }

    public View getContainerView() {
        return containerView;
    }

    public RankingViewHolder(View containerView) {
        super(containerView);

        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;
    }
}
