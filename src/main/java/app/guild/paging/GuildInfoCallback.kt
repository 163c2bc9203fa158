/*
 * Applies one guild info response. It first publishes the whole cover to guildInfoLiveData; on a
 * refresh it bases the connection status on whether guild info exists. It then advances the page,
 * delivers the guild's members to the page callback and marks the network state LOADED.
 */
package app.guild.paging

import l2.b.a.n.paging.PageCallback
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.GuildInfoCover
import com.dravavel.whalelivestream.network.response.GuildMember

class GuildInfoCallback(private val viewModel: GuildInfoPageSource<*>, private val refresh: Boolean,
                          private val adapter: PageCallback<GuildMember>):(GuildInfoCover)-> Unit{

    override fun invoke(cover: GuildInfoCover) {
        // Published on every response, refresh or not, before any other state changes.
        viewModel.guildInfoLiveData.value = cover
        if (refresh) {
            viewModel.repository.connectionStatus.value =
                if (cover.guildInfo==null)ConnectionStatus.EMPTY
                else ConnectionStatus.SUCCESS
        }
        viewModel.page++
        adapter.onPageResult((cover.guildInfo?.guildMembers ?: emptyList<GuildMember>()) as List<GuildMember?>)
        // update network state to loaded
        viewModel.repository.networkState.value = NetworkState.LOADED
    }
}
