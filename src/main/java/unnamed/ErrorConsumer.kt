/*
 * Turns a failed request into UI state for the owner chosen by caseIndex, acting as an RxJava
 * error Consumer. Repository cases end the progress state and publish the throwable's message.
 * Paging cases finish the pending page with an empty list and then mark the network state LOADED.
 * Case 8 hands the error to AppUtils.process. The owner must be of the type its case casts to, or
 * the cast throws ClassCastException.
 */
package unnamed

import app.ui.callback.AppUtils
import com.dravavel.whalelivestream.model.ErrorInfo
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import app.ui.login.flow.LoginRepository
import app.coin.callback.ContactRepository
import app.coin.callback.EditProfileRepository
import app.garnero.data.MissionRepository
import app.ranking.paging.LeaderBoardPageLoader
import app.ranking.paging.PointRankingPageLoader
import app.ranking.paging.PointRankingSubPageLoader
import l2.b.a.n.paging.PageCallback

/**
 * caseIndex picks the branch in accept; owner is the object that branch casts to and updates.
 */
class ErrorConsumer<T>(
    private val caseIndex: Int,
    private val owner: Any
) : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Any caseIndex outside 0 to 8 throws NullPointerException.
        when (caseIndex) {
            0 -> {
                (owner as LoginRepository).run {
                    connectionStatus.setValue(ConnectionStatus.DISMISS_PROGRESS_BAR)
                    // t.message can be null, and a null message is published as is.
                    message.setValue(t.message)
                }
            }
            1 -> {
                val paging = owner as LeaderBoardPageLoader
                val callback = paging.target as PageCallback<T>
                // An empty page still completes the pending page callback, so the list gets an
                // answer even when the load failed.
                callback.onPageResult(emptyList<T?>())
                paging.owner.repository.networkState.setValue(NetworkState.LOADED)
            }
            2 -> {
                val paging = owner as PointRankingPageLoader
                val callback = paging.target as PageCallback<T>
                callback.onPageResult(emptyList<T?>())
                paging.owner.repository.networkState.setValue(NetworkState.LOADED)
            }
            3 -> {
                val paging = owner as PointRankingSubPageLoader
                val callback = paging.target as PageCallback<T>
                callback.onPageResult(emptyList<T?>())
                paging.owner.repository.networkState.setValue(NetworkState.LOADED)
            }
            4 -> {
                (owner as EditProfileRepository).run {
                    connectionStatus.setValue(ConnectionStatus.DISMISS_PROGRESS_BAR)
                    message.setValue(t.message)
                }
            }
            5 -> {
                (owner as ContactRepository).run {
                    connectionStatus.setValue(ConnectionStatus.DISMISS_PROGRESS_BAR)
                    message.setValue(t.message)
                }
            }
            // Same handling as case 5, on the same repository type.
            6 -> {
                (owner as ContactRepository).run {
                    connectionStatus.setValue(ConnectionStatus.DISMISS_PROGRESS_BAR)
                    message.setValue(t.message)
                }
            }
            7 -> {
                (owner as MissionRepository).run {
                    // Here the status is FAIL rather than DISMISS_PROGRESS_BAR, so mission
                    // observers see a failure state instead of only the progress bar closing.
                    connectionStatus.setValue(ConnectionStatus.FAIL)
                    message.setValue(t.message)
                }
            }
            8 -> {
                // In this case owner is a function taking ErrorInfo; AppUtils.process receives it
                // together with the throwable and the flag false.
                AppUtils.process(
                    t,
                    owner as (ErrorInfo) -> Unit,
                    false
                )
            }
            else -> throw NullPointerException()
        }
    }
}
