/*
 * Wraps a row view and resolves its children by id through findView, which searches the view tree
 * once per id and serves later calls from a map created on first use.
 */
package app.feedback.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class FallbackViewHolder extends RecyclerView.ViewHolder {

    public HashMap viewCache;

    public FallbackViewHolder(View containerView) {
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
        View view =  (View)this.viewCache.get(id);
        if (view == null) {
            View containerView = this.getContainerView();
            if (containerView == null) {
                return null;
            }
            // The result is cached even when it is null, but get also returns null for that entry,
            // so a missing id falls through to findViewById every time.
            view = containerView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final View containerView;
}
