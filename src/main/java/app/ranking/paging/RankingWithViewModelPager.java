/*
 * Pages the personal point ranking from GiftApi for a PointRankingViewModel it holds, ten rows per
 * request. Each fetch disposes any earlier subscriptions and builds the request from the ranking
 * type, range and keyword current at that moment. Results go to PointRankingPageLoader, which is
 * given this pager, and errors go to ConnectionErrorHandler variant 7. Reloads start at page 1
 * through onZeroItemsLoaded, and onItemAtEndLoaded appends.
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
import unnamed.ConnectionErrorHandler;
import app.ranking.viewmodel.PointRankingViewModel;
import app.ui.callback.AppUtils;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class RankingWithViewModelPager<T> implements PageLoader<T> {
    public RankingDateRangeType rangeType;
    /**
     * Starts as an empty LiveData; this class does not post to it.
     */
    public MutableLiveData<PointRanking> rankings;
    /**
     * Held from construction; the result handler can reach it through this pager.
     */
    public final PointRankingViewModel viewModel;
    public RankingType rankingType;
    public String keyword;
    /**
     * The latest request, kept so the next fetch can cancel it.
     */
    public io.reactivex.disposables.Disposable loadDisposable;
    /**
     * Disposed on each fetch but never assigned in this class.
     */
    public io.reactivex.disposables.Disposable refreshDisposable;
    public final NetworkViewModel repository;
    public int page;

    /**
     * All three arguments are null-checked, but only the repository and view model are kept.
     */
    public RankingWithViewModelPager(Application application, NetworkViewModel networkViewModel, PointRankingViewModel pointRankingViewModel) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(networkViewModel, "baseRepository");
        Intrinsics.checkNotNullParameter(pointRankingViewModel, "viewmodel");
        this.repository = networkViewModel;
        this.viewModel = pointRankingViewModel;
        this.page = 1;
        this.rankings = new MutableLiveData<>();
    }

    public final void fetchPage(boolean z, PageCallback<T> pageCallback) {
        if (z) {
            this.repository.connectionStatus.postValue(ConnectionStatus.LOADING);
        }
        // Both old subscriptions are disposed before the new request, so a late reply to an
        // earlier type or range cannot reach the callback.
        io.reactivex.disposables.Disposable bVar = this.loadDisposable;
        if (bVar != null) {
            bVar.dispose();
        }
        io.reactivex.disposables.Disposable bVar2 = this.refreshDisposable;
        if (bVar2 != null) {
            bVar2.dispose();
        }
        RankingType rankingType = this.rankingType;
        String str = null;
        // A null type or range turns into a null request field rather than an exception.
        String value = rankingType == null ? null : rankingType.getValue();
        RankingDateRangeType rankingDateRangeType = this.rangeType;
        if (rankingDateRangeType != null) {
            str = rankingDateRangeType.getValue();
        }
        // Bounds are always null here, and the page and keyword come from fields. A reload with
        // keyword k sends (type, range, 10, 1, null, null, k).
        this.loadDisposable =
                AppUtils.subscribeWithCallbacks(GiftApi.Companion.getInstance().getPersonalPointRanking(new PointRankingParam(value, str, 10, this.page, null, null, this.keyword)), new PointRankingPageLoader(this, z, pageCallback), new ConnectionErrorHandler(7, this, pageCallback, z));
    }

    @Override
    public void onItemAtEndLoaded(PageCallback<T> pageCallback) {
        Intrinsics.checkNotNullParameter(pageCallback, "callback");
        // Appending signals through networkState; connectionStatus stays for first loads.
        this.repository.networkState.postValue(NetworkState.Companion.getLOADING());
        fetchPage(false, pageCallback);
    }

    @Override
    public void onZeroItemsLoaded(PageCallback<T> pageCallback) {
        Intrinsics.checkNotNullParameter(pageCallback, "callback");
        // Page goes back to 1 before the fetch so a reload shows the top of the list.
        this.page = 1;
        fetchPage(true, pageCallback);
    }
}
