/*
 * Applies one coin list response to its paging source. A refresh sets the connection status to
 * EMPTY or SUCCESS, then the page value moves forward, the items go to the page callback and the
 * network state becomes LOADED.
 */
package app.coin.callback

import l2.b.a.n.paging.PageCallback
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.CoinCover
import com.dravavel.whalelivestream.network.response.CoinData

class CoinListCallback(private val viewModel: CoinPagingSource<*>, private val refresh: Boolean,
                           private val adapter: PageCallback<CoinData>):(CoinCover)-> Unit{

    override fun invoke(cover: CoinCover) {
        if (refresh) {
            viewModel.repository.connectionStatus.value =
                if (cover.data.isNullOrEmpty())
                    ConnectionStatus.EMPTY
                else ConnectionStatus.SUCCESS
        }
        // Advances by the number of items received, so page acts as an item offset: 20 items move
        // it from 40 to 60, and a null list adds 0.
        viewModel.page += (cover.data?.size?:0)
        // A null list is passed on as an empty list, so the callback always receives a list.
        adapter.onPageResult((cover.data ?: emptyList<CoinData>()) as List<CoinData?>)
        // update network state to loaded
        viewModel.repository.networkState.value = NetworkState.LOADED
    }
}
