/*
 * Applies one fan badge history response to its paging source. A refresh sets the connection
 * status to EMPTY or SUCCESS from the records, then the page count steps forward, the records
 * reach the page callback and the network state becomes LOADED.
 */
package app.guild.paging

import l2.b.a.n.paging.PageCallback
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.FansBadgeHistoryData
import com.dravavel.whalelivestream.network.response.LegionFanBadgeHistoryCover

class FanBadgeHistoryCallback(private val viewModel: FanListPageSource<*>, private val refresh: Boolean,
                        private val adapter: PageCallback<FansBadgeHistoryData>):(LegionFanBadgeHistoryCover)-> Unit{

    override fun invoke(cover: LegionFanBadgeHistoryCover) {
        // Only a refresh touches connection status, so an empty later page leaves an earlier
        // SUCCESS in place.
        if (refresh) {
            viewModel.repository.connectionStatus.value =
                if (cover.data.isNullOrEmpty())
                    ConnectionStatus.EMPTY
                else ConnectionStatus.SUCCESS
        }
        // Steps one page per response, even when the response held no records.
        viewModel.page++
        adapter.onPageResult((cover.data ?: emptyList<FansBadgeHistoryData>()) as List<FansBadgeHistoryData?>)
        // update network state to loaded
        viewModel.repository.networkState.value = NetworkState.LOADED
    }
}
