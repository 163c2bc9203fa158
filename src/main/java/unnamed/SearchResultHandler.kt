/*
 * Handles one page of results for a following list (case 0), a follower list (case 1) or a search
 * results pager (case 2). All three run the same steps. Each may first set connectionStatus to
 * EMPTY or SUCCESS, then increments the pager's page. It then hands the results to the
 * PageCallback held in listHolder and sets networkState to LOADED last. The owner must match the
 * type cast for its case, or a ClassCastException is thrown.
 */
package unnamed

import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import app.ranking.paging.FollowerListPager
import app.ranking.paging.FollowingListPager
import app.ranking.paging.SearchResultPager
import com.dravavel.whalelivestream.network.response.SearchResult
import com.dravavel.whalelivestream.network.response.SearchResultCover
import l2.b.a.n.paging.PageCallback

/**
 * updateStatus controls only connectionStatus; when it is false, the page counter, the list and
 * the network state still update.
 */
class SearchResultHandler(
    private val caseIndex: Int,
    private val owner: Any,
    private val listHolder: Any,
    private val updateStatus: Boolean
) : (SearchResultCover) -> Unit {
    override fun invoke(p1: SearchResultCover) {
        // A caseIndex other than 0, 1 or 2 throws NullPointerException.
        when (caseIndex) {
            0 -> {
                if (updateStatus) {
                    // A null or empty searchResult counts as EMPTY.
                    if (p1.searchResult.isNullOrEmpty())
                        (owner as FollowingListPager<*>).run {
                            repository.connectionStatus.setValue(ConnectionStatus.EMPTY)
                        }
                    else
                        (owner as FollowingListPager<*>).run {
                            repository.connectionStatus.setValue(ConnectionStatus.SUCCESS)
                        }
                }
                (owner as FollowingListPager<*>).run {
                    // The counter advances after every response, so an empty last page still moves
                    // page from 3 to 4.
                    page++
                }
                (listHolder as PageCallback<SearchResult>).onPageResult((p1.searchResult as List<SearchResult?>?).orEmpty())
                (owner as FollowingListPager<*>).run {
                    // orEmpty has already turned a null searchResult into an empty list for the
                    // callback, and LOADED is set only after that delivery.
                    repository.networkState.setValue(NetworkState.LOADED)
                }
            }
            1 -> {
                if (updateStatus) {
                    // Same check as the following list.
                    if (p1.searchResult.isNullOrEmpty())
                        (owner as FollowerListPager<*>).run {
                            repository.connectionStatus.setValue(ConnectionStatus.EMPTY)
                        }
                    else
                        (owner as FollowerListPager<*>).run {
                            repository.connectionStatus.setValue(ConnectionStatus.SUCCESS)
                        }
                }
                (owner as FollowerListPager<*>).run {
                    // Same unconditional increment on the follower pager.
                    page++
                }
                (listHolder as PageCallback<SearchResult>).onPageResult((p1.searchResult as List<SearchResult?>?).orEmpty())
                (owner as FollowerListPager<*>).run {
                    // Set last, after the follower list callback has run.
                    repository.networkState.setValue(NetworkState.LOADED)
                }
            }
            // Search results use the same steps; only the pager type differs.
            2 -> {
                if (updateStatus) {
                    // Same check as the following list.
                    if (p1.searchResult.isNullOrEmpty())
                        (owner as SearchResultPager<*>).run {
                            repository.connectionStatus.setValue(ConnectionStatus.EMPTY)
                        }
                    else
                        (owner as SearchResultPager<*>).run {
                            repository.connectionStatus.setValue(ConnectionStatus.SUCCESS)
                        }
                }
                (owner as SearchResultPager<*>).run {
                    // Advances on empty results too, like the other two cases.
                    page++
                }
                (listHolder as PageCallback<SearchResult>).onPageResult((p1.searchResult as List<SearchResult?>?).orEmpty())
                (owner as SearchResultPager<*>).run {
                    // Set last, after the search results callback has run.
                    repository.networkState.setValue(NetworkState.LOADED)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
