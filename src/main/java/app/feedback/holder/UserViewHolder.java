/*
 * Holds one user-reply row for FeedbackDetailAdapter, which reaches the avatar, name, date,
 * message and attachment views through findView; each view found is kept in a map keyed by id and
 * created on the first lookup.
 */
package app.feedback.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class UserViewHolder extends RecyclerView.ViewHolder {

    public HashMap viewCache;

    public UserViewHolder(View containerView) {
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
        // A hit returns the cached view; on a miss the row's tree is searched and the result
        // stored, though a null result is searched for again next time.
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
