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
  val owner: RankingWithViewModelPager,
  val initialLoad: Boolean,
  val target: PageCallback
) : (PointRankingCover) -> Unit {
    override fun invoke(cover: PointRankingCover) {
        if (initialLoad) {
            owner.repository.connectionStatus.g(when {
                cover.data.isNullOrEmpty() -> ConnectionStatus.EMPTY
                else -> ConnectionStatus.SUCCESS
            })
        }
        when {
            // rankings and rulesUrl change only for non-empty data, so an empty page keeps the
            // previous values.
            cover.data.isNullOrEmpty() -> Unit
            else -> {
                owner.rankings.g(cover.lastRowData)
                owner.viewModel.rulesUrl.g(cover.rulesUrl)
            }
        }
        owner.page++
        when {
            initialLoad && !cover.data.isNullOrEmpty() -> {
                // Only a non-empty initial page runs the mapper chain. Its handle is kept in
                // refreshDisposable.
                owner.refreshDisposable = n2.b.p.e.b.c(PointRankingSource(1, cover))
                  .c(ListMapperFourth(this))
                  .c(ListMapperFifth(this))
                  .c(ListMapperSixth(this))
                  .g(n2.b.s.i.b)
                  .d(n2.b.l.a.b.a())
                  .e(ResultConsumer(1, this), ErrorConsumer(2, this), n2.b.p.b.f.b, n2.b.p.b.f.c)
            }
            else -> {
                // This direct path covers later pages and an empty first page, and loading is
                // cleared only here.
                target.onPageResult(cover.data as List<PointRanking?>)
                owner.repository.networkState.g(NetworkState.LOADED)
                owner.viewModel.loading.g(false)
            }
        }
    }
}
