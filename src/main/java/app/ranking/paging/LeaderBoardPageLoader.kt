/*
 * Handles one fetched leaderboard page for the owning view model. The first load records EMPTY or
 * SUCCESS. When entries exist, it publishes the last-row data and the whole cover, and it always
 * advances the page counter. A first page with entries goes through three chained mappers on the
 * io scheduler, with results observed on the main thread and the subscription kept in
 * coverDisposable. Every other page goes straight to the callback.
 */
package app.ranking.paging

import l2.b.a.n.paging.PageCallback
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.GetLeaderBoardCover
import com.dravavel.whalelivestream.network.response.PointRanking
import unnamed.ErrorConsumer
import unnamed.PointRankingSource
import unnamed.ResultConsumer

class LeaderBoardPageLoader(
  val owner: LeaderBoardViewModel<*>,
  val initialLoad: Boolean,
  val target: PageCallback<*>
) : (GetLeaderBoardCover) -> Unit {

    override fun invoke(cover: GetLeaderBoardCover) {
        if (initialLoad) {
            owner.repository.connectionStatus.setValue(when {
                cover.data.isNullOrEmpty() -> ConnectionStatus.EMPTY
                else -> ConnectionStatus.SUCCESS
            })
        }
        when {
            // Null or empty data leaves dailyRankings and cover holding their previous values.
            cover.data.isNullOrEmpty() -> Unit
            else ->  {

                owner.dailyRankings.setValue(cover.lastRowData)
                owner.cover.setValue(cover)
            }
        }
        owner.page++
        if (initialLoad && !cover.data.isNullOrEmpty()) {
            owner.coverDisposable = io.reactivex.internal.operators.observable.ObservableCreate(PointRankingSource(0, cover))
            .flatMap(ListMapperFirst<Any, Any>(this) as RankingListMapper)
              .flatMap(ListMapperSecond<Any, Any>(this) as RankingListMapper)
              .flatMap(ListMapperThird<Any, Any>(this) as RankingListMapper)
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(ResultConsumer(0, this), ErrorConsumer<PointRanking>(1, this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        } else {
            (target as PageCallback<PointRanking>).onPageResult((cover.data ?: emptyList<PointRanking>()) as List<PointRanking?>)
            // Only this direct path sets LOADED and clears completed; on the pipeline path this
            // method sets neither value itself.
            owner.repository.networkState.setValue(NetworkState.LOADED)
            owner.completed.setValue(false)
        }
    }

}
