/*
 * Applies one signing guild list response. It always publishes the cover to liveData. An empty
 * refresh only sets EMPTY and stops there; every other response advances the page, delivers the
 * guilds to the page callback and marks the network state LOADED.
 */
package app.guild.paging

import l2.b.a.n.paging.PageCallback
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.GuildData
import com.dravavel.whalelivestream.network.response.SigningGuildListCover

class SigningGuildListCallback(private val viewModel: SigningGuildListPageSource<*>, private val refresh: Boolean,
                              private val adapter: PageCallback<GuildData>):(SigningGuildListCover)-> Unit{

    override fun invoke(cover: SigningGuildListCover) {
        // Set even when the method returns early below.
        viewModel.liveData.value = cover
        if (refresh) {
            // An empty or null refresh sets EMPTY and returns, so the page, the callback and the
            // network state stay untouched. A non-empty refresh sets no connection status here.
            if (cover.data.isNullOrEmpty()) {
                viewModel.repository.connectionStatus.value = ConnectionStatus.EMPTY
                return
            }
        }
        // Reached by every non-refresh response and by every non-empty refresh.
        viewModel.page++
        adapter.onPageResult((cover.data ?: emptyList<GuildData>()) as List<GuildData?>)
        // update network state to loaded
        viewModel.repository.networkState.value = NetworkState.LOADED
    }
}
