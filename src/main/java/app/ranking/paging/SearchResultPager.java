/*
 * Pages profile search results from ProfileApi.searchProfiles, ten per request, for the current
 * keyword. onZeroItemsLoaded restarts at page 1 and flags the initial load, while
 * onItemAtEndLoaded appends. Both call fetchPage, which passes results to SearchResultHandler
 * variant 2 and errors to ConnectionErrorHandler variant 5.
 */
package app.ranking.paging;

import android.app.Application;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.body.SearchResultParam;

import l2.b.a.n.paging.PageCallback;
import l2.b.a.n.paging.PageLoader;
import app.live.ui.NetworkViewModel;
import app.network.api.ProfileApi;
import unnamed.ConnectionErrorHandler;
import unnamed.SearchResultHandler;
import app.ui.callback.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultPager<T> implements PageLoader<T> {
    /**
     * Read at each fetch, so changing it and reloading runs a new search. It may be null.
     */
    public String keyword;
    public final NetworkViewModel repository;
    public int page;

    public SearchResultPager(Application application, NetworkViewModel networkViewModel) {
        // The application is null-checked and dropped; only the repository is kept.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(networkViewModel, "baseRepository");
        this.repository = networkViewModel;
        this.page = 1;
    }

    public final void fetchPage(boolean z, PageCallback<T> pageCallback) {
        // Only an initial load posts LOADING to connectionStatus.
        if (z) {
            this.repository.connectionStatus.postValue(ConnectionStatus.LOADING);
        }
        // The fourth argument is always null here. Page 2 for "ab" sends ("ab", 2, 10, null).
        SearchResultParam searchResultParam = new SearchResultParam(this.keyword, Integer.valueOf(this.page), Integer.valueOf(10), null);
        AppUtils.subscribeWithCallbacks(ProfileApi.Companion.getInstance().searchProfiles(searchResultParam), new SearchResultHandler(2, this, pageCallback, z), new ConnectionErrorHandler(5, this, pageCallback, z));
    }

    @Override
    public void onItemAtEndLoaded(PageCallback<T> pageCallback) {
        Intrinsics.checkNotNullParameter(pageCallback, "callback");
        this.repository.networkState.postValue(NetworkState.Companion.getLOADING());
        // An append marks networkState as loading before the request starts.
        fetchPage(false, pageCallback);
    }

    @Override
    public void onZeroItemsLoaded(PageCallback<T> pageCallback) {
        Intrinsics.checkNotNullParameter(pageCallback, "callback");
        // Reset before the fetch so every new search starts at page 1.
        this.page = 1;
        fetchPage(true, pageCallback);
    }
}
