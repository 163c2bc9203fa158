/*
 * Row holder for the VJ connect list. It keeps static listener and presenter references shared by
 * every instance, and findCachedView memoises child view lookups by id. CancelVjConnectListener
 * and RequestVjConnectListener read the static listener at click time.
 */
package app.livelink.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.livestream.adapter.VjConnectAdapter;
import app.ui.callback.TypedCallbackTertiary;

import com.dravavel.whalelivestream.network.response.VjConnect;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class VjConnectViewHolder extends RecyclerView.ViewHolder {
    /**
     * Static, so the last value assigned applies to every row. The click listeners cast it to
     * VjConnectListFragment.VjConnectCallback.
     */
    public static TypedCallbackTertiary<VjConnect> listener;
    public static VjConnectAdapter presenter;
    public HashMap viewCache;

    public View getContainerView() {
        return this.containerView;
    }

    // Looks up a child view by id and caches the result
    public View findCachedView(int id) {
        // The map is created lazily. Found views are returned from it, and misses go to
        // findViewById.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View containerView = getContainerView();
        if (containerView == null) {
            return null;
        }
        View findViewById = containerView.findViewById(id);
        this.viewCache.put(id, findViewById);
        return findViewById;
    }

    public VjConnectViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "containerView");
        this.containerView = view;
    }

    public final View containerView;
}
