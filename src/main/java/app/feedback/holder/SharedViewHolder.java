/*
 * Gives its adapter access to a row's child views through findView, which searches the row once
 * per id and answers repeated calls from a map.
 */
package app.feedback.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import app.ui.callback.FeedbackListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder that caches child views by id. sharedHelper is the listener of the adapter that made
 * the holder.
 */
public final class SharedViewHolder extends RecyclerView.ViewHolder {

    public HashMap viewCache;

    /**
     * Public and never assigned in this class, so it stays null until the code that builds the
     * holder sets it.
     */
    public FeedbackListener sharedHelper;

    public SharedViewHolder(View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;
    }

    public View getContainerView() {
        return this.containerView;
    }

    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        // A cache hit skips findViewById; a missing id is stored as null, which reads as a miss
        // and is looked up again next time.
        View view =  (View)this.viewCache.get(id);
        if (view == null) {
            View containerView = this.getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final View containerView;
}
