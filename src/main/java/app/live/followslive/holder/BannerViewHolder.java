/*
 * Holds one banner row of a list: the banner data, the selected page index and a drag flag that
 * the pager listener updates, plus a lazily built cache of child views looked up by id.
 */
package app.live.followslive.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.network.response.Banner;

import java.util.ArrayList;
import java.util.HashMap;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public ArrayList<Banner> banners;
    public int currentPosition;
    public final View containerView;
    public long lastUpdateTime;
    public boolean userDragging;
    public HashMap viewCache;

    public BannerViewHolder(View view) {
        super(view);
        this.containerView = view;
        this.banners = new ArrayList<>();
    }

    /**
     * Returns the child with the given id and creates the cache on first use; a lookup that finds
     * nothing stores null, so the next call searches the layout again.
     */
    public View findChildView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View containerView2 = getContainerView();
            if (containerView2 == null) {
                return null;
            }
            view = containerView2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public View getContainerView() {
        return this.containerView;
    }
}
