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
  val owner: PagedRankingLoader,
  val initialLoad: Boolean,
  val target: PageCallback
) : (PointRankingCover) -> Unit {

    override fun invoke(cover: PointRankingCover) {
        if(initialLoad) {
            owner.repository.connectionStatus.g(when {
                cover.data.isNullOrEmpty() -> ConnectionStatus.EMPTY
                else -> ConnectionStatus.SUCCESS
            })
        }
        // Unlike PointRankingPageLoader, this writes lastRowData and rulesUrl even when data is
        // null or empty.
        owner.pointRankingLiveData.g(cover.lastRowData)
        owner.viewModel.rulesUrl.g(cover.rulesUrl)
        owner.page++
        when {
            initialLoad && !cover.data.isNullOrEmpty() -> {
                // A non-empty initial page goes through the mapper chain kept in refreshCall.
                // Every other page is delivered directly and clears loading.
                owner.refreshCall = n2.b.p.e.b.c(PointRankingSource(2, cover))
                  .c(ListMapperSeventh(this))
                  .c(ListMapperEighth(this))
                  .c(ListMapperNinth(this))
              .g(n2.b.s.i.b)
              .d(n2.b.l.a.b.a())
                  .e(ResultConsumer(2, this), ErrorConsumer(3, this), n2.b.p.b.f.b, n2.b.p.b.f.c)
            }
            else -> {
                target.onPageResult(cover.data as List<PointRanking?>)
                owner.repository.networkState.g(NetworkState.LOADED)
                owner.viewModel.loading.g(false)
            }
        }
    }
}
