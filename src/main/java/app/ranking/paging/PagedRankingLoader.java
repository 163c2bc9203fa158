/*
 * Loads point-ranking pages for a paged list. The paging layer calls onZeroItemsLoaded when the
 * list is empty: page is reset to 1 and an initial fetch runs. It calls onItemAtEndLoaded when the
 * end is reached: LOADING is posted and the current page is fetched. fetchPage builds a
 * PointRankingParam from the filter fields and subscribes through AppUtils. Results go to
 * PointRankingSubPageLoader and errors to ConnectionErrorHandler; both get this loader, the
 * callback and the initial flag.
 */
package app.ranking.paging;

import android.app.Application;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.enumtype.RankingDateRangeType;
import com.dravavel.whalelivestream.enumtype.RankingType;
import com.dravavel.whalelivestream.network.body.PointRankingParam;
import com.dravavel.whalelivestream.network.response.PointRanking;

import l2.b.a.n.paging.PageCallback;
import l2.b.a.n.paging.PageLoader;
import app.live.ui.NetworkViewModel;
import app.network.api.GiftApi;
import app.ranking.viewmodel.PointRankingViewModel;
import app.ui.callback.AppUtils;

import androidx.lifecycle.MutableLiveData;

import unnamed.ConnectionErrorHandler;

public final class PagedRankingLoader<T> implements PageLoader<T> {

    public final NetworkViewModel repository;
    public final PointRankingViewModel viewModel;
    /**
     * Page number sent with the next request. It starts at 1 and is set back to 1 for every
     * initial load.
     */
    public int page;
    /**
     * Handles of running requests, kept so the next fetch can dispose of them before it starts.
     */
    public io.reactivex.disposables.Disposable loadCall;
    public io.reactivex.disposables.Disposable refreshCall;
    public MutableLiveData<PointRanking> pointRankingLiveData;
    /**
     * Filter values copied into every request as they are; a null one is sent as null.
     */
    public Integer endRank;
    public Integer startRank;
    public String queryText;
    public RankingDateRangeType dateRange;
    public RankingType rankingType;

    @Override
    public void onZeroItemsLoaded(PageCallback<T> callback) {
        page = 1;
        fetchPage(true, callback);
    }

    @Override
    public void onItemAtEndLoaded(PageCallback<T> callback) {
        // Later pages report progress through networkState. Initial loads use connectionStatus
        // inside fetchPage.
        repository.networkState.postValue(NetworkState.Companion.getLOADING());
        fetchPage(false, callback);
    }

    public PagedRankingLoader(Application application, NetworkViewModel baseRepository, PointRankingViewModel viewmodel) {
        this.repository = baseRepository;
        this.viewModel = viewmodel;
        page = 1;
        pointRankingLiveData = new MutableLiveData<>();
    }

    public final void fetchPage(boolean isInitial, final PageCallback<T> callback) {
        if (isInitial) {
            repository.connectionStatus.postValue(ConnectionStatus.LOADING);
        }
        // Disposing both earlier subscriptions first means only the newest request can reach a
        // callback.
        if (loadCall != null) {
            loadCall.dispose();
        }
        if (refreshCall != null) {
            refreshCall.dispose();
        }
        // Arguments in order: ranking type value, date range value, the constant 10, page, start
        // rank, end rank, query text. A null enum gives a null value.
        PointRankingParam body = new PointRankingParam(
                rankingType != null ? rankingType.getValue() : null,
                dateRange != null ? dateRange.getValue() : null,
                10,
                page,
                startRank,
                endRank,
                queryText
        );
        loadCall = AppUtils.subscribeWithCallbacks(
                GiftApi.Companion.getInstance().getPointRanking(body),
                new PointRankingSubPageLoader(this, isInitial, callback),
                new ConnectionErrorHandler(8, this, callback, isInitial));
    }

}
