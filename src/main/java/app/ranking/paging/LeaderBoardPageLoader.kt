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
  val owner: LeaderBoardViewModel,
  val initialLoad: Boolean,
  val target: PageCallback
) : (GetLeaderBoardCover) -> Unit {

    override fun invoke(cover: GetLeaderBoardCover) {
        if (initialLoad) {
            // The connection status is set only on the initial load. Null or empty data gives
            // EMPTY.
            owner.repository.connectionStatus.g(when {
                cover.data.isNullOrEmpty() -> ConnectionStatus.EMPTY
                else -> ConnectionStatus.SUCCESS
            })
        }
        when {
            // An empty page leaves dailyRankings and cover as they were.
            cover.data.isNullOrEmpty() -> Unit
            else ->  {

                owner.dailyRankings.g(cover.lastRowData)
                owner.cover.g(cover)
            }
        }
        owner.page++
        if (initialLoad && !cover.data.isNullOrEmpty()) {
            // Only a non-empty first page goes through the mapper chain. Its handle is kept in
            // coverDisposable.
            owner.coverDisposable = n2.b.p.e.b.c(PointRankingSource(0, cover))
            .c(ListMapperFirst(this))
              .c(ListMapperSecond(this))
              .c(ListMapperThird(this))
              .g(n2.b.s.i.b)
              .d(n2.b.l.a.b.a())
              .e(ResultConsumer(0, this), ErrorConsumer(1, this), n2.b.p.b.f.b, n2.b.p.b.f.c)

        } else {
            // Later pages and an empty first page are delivered directly, and completed is set
            // back to false.
            target.onPageResult(cover.data as List<PointRanking?>)
            owner.repository.networkState.g(NetworkState.LOADED)
            owner.completed.g(false)
        }
    }

}
