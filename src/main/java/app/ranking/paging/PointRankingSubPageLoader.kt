/*
 * Handles one fetched page for the paged ranking loader. The first load records EMPTY or SUCCESS,
 * the last-row data and rulesUrl are published, and the page counter advances. A first page with
 * entries runs through three chained mappers on the io scheduler, observed on the main thread,
 * with the subscription kept in refreshCall. Any other page is delivered directly with LOADED set
 * and isLoading cleared.
 */
package app.ranking.paging

import l2.b.a.n.paging.PageCallback
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.PointRanking
import com.dravavel.whalelivestream.network.response.PointRankingCover
import unnamed.ErrorConsumer
import unnamed.PointRankingSource
import unnamed.ResultConsumer

class PointRankingSubPageLoader(
  val owner: PagedRankingLoader<*>,
  val initialLoad: Boolean,
  val target: PageCallback<*>
) : (PointRankingCover) -> Unit {

    override fun invoke(cover: PointRankingCover) {
        if(initialLoad) {
            owner.repository.connectionStatus.setValue(when {
                cover.data.isNullOrEmpty() -> ConnectionStatus.EMPTY
                else -> ConnectionStatus.SUCCESS
            })
        }
        // Unlike PointRankingPageLoader, these two values are published even when data is null or
        // empty, so an empty page overwrites them.
        owner.pointRankingLiveData.setValue(cover.lastRowData)
        owner.viewModel.errorMessage.setValue(cover.rulesUrl)
        owner.page++
        when {
            // A later page, or an empty first page, skips the pipeline; an empty first page has
            // already reported EMPTY above.
            initialLoad && !cover.data.isNullOrEmpty() -> {
                owner.refreshCall = io.reactivex.internal.operators.observable.ObservableCreate(PointRankingSource(2, cover))
                  .flatMap(ListMapperSeventh<Any, Any>(this) as RankingListMapper)
                  .flatMap(ListMapperEighth<Any, Any>(this) as RankingListMapper)
                  .flatMap(ListMapperNinth<Any, Any>(this) as RankingListMapper)
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                  .subscribe(ResultConsumer(2, this), ErrorConsumer<PointRanking>(3, this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
            }
            else -> {
                (target as PageCallback<PointRanking>).onPageResult((cover.data ?: emptyList<PointRanking>()) as List<PointRanking?>)
                owner.repository.networkState.setValue(NetworkState.LOADED)
                owner.viewModel.isLoading.setValue(false)
            }
        }
    }
}
