/*
 * Pages a leaderboard from GiftApi, ten rows at a time, filtered by type and query. fetchPage
 * first disposes any earlier subscriptions, then subscribes a new request whose results go to
 * LeaderBoardPageLoader and whose errors go to ConnectionErrorHandler variant 2. The paging side
 * enters through onZeroItemsLoaded to reload from page 1, or through onItemAtEndLoaded to append.
 * The range LiveData fields and cover are created here for other code to fill and observe.
 */
package app.ranking.paging;

import android.app.Application;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.LeaderBoardType;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.body.GetLeaderBoardBody;
import com.dravavel.whalelivestream.network.response.GetLeaderBoardCover;
import com.dravavel.whalelivestream.network.response.PointRanking;

import l2.b.a.n.paging.PageCallback;
import l2.b.a.n.paging.PageLoader;
import app.live.ui.NetworkViewModel;
import app.network.api.GiftApi;
import unnamed.ConnectionErrorHandler;
import app.ui.callback.AppUtils;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class LeaderBoardViewModel<T> implements PageLoader<T> {
    /**
     * Disposed at the start of each fetch; this class never assigns it.
     */
    public io.reactivex.disposables.Disposable coverDisposable;
    /**
     * This field and its weekly, monthly, all-time, completed and cover siblings start as empty
     * LiveData in the constructor. Nothing here writes to them.
     */
    public MutableLiveData<PointRanking> dailyRankings;
    public io.reactivex.disposables.Disposable loadDisposable;
    /**
     * Starts at 1 and is sent as is in each GetLeaderBoardBody.
     */
    public int page;
    public MutableLiveData<PointRanking> weeklyRankings;
    public MutableLiveData<PointRanking> monthlyRankings;
    public MutableLiveData<PointRanking> allTimeRankings;
    public MutableLiveData<Boolean> completed;

    public MutableLiveData<GetLeaderBoardCover> cover;
    public final NetworkViewModel repository;

    /**
     * Defaults to VJ, so a board loads even if no type is chosen; getValue() is what goes over the
     * wire.
     */
    public LeaderBoardType type;

    /**
     * Starts as a non-null string and is passed unchanged as the filter.
     */
    public String query;

    public LeaderBoardViewModel(Application application, NetworkViewModel networkViewModel) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(networkViewModel, "baseRepository");
        this.repository = networkViewModel;
        this.page = 1;
        this.type = LeaderBoardType.VJ;
        this.query = "";
        this.dailyRankings = new MutableLiveData<>();
        this.weeklyRankings = new MutableLiveData<>();
        this.monthlyRankings = new MutableLiveData<>();
        this.allTimeRankings = new MutableLiveData<>();
        this.completed = new MutableLiveData<>();
        this.cover = new MutableLiveData<>();
    }

    public final void fetchPage(boolean z, PageCallback<T> pageCallback) {
        if (z) {
            this.repository.connectionStatus.postValue(ConnectionStatus.LOADING);
        }
        // Disposing the previous load stops its result from reaching the old callback after a
        // newer request, such as a type switch, has started.
        io.reactivex.disposables.Disposable bVar = this.loadDisposable;
        if (bVar != null) {
            bVar.dispose();
        }
        io.reactivex.disposables.Disposable bVar2 = this.coverDisposable;
        if (bVar2 != null) {
            bVar2.dispose();
        }
        // Both handlers are given z and the callback, so they can tell a reload from an append.
        LeaderBoardPageLoader leaderBoardPageLoader = new LeaderBoardPageLoader(this, z, pageCallback);
        ConnectionErrorHandler connectionErrorHandler = new ConnectionErrorHandler(2, this, pageCallback, z);
        // The subscription is kept so the next fetchPage can cancel it. A reload with the default
        // type sends GetLeaderBoardBody(1, 10, VJ's value, query).
        this.loadDisposable =
                AppUtils.subscribeWithCallbacks(GiftApi.Companion.getInstance().getLeaderBoard(new GetLeaderBoardBody(this.page, 10, this.type.getValue(), this.query)), leaderBoardPageLoader, connectionErrorHandler);
    }

    @Override
    public void onItemAtEndLoaded(PageCallback<T> pageCallback) {
        Intrinsics.checkNotNullParameter(pageCallback, "callback");
        // Appends signal through networkState, leaving connectionStatus for first loads.
        this.repository.networkState.postValue(NetworkState.Companion.getLOADING());
        fetchPage(false, pageCallback);
    }

    @Override
    public void onZeroItemsLoaded(PageCallback<T> pageCallback) {
        Intrinsics.checkNotNullParameter(pageCallback, "callback");
        // Page resets before the fetch so a reload always begins at page 1.
        this.page = 1;
        fetchPage(true, pageCallback);
    }
}
