/*
 * Pages a point ranking from GiftApi.getPointRanking, ten rows per request. The ranking type, date
 * range, keyword and optional value bounds are read from fields at each fetch. fetchPage cancels
 * the previous subscription, then sends the request and routes results to PointRankingHandler
 * variant 0 and errors to ConnectionErrorHandler variant 3. Reloads come in through
 * onZeroItemsLoaded, appends through onItemAtEndLoaded.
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
import unnamed.PointRankingHandler;
import app.ui.callback.AppUtils;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class PointRankingPager<T> implements PageLoader<T> {
    public RankingDateRangeType rangeType;
    /**
     * Created empty in the constructor; this class never posts to it.
     */
    public MutableLiveData<PointRanking> rankings;
    public String keyword;
    /**
     * Holds the latest request so the next fetch can dispose it before starting another.
     */
    public io.reactivex.disposables.Disposable loadDisposable;
    public RankingType rankingType;
    public int page;

    /**
     * This bound and toValue are nullable and passed through unchanged, so null leaves that bound
     * unset in the request.
     */
    public Integer fromValue;

    public Integer toValue;
    public final NetworkViewModel repository;

    public PointRankingPager(Application application, NetworkViewModel networkViewModel) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(networkViewModel, "baseRepository");
        this.repository = networkViewModel;
        this.page = 1;
        this.rankings = new MutableLiveData<>();
    }

    public final void fetchPage(boolean z, PageCallback<T> pageCallback) {
        if (z) {
            this.repository.connectionStatus.postValue(ConnectionStatus.LOADING);
        }
        // Disposing first stops a slower earlier response from arriving after a newer request,
        // such as a range change, has started.
        io.reactivex.disposables.Disposable bVar = this.loadDisposable;
        if (bVar != null) {
            bVar.dispose();
        }
        RankingType rankingType = this.rankingType;
        String str = null;
        // A null rankingType or rangeType sends null rather than throwing, e.g. with no range
        // chosen the second argument is null.
        String value = rankingType == null ? null : rankingType.getValue();
        RankingDateRangeType rankingDateRangeType = this.rangeType;
        if (rankingDateRangeType != null) {
            str = rankingDateRangeType.getValue();
        }
        // Argument order is type, range, size 10, page, bounds, keyword. Page 2 with no bounds
        // gives (type, range, 10, 2, null, null, keyword).
        this.loadDisposable =
                AppUtils.subscribeWithCallbacks(GiftApi.Companion.getInstance().getPointRanking(new PointRankingParam(value, str, 10, this.page, this.fromValue, this.toValue, this.keyword)), new PointRankingHandler(0, this, pageCallback, z), new ConnectionErrorHandler(3, this, pageCallback, z));
    }

    @Override
    public void onItemAtEndLoaded(PageCallback<T> pageCallback) {
        Intrinsics.checkNotNullParameter(pageCallback, "callback");
        // Appends use networkState, so connectionStatus only reflects first loads.
        this.repository.networkState.postValue(NetworkState.Companion.getLOADING());
        fetchPage(false, pageCallback);
    }

    @Override
    public void onZeroItemsLoaded(PageCallback<T> pageCallback) {
        Intrinsics.checkNotNullParameter(pageCallback, "callback");
        // A reload always restarts at page 1 before fetching.
        this.page = 1;
        fetchPage(true, pageCallback);
    }
}
