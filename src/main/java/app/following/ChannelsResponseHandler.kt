/*
 * Applies one channels response to a paging source. On a refresh only, it sets the connection
 * status first. Every response then publishes banners, moves to the next page, delivers the
 * channels and marks the network LOADED.
 */
package app.following

import l2.b.a.n.paging.PageCallback
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.ChannelsResponse

class ChannelsResponseHandler<T>(private val pager: ChannelFeedSource<T>,
                              private val isRefresh: Boolean, private val channelAdapter: PageCallback<T>)
    : (ChannelsResponse) -> Unit {

    override fun invoke(result: ChannelsResponse) {
        if (isRefresh) {
            when {
                // EMPTY needs both lists to be non-null and empty; a null list fails the == true
                // check and lands in the SUCCESS branch.
                result.channels?.isEmpty() == true &&
                        result.banners?.isEmpty() == true ->
                    pager.repository.connectionStatus.value = ConnectionStatus.EMPTY
                else -> {
                    pager.successLiveData.value = result.channels?.isEmpty()
                    pager.repository.connectionStatus.value = ConnectionStatus.SUCCESS
                    pager.errorLiveData.value = result.showLeaderboard
                }
            }
        }
        pager.repository.banners.value = result.banners
        // The server's nextPage wins; without it the page just steps up, e.g. 3 becomes 4.
        val newPage = result.nextPage ?: (pager.page + 1)
        pager.page = newPage
        // A null channel list is delivered as an empty page. Banners above are published for every
        // page, not just on refresh.
        channelAdapter.onPageResult((result.channels ?: emptyList()) as List<T>, true)
        pager.repository.networkState.value = NetworkState.LOADED
    }
}
