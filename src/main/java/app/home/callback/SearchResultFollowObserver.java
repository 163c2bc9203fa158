/*
 * Applies the response of a search-result follow request. It shows the response's message, posts
 * an UPDATE_FOLLOW_STATUS event without an intent, flips the following flag of the list item at
 * the stored position and asks the adapter to redraw that row. A null response does nothing.
 */
package app.home.callback;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.module.home.activity.SearchResultActivity;
import com.dravavel.whalelivestream.network.response.SearchResult;
import com.dravavel.whalelivestream.network.response.Transporter;

import java.util.ArrayList;

import app.event.EventMessage;
import l2.b.a.n.paging.PagedAdapter;
import app.ui.callback.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultFollowObserver<T> implements Observer {

    public final SearchResultActivity activity;

    public final SearchResult searchResult;

    public final int position;


    public SearchResultFollowObserver(SearchResultActivity activity, SearchResult searchResult, int position) {
        this.activity = activity;
        this.searchResult = searchResult;
        this.position = position;
    }

    @Override
    public void onChanged(Object t) {
        Transporter result = (Transporter) t;

        if (result != null) {
            //show message
            activity.showMessage(result.getMessage());

            //broadcast follow status
            AppUtils.postEvent(new EventMessage(EventBusAction.UPDATE_FOLLOW_STATUS));

            //update following status
            ArrayList items;

            // A missing adapter leaves items null, which skips the flag update below.
            PagedAdapter pagedAdapter = activity.adapter;
            if (pagedAdapter != null) {
                items = pagedAdapter.items;
            } else {
                items = null;
            }

            SearchResult searchResult;

            if (items != null) {
                // The position comes from the click that started the request. It must still index
                // the adapter's list, or get throws IndexOutOfBoundsException.
                searchResult = (SearchResult) items.get(position);
            } else {
                searchResult = null;
            }

            if (searchResult != null) {
                // The new value is the inverse of the result captured at click time, not of the
                // item just read. A captured TRUE sets false, and a captured null or false sets
                // true.
                boolean isFollowing = true ^ Intrinsics.areEqual(this.searchResult != null ? this.searchResult.getFollowing() : null, Boolean.TRUE);
                searchResult.setFollowing(isFollowing);
            }

            RecyclerView.Adapter adapter = activity.adapter;
            if (adapter != null) {
                // notifyItemChanged redraws only this row, so its follow state reflects the new
                // flag.
                adapter.notifyItemChanged(position);
            }
        }
    }
}
