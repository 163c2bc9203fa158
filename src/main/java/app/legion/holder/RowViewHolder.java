package app.legion.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row holder of the legion, guild and record lists; child views go through findView and are kept
 * per id.
 */
public abstract class RowViewHolder extends RecyclerView.ViewHolder {

    public final View containerView;
    public HashMap viewCache;

    // looks up a child view once and caches it by id
    public View findView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(resId);
        // A null entry is a miss, so an id absent from the layout is searched again on every call.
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

    public RowViewHolder(View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;
    }
}
