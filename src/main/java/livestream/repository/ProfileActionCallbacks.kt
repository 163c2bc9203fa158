package livestream.repository

import androidx.lifecycle.MutableLiveData
import app.livechat.connect.ConnectViewModelHolder
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.model.ErrorInfo
import com.dravavel.whalelivestream.network.response.Transporter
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
 * Failure of the profile request: FAIL with the error's text, or null when it carries no
 * throwable. The result is left unset.
 */
class ViewProfileErrorCallback(private val repository: ConnectViewModelHolder) : (ErrorInfo) -> Unit {
    override fun invoke(errorInfo: ErrorInfo) {
        repository.connectionStatus.setValue(ConnectionStatus.FAIL)
        repository.message.setValue(errorInfo.throwable?.message)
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

/**
 * Failure of a mute or unmute request: the progress bar is dismissed and the error's text shown.
 */
class MuteErrorCallback(private val repository: ConnectViewModelHolder) : (ErrorInfo) -> Unit {
    override fun invoke(errorInfo: ErrorInfo) {
        repository.connectionStatus.setValue(ConnectionStatus.DISMISS_PROGRESS_BAR)
        repository.message.setValue(errorInfo.throwable?.message)
    }
}

/**
 * Success of a block or unblock request. The progress bar is dismissed and the server's answer
 * is published.
 */
class BlockSuccessCallback(
    private val repository: ConnectViewModelHolder,
    private val result: MutableLiveData<Any>
) : (Transporter) -> Unit {
    override fun invoke(transporter: Transporter) {
        repository.connectionStatus.setValue(ConnectionStatus.DISMISS_PROGRESS_BAR)
        result.setValue(transporter)
    }
}

/**
 * Failure of a block or unblock request: the progress bar is dismissed and the error's text
 * shown. The result is left unset, so the sheet keeps its blocked flag.
 */
class BlockErrorCallback(private val repository: ConnectViewModelHolder) : (ErrorInfo) -> Unit {
    override fun invoke(errorInfo: ErrorInfo) {
        repository.connectionStatus.setValue(ConnectionStatus.DISMISS_PROGRESS_BAR)
        repository.message.setValue(errorInfo.throwable?.message)
    }
}
