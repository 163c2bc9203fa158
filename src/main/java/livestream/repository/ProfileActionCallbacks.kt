package livestream.repository

import androidx.lifecycle.MutableLiveData
import app.livechat.connect.ConnectViewModelHolder
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.network.response.ViewProfileCover

/**
 * Success of the profile request of a profile sheet. The status turns SUCCESS before the cover is
 * published, so the loading state is gone when the observer binds the cover.
 */
class ViewProfileSuccessCallback(
    private val repository: ConnectViewModelHolder,
    private val result: MutableLiveData<ViewProfileCover>
) : (ViewProfileCover) -> Unit {
    override fun invoke(cover: ViewProfileCover) {
        repository.connectionStatus.setValue(ConnectionStatus.SUCCESS)
        result.setValue(cover)
    }
}

/**
 * Success of a mute or unmute request. The progress bar is dismissed and the returned cover is
 * published.
 */
class MuteSuccessCallback(
    private val repository: ConnectViewModelHolder,
    private val result: MutableLiveData<Any>
) : (ViewProfileCover) -> Unit {
    override fun invoke(cover: ViewProfileCover) {
        repository.connectionStatus.setValue(ConnectionStatus.DISMISS_PROGRESS_BAR)
        result.setValue(cover)
    }
}

// The same handlers as the live-chat requests use.
typealias ViewProfileErrorCallback = app.livechat.connect.FailErrorMessageNotifier
typealias MuteErrorCallback = app.livechat.connect.DismissErrorMessageHandler
typealias BlockSuccessCallback = app.livechat.connect.TransporterDismissHandler
typealias BlockErrorCallback = app.livechat.connect.DismissErrorMessageHandler
