/*
 * Applies one fans badge list response to its paging source. A refresh sets the connection status
 * from the badge list, then the page count advances, the badges reach the page callback and the
 * network state becomes LOADED.
 */
package app.guild.paging

import l2.b.a.n.paging.PageCallback
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.FansBadgeList
import com.dravavel.whalelivestream.network.response.FansBadgeListCover

class FansBadgeCallback(private val viewModel: ListPageSource<*>, private val refresh: Boolean,
                        private val adapter: PageCallback<FansBadgeList>):(FansBadgeListCover)-> Unit{

    override fun invoke(cover: FansBadgeListCover) {
        if (refresh) {
            viewModel.repository.connectionStatus.value =
                if (cover.fansBadgeList.isNullOrEmpty())
                    ConnectionStatus.EMPTY
                else ConnectionStatus.SUCCESS
        }
        // Adds one per response, whatever the number of badges returned.
        viewModel.page++
        adapter.onPageResult((cover.fansBadgeList ?: emptyList<FansBadgeList>()) as List<FansBadgeList?>)
        // update network state to loaded
        viewModel.repository.networkState.value = NetworkState.LOADED
    }
}
