/*
 * Adapts VjApi's getGarneRoRanking to the paging PageLoader contract. A first load comes through
 * onZeroItemsLoaded and a later page through onItemAtEndLoaded. Both call fetchPage, which sends
 * the current page and passes results to MissionRankingPageLoader and ConnectionErrorHandler
 * variant 6.
 */
package app.ranking.paging;

import android.app.Application;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.body.FollowingListParam;

import l2.b.a.n.paging.PageCallback;
import l2.b.a.n.paging.PageLoader;
import app.live.ui.NetworkViewModel;
import app.network.api.VjApi;
import unnamed.ConnectionErrorHandler;
import app.ui.callback.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pages getGarneRoRanking ten entries per request for userId, which is sent as is and stays null
 * until assigned.
 */
public final class FollowingListLoader<T> implements PageLoader<T> {
    /**
     * Starts at 1; each request sends whatever value it holds at that moment.
     */
    public int page;
    public final NetworkViewModel repository;
    public String userId;

    public FollowingListLoader(Application application, NetworkViewModel networkViewModel) {
        // Only the repository is kept; the application is checked for null and then dropped.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(networkViewModel, "baseRepository");
        this.repository = networkViewModel;
        this.page = 1;
    }

    public final void fetchPage(boolean z, PageCallback<T> pageCallback) {
        // Only a first load (z true) switches the shared connectionStatus to LOADING, so appending
        // a page does not blank the screen.
        if (z) {
            this.repository.connectionStatus.postValue(ConnectionStatus.LOADING);
        }
        // MissionRankingPageLoader receives z and the callback, so it can decide how to deliver
        // the result.
        AppUtils.subscribeWithCallbacks(VjApi.Companion.getInstance().getGarneRoRanking(new FollowingListParam(this.userId, this.page, 10)), new MissionRankingPageLoader(this, z, pageCallback), new ConnectionErrorHandler(6, this, pageCallback, z));
    }

    @Override
    public void onItemAtEndLoaded(PageCallback<T> pageCallback) {
        Intrinsics.checkNotNullParameter(pageCallback, "callback");
        // The LOADING network state goes out before the request, so the footer state is set even
        // if the call fails at once.
        this.repository.networkState.postValue(NetworkState.Companion.getLOADING());
        fetchPage(false, pageCallback);
    }

    @Override
    public void onZeroItemsLoaded(PageCallback<T> pageCallback) {
        Intrinsics.checkNotNullParameter(pageCallback, "callback");
        // Reset before fetching, so after any earlier scroll a reload asks for page 1 again.
        this.page = 1;
        fetchPage(true, pageCallback);
    }
}
