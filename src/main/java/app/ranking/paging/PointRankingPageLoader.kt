/*
 * Handles one fetched point ranking page for the owning pager. The first load records EMPTY or
 * SUCCESS, non-empty pages publish the last-row rankings and the cover's rulesUrl, and the page
 * counter always advances. A first page with entries runs through three chained mappers on the io
 * scheduler, observed on the main thread, with the subscription stored in refreshDisposable. Other
 * pages are delivered directly.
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

class PointRankingPageLoader(
  val owner: RankingWithViewModelPager<*>,
  val initialLoad: Boolean,
  val target: PageCallback<*>
) : (PointRankingCover) -> Unit {
    override fun invoke(cover: PointRankingCover) {
        if (initialLoad) {
            owner.repository.connectionStatus.setValue(when {
                cover.data.isNullOrEmpty() -> ConnectionStatus.EMPTY
                else -> ConnectionStatus.SUCCESS
            })
        }
        when {
            // With null or empty data, rankings and errorMessage keep whatever they held before.
            cover.data.isNullOrEmpty() -> Unit
            else -> {
                owner.rankings.setValue(cover.lastRowData)
                // errorMessage receives the cover's rulesUrl value as it stands.
                owner.viewModel.errorMessage.setValue(cover.rulesUrl)
            }
        }
        owner.page++
        when {
            initialLoad && !cover.data.isNullOrEmpty() -> {
                owner.refreshDisposable = io.reactivex.internal.operators.observable.ObservableCreate(PointRankingSource(1, cover))
                  .flatMap(ListMapperFourth<Any, Any>(this) as RankingListMapper)
                  .flatMap(ListMapperFifth<Any, Any>(this) as RankingListMapper)
                  .flatMap(ListMapperSixth<Any, Any>(this) as RankingListMapper)
                  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                  .subscribe(ResultConsumer(1, this), ErrorConsumer<PointRanking>(2, this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
            }
            else -> {
                (target as PageCallback<PointRanking>).onPageResult((cover.data ?: emptyList<PointRanking?>()) as List<PointRanking?>)
                owner.repository.networkState.setValue(NetworkState.LOADED)
                // Only the direct path clears isLoading and sets LOADED in this method; the
                // pipeline path sets neither here.
                owner.viewModel.isLoading.setValue(false)
            }
        }
    }
}
