/*
 * Applies one live record response. It publishes the whole cover to the paging source's liveData,
 * sets the connection status on a refresh, moves page forward by the record count, delivers the
 * records to the page callback and marks the network state LOADED.
 */
package app.guild.paging

import l2.b.a.n.paging.PageCallback
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.LiveRecordCover
import com.dravavel.whalelivestream.network.response.LiveRecordData

class LiveRecordCallback(private val viewModel: LiveRecordPageSource<*>, private val refresh: Boolean,
                      private val adapter: PageCallback<LiveRecordData>):(LiveRecordCover)-> Unit{

    override fun invoke(cover: LiveRecordCover) {
        // Published on every response, before the status and page changes.
        viewModel.liveData.value = cover
        if (refresh) {
            viewModel.repository.connectionStatus.value =
                if (cover.data.isNullOrEmpty())ConnectionStatus.EMPTY
                else ConnectionStatus.SUCCESS
        }
        // Works as an offset: 10 records move page from 30 to 40, and a null list leaves it
        // unchanged.
        viewModel.page += (cover.data?.size?:0)
        // A null data list becomes an empty page.
        adapter.onPageResult((cover.data ?: emptyList<LiveRecordData>()) as List<LiveRecordData?>)
        // update network state to loaded
        viewModel.repository.networkState.value = NetworkState.LOADED
    }
}
