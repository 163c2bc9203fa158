/*
 * A list row for loading state that holds an adapter reference, assigned elsewhere, and a
 * ready-made observer; when the observer receives a network state it forwards it to that adapter.
 * Child views come from an id-keyed cache.
 */
package app.live.followslive.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;

import androidx.lifecycle.Observer;

import java.util.HashMap;

import app.follows.adapter.FollowsHeaderAdapter;

public final class LoadStateViewHolder extends RecyclerView.ViewHolder {
    public FollowsHeaderAdapter adapter;
    public HashMap _$_findViewCache;
    public final View containerView;
    /**
     * The observer is created with the holder so it can be registered right away; any state that
     * arrives before adapter is set is dropped.
     */
    public final Observer<NetworkState> stateObserver = new NetworkStateObserver(this);

    public LoadStateViewHolder(View view) {
        super(view);
        this.containerView = view;
    }

    public View findChildView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View containerView2 = getContainerView();
            if (containerView2 == null) {
                return null;
            }
            view = containerView2.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    public View getContainerView() {
        return this.containerView;
    }
}
