/*
 * RecyclerView adapter base whose rows are loaded page by page into items while the list sits
 * inside a NestedScrollView. attachDataSource stores the loader, requests the first page at once
 * and registers a ScrollListener that asks for later pages at the bottom. Every result passes
 * through the shared ListCallback. It has no header or footer rows and leaves getItemCount to
 * subclasses.
 */
package l2.b.a.n.paging;

import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class SimplePagedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean hasMore = true;
    public ArrayList<T> items = new ArrayList<>();
    public PageLoader<T> loader;

    @Override
    public abstract int getItemCount();

    public final void setNetworkState( NetworkState state) {
        networkState = state;
        if (Intrinsics.areEqual(networkState, NetworkState.Companion.getLOADING())) {
            notifyItemInserted(getItemCount());
            return;
        }
        if (Intrinsics.areEqual(networkState, NetworkState.Companion.getLOADED())) {
            notifyItemRemoved(getItemCount());
        }
    }



    public NetworkState networkState;
    /**
     * initialLoad makes the next non-empty page replace items instead of being appended;
     * ListCallback clears it after that page.
     */
    public boolean initialLoad = true;
    public PageCallback<T> pageCallback = new ListCallback(this);

    /**
     * Current rows stay visible until the next non-empty page replaces them. An empty result
     * leaves them in place and stops paging.
     */
    public final void refresh() {
        initialLoad = true;
        hasMore = true;
        PageLoader<T> pageLoader = loader;
        if (pageLoader != null) {
            pageLoader.onZeroItemsLoaded(pageCallback);
        }
    }

    public final void attachDataSource( PageLoader<T> pageLoader,  NestedScrollView scrollView) {
        Intrinsics.checkNotNullParameter(pageLoader, "dataSource");
        Intrinsics.checkNotNullParameter(scrollView, "nestedScrollView");
        loader = pageLoader;
        // The first page is requested before the scroll listener is registered, so scrolling
        // cannot start the first request.
        pageLoader.onZeroItemsLoaded(pageCallback);
        ViewTreeObserver viewTreeObserver = scrollView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnScrollChangedListener(new ScrollListener(this, scrollView));
        }
    }

}
