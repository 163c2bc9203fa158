/*
 * Forwards each network state emitted for the search-result list to the activity's paged adapter,
 * so the adapter's load state follows the request. A state that arrives before the adapter is
 * created is dropped, not kept for later.
 */
package app.home.callback;

import androidx.lifecycle.Observer;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.module.home.activity.SearchResultActivity;

import l2.b.a.n.paging.PagedAdapter;

public final class SearchResultNetworkStateObserver<T> implements Observer {

    public final SearchResultActivity activity;

    public SearchResultNetworkStateObserver(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        NetworkState state = (NetworkState) t;

        PagedAdapter pagedAdapter = activity.adapter;

        if (pagedAdapter != null) {
            pagedAdapter.setNetworkState(state);
        }
    }
}
