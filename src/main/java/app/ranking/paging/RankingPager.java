/*
 * Pages the personal point ranking from GiftApi, ten rows per request, filtered by ranking type,
 * date range and keyword. Both paging entry points call fetchPage, which reads those fields at
 * call time and sends results to PointRankingHandler variant 1 and errors to
 * ConnectionErrorHandler variant 4. The shared repository carries the loading signals.
 */
package app.ranking.paging;

import android.app.Application;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.enumtype.RankingDateRangeType;
import com.dravavel.whalelivestream.enumtype.RankingType;
import com.dravavel.whalelivestream.network.body.PointRankingParam;

import l2.b.a.n.paging.PageCallback;
import l2.b.a.n.paging.PageLoader;
import app.live.ui.NetworkViewModel;
import app.network.api.GiftApi;
import unnamed.ConnectionErrorHandler;
import unnamed.PointRankingHandler;
import app.ui.callback.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RankingPager<T> implements PageLoader<T> {
    public RankingDateRangeType rangeType;
    public RankingType rankingType;
    /**
     * Sent unchanged each time; it may be null.
     */
    public String keyword;
    public int page;
    public final NetworkViewModel repository;

    public RankingPager(Application application, NetworkViewModel networkViewModel) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(networkViewModel, "baseRepository");
        this.repository = networkViewModel;
        this.page = 1;
    }

    public final void fetchPage(boolean z, PageCallback<T> pageCallback) {
        if (z) {
            this.repository.connectionStatus.postValue(ConnectionStatus.LOADING);
        }
        RankingType rankingType = this.rankingType;
        String str = null;
        // A missing type or range becomes a null field in the request instead of an exception.
        String value = rankingType == null ? null : rankingType.getValue();
        RankingDateRangeType rankingDateRangeType = this.rangeType;
        if (rankingDateRangeType != null) {
            str = rankingDateRangeType.getValue();
        }
        // The value bounds are always null here. The subscription is not stored, so nothing here
        // cancels a request still in flight.
        AppUtils.subscribeWithCallbacks(GiftApi.Companion.getInstance().getPersonalPointRanking(new PointRankingParam(value, str, 10, this.page, null, null, this.keyword)), new PointRankingHandler(1, this, pageCallback, z), new ConnectionErrorHandler(4, this, pageCallback, z));
    }

    @Override
    public void onItemAtEndLoaded(PageCallback<T> pageCallback) {
        Intrinsics.checkNotNullParameter(pageCallback, "callback");
        this.repository.networkState.postValue(NetworkState.Companion.getLOADING());
        // An append posts LOADING to networkState and leaves connectionStatus untouched because z
        // is false.
        fetchPage(false, pageCallback);
    }

    @Override
    public void onZeroItemsLoaded(PageCallback<T> pageCallback) {
        Intrinsics.checkNotNullParameter(pageCallback, "callback");
        // Reset to page 1 before the initial fetch, so a reload never resumes mid-list.
        this.page = 1;
        fetchPage(true, pageCallback);
    }
}
