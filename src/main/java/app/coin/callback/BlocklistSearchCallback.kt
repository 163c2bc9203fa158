/*
 * Handles one blocklist search response. On a refresh it sets the repository connection status
 * from whether any results came back. It then advances the paging source's page, hands the results
 * to the page callback and marks the network state loaded.
 */
package app.coin.callback

import l2.b.a.n.paging.PageCallback
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.BlocklistCover
import com.dravavel.whalelivestream.network.response.BlocklistData

class BlocklistSearchCallback(private val viewModel: BlocklistPagingSource<*>, private val refresh: Boolean,
                   private val adapter: PageCallback<BlocklistData>):(BlocklistCover)-> Unit{

    override fun invoke(cover: BlocklistCover) {
        if (refresh) {
            viewModel.repository.connectionStatus.value =
                if (cover.searchResult?.isEmpty() != false)
                    ConnectionStatus.EMPTY
                else ConnectionStatus.SUCCESS
        }
        // Counts responses, not items, so it advances even when the list was empty.
        viewModel.page++
        adapter.onPageResult((cover.searchResult as List<BlocklistData?>?).orEmpty())
        // update network state to loaded
        viewModel.repository.networkState.value = NetworkState.LOADED
    }
}
