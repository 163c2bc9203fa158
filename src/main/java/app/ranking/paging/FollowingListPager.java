/*
 * Loads the accounts a user follows from ProfileApi.getFollowing, ten per page, behind the paging
 * PageLoader interface. Initial loads and appended pages both go through fetchPage, and results go
 * to variant 0 of the shared SearchResultHandler and ConnectionErrorHandler. The repository's
 * connectionStatus and networkState are the progress signals it shares with its owner.
 */
package app.ranking.paging;

import android.app.Application;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.body.FollowingListParam;

import l2.b.a.n.paging.PageCallback;
import l2.b.a.n.paging.PageLoader;
import app.live.ui.NetworkViewModel;
import app.network.api.ProfileApi;
import unnamed.ConnectionErrorHandler;
import unnamed.SearchResultHandler;
import app.ui.callback.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FollowingListPager<T> implements PageLoader<T> {
    public int page;
    public final NetworkViewModel repository;
    /**
     * Starts null and is sent as is, so it must be assigned before paging begins.
     */
    public String userId;

    public FollowingListPager(Application application, NetworkViewModel networkViewModel) {
        // The application argument is null-checked but not kept.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(networkViewModel, "baseRepository");
        this.repository = networkViewModel;
        this.page = 1;
    }

    // The leading number picks the shared handler's variant.
    public final void fetchPage(boolean z, PageCallback<T> pageCallback) {
        // The z flag makes only the first load post LOADING to connectionStatus.
        if (z) {
            this.repository.connectionStatus.postValue(ConnectionStatus.LOADING);
        }
        // The request always asks for ten rows at the current page, e.g. page 3 gives
        // FollowingListParam(userId, 3, 10).
        AppUtils.subscribeWithCallbacks(ProfileApi.Companion.getInstance().getFollowing(new FollowingListParam(this.userId, this.page, 10)), new SearchResultHandler(0, this, pageCallback, z), new ConnectionErrorHandler(0, this, pageCallback, z));
    }

    @Override
    public void onItemAtEndLoaded(PageCallback<T> pageCallback) {
        Intrinsics.checkNotNullParameter(pageCallback, "callback");
        // Appended pages report loading through networkState instead of connectionStatus.
        this.repository.networkState.postValue(NetworkState.Companion.getLOADING());
        fetchPage(false, pageCallback);
    }

    @Override
    public void onZeroItemsLoaded(PageCallback<T> pageCallback) {
        Intrinsics.checkNotNullParameter(pageCallback, "callback");
        // Resets the page so a fresh load starts over at page 1 regardless of earlier scrolling.
        this.page = 1;
        fetchPage(true, pageCallback);
    }
}
