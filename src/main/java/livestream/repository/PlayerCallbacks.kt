package livestream.repository

import androidx.lifecycle.MutableLiveData
import app.livechat.connect.ConnectViewModelHolder
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.model.ErrorInfo
import com.dravavel.whalelivestream.network.response.ChannelsResponse
import com.dravavel.whalelivestream.network.response.LiveStreamInitCover

/**
 * Publishes the channel list suggested when a live ends.
 */
class SuggestedChannelsSuccess(private val result: MutableLiveData<ChannelsResponse>) : (ChannelsResponse) -> Unit {
    override fun invoke(response: ChannelsResponse) {
        result.setValue(response)
    }
}

/**
 * Suggestions are optional: a failed request leaves the grid hidden and shows nothing.
 */
object SuggestedChannelsError : (ErrorInfo) -> Unit {
    override fun invoke(errorInfo: ErrorInfo) {
    }
}

/**
 * Success of the channel's init request. SUCCESS is set before the cover is published, so the
 * observer that joins the channel sees the loading state cleared.
 */
class EnterChannelSuccess(
    private val repository: ConnectViewModelHolder,
    private val result: MutableLiveData<Any>
) : (LiveStreamInitCover) -> Unit {
    override fun invoke(cover: LiveStreamInitCover) {
        repository.connectionStatus.setValue(ConnectionStatus.SUCCESS)
        result.setValue(cover)
    }
}

// The same handlers as the live-chat requests use.
typealias PrivacyCodeSuccess = app.livechat.connect.TransporterDismissHandler
typealias PrivacyCodeError = app.livechat.connect.DismissErrorMessageHandler
typealias TrackWatchingSuccess = app.livechat.connect.TrackWatchingTimeSuccessHandler
typealias TrackWatchingError = app.livechat.connect.FailStatusResetHandler
typealias EnterChannelError = app.livechat.connect.FailStatusResetHandler
