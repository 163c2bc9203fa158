/*
 * Applies one profit history response to its paging source. A refresh sets the connection status
 * from the records, then page moves forward by the number received, the records reach the page
 * callback and the network state becomes LOADED.
 */
package app.guild.paging

import l2.b.a.n.paging.PageCallback
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.ProfitHistoryCover
import com.dravavel.whalelivestream.network.response.ProfitHistoryData

class ProfitHistoryCallback(private val viewModel: RecordPageSource<*>, private val refresh: Boolean,
                        private val adapter: PageCallback<ProfitHistoryData>):(ProfitHistoryCover)-> Unit{

    override fun invoke(cover: ProfitHistoryCover) {
        if (refresh) {
            viewModel.repository.connectionStatus.value =
                if (cover.data.isNullOrEmpty())
                    ConnectionStatus.EMPTY
                else ConnectionStatus.SUCCESS
        }
        // Item offset, not page number: 15 records take page from 0 to 15, and a null list adds 0.
        viewModel.page+= (cover.data?.size?:0)
        // A null data list is delivered as an empty list.
        adapter.onPageResult((cover.data ?: emptyList<ProfitHistoryData>()) as List<ProfitHistoryData?>)
        // update network state to loaded
        viewModel.repository.networkState.value = NetworkState.LOADED
    }
}
