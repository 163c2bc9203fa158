package livestream.repository

import androidx.lifecycle.MutableLiveData
import app.livechat.connect.ConnectViewModelHolder
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.model.ErrorInfo
import com.dravavel.whalelivestream.network.response.ChannelsResponse
import com.dravavel.whalelivestream.network.response.LiveStreamInitCover
import com.dravavel.whalelivestream.network.response.TrackWatchingTimeCover
import com.dravavel.whalelivestream.network.response.Transporter

/**
 * Success of a private room's password check: the progress bar is dismissed and the answer
 * published, which lets the player connect.
 */
class PrivacyCodeSuccess(
    private val repository: ConnectViewModelHolder,
    private val result: MutableLiveData<Any>
) : (Transporter) -> Unit {
    override fun invoke(transporter: Transporter) {
        repository.connectionStatus.setValue(ConnectionStatus.DISMISS_PROGRESS_BAR)
        result.setValue(transporter)
    }
}

/**
 * A wrong password or a failed check: the progress bar is dismissed and the error's text shown.
 * Nothing is published, so the password prompt stays.
 */
class PrivacyCodeError(private val repository: ConnectViewModelHolder) : (ErrorInfo) -> Unit {
    override fun invoke(errorInfo: ErrorInfo) {
        repository.connectionStatus.setValue(ConnectionStatus.DISMISS_PROGRESS_BAR)
        repository.message.setValue(errorInfo.throwable?.message)
    }
}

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

/**
 * Failure of the channel's init request: FAIL, and a null result, which the observer turns into
 * the player's init error.
 */
class EnterChannelError(
    private val repository: ConnectViewModelHolder,
    private val result: MutableLiveData<Any>
) : (ErrorInfo) -> Unit {
    override fun invoke(errorInfo: ErrorInfo) {
        repository.connectionStatus.setValue(ConnectionStatus.FAIL)
        result.setValue(null)
    }
}

/**
 * Success of a watch-time report: SUCCESS, then the cover with the reference number is published.
 */
class TrackWatchingSuccess(
    private val repository: ConnectViewModelHolder,
    private val result: MutableLiveData<Any>
) : (TrackWatchingTimeCover) -> Unit {
    override fun invoke(cover: TrackWatchingTimeCover) {
        repository.connectionStatus.setValue(ConnectionStatus.SUCCESS)
        result.setValue(cover)
    }
}

/**
 * Failure of a watch-time report: FAIL and a null result. The observer then stops the player for
 * a failed START, or keeps the duration offline for an END.
 */
class TrackWatchingError(
    private val repository: ConnectViewModelHolder,
    private val result: MutableLiveData<Any>
) : (ErrorInfo) -> Unit {
    override fun invoke(errorInfo: ErrorInfo) {
        repository.connectionStatus.setValue(ConnectionStatus.FAIL)
        result.setValue(null)
    }
}
