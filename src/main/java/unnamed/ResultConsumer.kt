/*
 * Covers the same three loader types as ErrorConsumer's cases 1 to 3, here with the received page
 * instead of an empty one, followed by clearing a loading flag on the owner.
 */
package unnamed

import com.dravavel.whalelivestream.enumtype.NetworkState
import app.ranking.paging.LeaderBoardPageLoader
import app.ranking.paging.PointRankingPageLoader
import app.ranking.paging.PointRankingSubPageLoader
import l2.b.a.n.paging.PageCallback

// Delivers a loaded page to the loader chosen by caseIndex and marks loading as finished.
class ResultConsumer<T>(
    private val caseIndex: Int,
    private val owner: Any
) : io.reactivex.functions.Consumer<ArrayList<T>> {
    /**
     * Order is callback first, then networkState LOADED, then the loading flag cleared, so the
     * flag changes only after the page is delivered.
     */
    override fun accept(t: ArrayList<T>) {
        // A caseIndex other than 0, 1 or 2 throws NullPointerException.
        when (caseIndex) {
            0 -> {
                val paging = owner as LeaderBoardPageLoader
                val callback = paging.target as PageCallback<T>
                callback.onPageResult(t)
                paging.owner.repository.networkState.setValue(NetworkState.LOADED)
                // The leaderboard owner tracks this with completed rather than isLoading, and it
                // is set to false after each page.
                paging.owner.completed.setValue(false)
            }
            1 -> {
                val paging = owner as PointRankingPageLoader
                val callback = paging.target as PageCallback<T>
                callback.onPageResult(t)
                paging.owner.repository.networkState.setValue(NetworkState.LOADED)
                // Clears isLoading on the point ranking view model after the page and network
                // state are updated.
                paging.owner.viewModel.isLoading.setValue(false)
            }
            2 -> {
                val paging = owner as PointRankingSubPageLoader
                val callback = paging.target as PageCallback<T>
                callback.onPageResult(t)
                paging.owner.repository.networkState.setValue(NetworkState.LOADED)
                paging.owner.viewModel.isLoading.setValue(false)
            }
            else -> throw NullPointerException()
        }
    }
}
