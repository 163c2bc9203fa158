/*
 * Holds one attachment row and finds its child views by id, keeping each result in a map created
 * on first use so that later binds of a recycled row skip the view-tree search.
 */
package app.feedback.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentViewHolder extends RecyclerView.ViewHolder {

    public HashMap viewCache;

    public AttachmentViewHolder(View containerView) {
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
        // Ids become boxed Integer keys; a stored null reads back as a miss, so an id absent from
        // the layout is searched for again on each call.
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
