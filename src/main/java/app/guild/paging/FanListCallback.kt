/*
 * Applies one fan list response to its search paging source. A refresh sets the connection status
 * from fansList, then the page count advances, the fans go to the page callback and the network
 * state becomes LOADED.
 */
package app.guild.paging

import l2.b.a.n.paging.PageCallback
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.FansData
import com.dravavel.whalelivestream.network.response.LegionFanListCover

class FanListCallback(private val viewModel: SearchPageSource<*>, private val refresh: Boolean,
                        private val adapter: PageCallback<FansData>):(LegionFanListCover)-> Unit{

    override fun invoke(cover: LegionFanListCover) {
        if (refresh) {
            viewModel.repository.connectionStatus.value =
                if (cover.fansList.isNullOrEmpty())
                    ConnectionStatus.EMPTY
                else ConnectionStatus.SUCCESS
        }
        // The page is advanced before the results are delivered, so the source already holds the
        // next page when onPageResult runs.
        viewModel.page++
        adapter.onPageResult((cover.fansList ?: emptyList<FansData>()) as List<FansData?>)
        // update network state to loaded
        viewModel.repository.networkState.value = NetworkState.LOADED
    }
}
