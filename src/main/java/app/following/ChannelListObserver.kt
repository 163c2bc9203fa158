/*
 * Takes a channel list from an Rx stream, bumps the repository's page count, passes the list to
 * the session callback, then marks the network state LOADED.
 */
package app.following

import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.Channel
import io.reactivex.functions.Consumer

class ChannelListObserver<T>(private val session: MessageListHandler)
    : Consumer<Any> {
    override fun accept(obj: Any) {
        val result = obj as List<Channel>
        session.repository.page++
        session.callback.onPageResult(result, false)
        session.repository.viewModel.networkState.value = NetworkState.LOADED
    }
}
