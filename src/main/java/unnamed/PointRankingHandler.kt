/*
 * Handles one page of point rankings for a PointRankingPager (case 0) or a RankingPager (case 1).
 * Each case may first set connectionStatus from whether data is empty, then advances the pager's
 * page. It then passes the rows to the PageCallback in listHolder and marks the network state
 * LOADED last. Only case 0 also publishes lastRowData to rankings.
 */
package unnamed

import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import app.ranking.paging.PointRankingPager
import app.ranking.paging.RankingPager
import com.dravavel.whalelivestream.network.response.PointRanking
import com.dravavel.whalelivestream.network.response.PointRankingCover
import l2.b.a.n.paging.PageCallback

/**
 * When updateStatus is false, a response leaves connectionStatus unchanged but still moves the
 * page and delivers rows.
 */
class PointRankingHandler(
    private val caseIndex: Int,
    private val owner: Any,
    private val listHolder: Any,
    private val updateStatus: Boolean
) : (PointRankingCover) -> Unit {
    override fun invoke(p1: PointRankingCover) {
        // A caseIndex other than 0 or 1 throws NullPointerException.
        when (caseIndex) {
            0 -> {
                if (updateStatus) {
                    // A null or empty data list maps to EMPTY; any rows map to SUCCESS.
                    if (p1.data.isNullOrEmpty())
                        (owner as PointRankingPager<*>).run {
                            repository.connectionStatus.setValue(ConnectionStatus.EMPTY)
                        }
                    else
                        (owner as PointRankingPager<*>).run {
                            repository.connectionStatus.setValue(ConnectionStatus.SUCCESS)
                        }
                }
                (owner as PointRankingPager<*>).run {
                    // lastRowData is published on every response, before the page counter moves.
                    rankings.setValue(p1.lastRowData)
                    // Incremented even for an empty page, so page 2 becomes 3 regardless of the
                    // row count.
                    page++
                }
                (listHolder as PageCallback<PointRanking>).onPageResult((p1.data ?: emptyList<PointRanking?>()) as List<PointRanking?>)
                (owner as PointRankingPager<*>).run {
                    // Set after the callback, so LOADED follows delivery; a null data list reaches
                    // the callback as an empty list.
                    repository.networkState.setValue(NetworkState.LOADED)
                }
            }
            // Same as case 0, but without the rankings update.
            1 -> {
                if (updateStatus) {
                    if (p1.data.isNullOrEmpty())
                        (owner as RankingPager<*>).run {
                            repository.connectionStatus.setValue(ConnectionStatus.EMPTY)
                        }
                    else
                        (owner as RankingPager<*>).run {
                            repository.connectionStatus.setValue(ConnectionStatus.SUCCESS)
                        }
                }
                (owner as RankingPager<*>).run {
                    page++
                }
                (listHolder as PageCallback<PointRanking>).onPageResult((p1.data ?: emptyList<PointRanking?>()) as List<PointRanking?>)
                (owner as RankingPager<*>).run {
                    repository.networkState.setValue(NetworkState.LOADED)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
