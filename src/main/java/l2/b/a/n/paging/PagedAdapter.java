/*
 * RecyclerView adapter that keeps every row in one items list, including an optional header at
 * index 0 and an optional footer at the end, and loads pages on demand through a PageLoader.
 * Binding a row near the end requests the next page, and hasMore is cleared before each request so
 * no further request starts until PagedCallback sets it again from the result. refresh and
 * setLoader ask for the first page, and PagedCallback then rebuilds the list around the header and
 * footer.
 */
package l2.b.a.n.paging;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class PagedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean hasHeader;
    public boolean hasFooter;
    public boolean hasMore = true;
    public PageLoader<T> loader;
    public boolean refreshing;
    public Object footer;

   
    public ArrayList<T> items = new ArrayList<>();

    /**
     * The header is stored as an item, so subclasses must treat index 0 as the header while
     * hasHeader is true. A later call replaces it in place.
     */
    public final void setHeader( Object header) {
        if (!hasHeader) {
            hasHeader = true;
            items.add(0, (T) header);
        } else {
            if (hasHeader && items.size() != 0) {
                items.set(0, (T) header);
            }
        }
        notifyDataSetChanged();
    }

    public final void removeHeader() {
        if (!hasHeader) {
            return;
        }
        hasHeader = false;
        items.remove(0);
        notifyDataSetChanged();
    }

    /**
     * The footer is kept both in the footer field and as the last item, so PagedCallback can find
     * it by identity and move it behind newly added rows.
     */
    public final void setFooter( Object newFooter) {
        footer = newFooter;
        if (!hasFooter) {
            hasFooter = true;
            items.add((T) newFooter);
            notifyItemInserted(items.size() - 1);
        } else {
            ArrayList<T> arrayList = items;
            arrayList.set(arrayList.size() - 1, (T) newFooter);
            notifyItemChanged(items.size() - 1);
        }
    }

    public final void removeFooter() {
        if (!hasFooter) {
            return;
        }
        hasFooter = false;
        footer = null;
        ArrayList<T> arrayList = items;
        arrayList.remove(arrayList.size() - 1);
        // After the removal the old last index equals the new size, which is the position reported
        // as removed.
        notifyItemRemoved(items.size());
    }


    public final void setNetworkState( NetworkState state) {
        networkState = state;
        if (Intrinsics.areEqual(networkState, NetworkState.Companion.getLOADING())) {
            notifyItemInserted(getItemCount());
        } else if (Intrinsics.areEqual(networkState, NetworkState.Companion.getLOADED())) {
            notifyItemRemoved(getItemCount());
        }
    }

    public final void setLoader( PageLoader<T> loader) {
        hasMore = true;
        this.loader = loader;
        if (loader != null) {
            loader.onZeroItemsLoaded(pageCallback);
        }
    }

    public NetworkState networkState;

    public final T getItem(int x) {
        return items.get(x);
    }

    public PageCallback<T> pageCallback = new PagedCallback(this);

    public void refresh() {
        refreshing = true;
        hasMore = true;
        PageLoader<T> pageLoader = loader;
        if (pageLoader != null) {
            pageLoader.onZeroItemsLoaded(pageCallback);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int index) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // A list holding only the header returns early, so the header alone never triggers a load
        // from binding.
        if (getItemCount() == 1 && hasHeader) {
            return;
        }

        if (getItemCount() == 0) {
            if (hasMore) {
                hasMore = false;
                PageLoader<T> pageLoader = loader;
                if (pageLoader != null) {
                    pageLoader.onZeroItemsLoaded(pageCallback);
                }
            }
        } else if (getItemCount() - 3 < index && hasMore) {
            hasMore = false;
            PageLoader<T> pageLoader2 = loader;
            if (pageLoader2 != null) {
                pageLoader2.onItemAtEndLoaded(pageCallback);
            }
        }
    }
}
