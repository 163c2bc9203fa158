/*
 * Handles one fetched mission ranking page. On the first load it records EMPTY or SUCCESS. It then
 * advances the owner's page counter, hands the entries (or an empty list when data is null) to the
 * callback, and marks the network state loaded. Unlike the other ranking loaders, it runs no Rx
 * pipeline.
 */
package app.ranking.paging

import l2.b.a.n.paging.PageCallback
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.PointRanking
import com.dravavel.whalelivestream.network.response.GarneRoRankingCover

class MissionRankingPageLoader(
  val owner: FollowingListLoader<*>,
  val initialLoad: Boolean,
  val target: PageCallback<*>
) : (GarneRoRankingCover) -> Unit {

    override fun invoke(cover: GarneRoRankingCover) {
        if (initialLoad) {
            owner.repository.connectionStatus.setValue(when {
                cover.data.isNullOrEmpty() -> ConnectionStatus.EMPTY
                else -> ConnectionStatus.SUCCESS
            })
        }
        owner.page++
        (target as PageCallback<PointRanking>).onPageResult((cover.data ?: emptyList<PointRanking>()) as List<PointRanking?>)
        owner.repository.networkState.setValue(NetworkState.LOADED)

    }

}
