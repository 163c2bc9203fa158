package app.ranking.paging

import com.dravavel.whalelivestream.network.response.PointRanking

/**
 * The type of each step of the top-three chain in the page loaders: it takes the remaining
 * rankings and hands back the source that emits what is left after one more is taken out.
 * The ListMapper classes implement io.reactivex.functions.Function raw, so the loaders name
 * this type when they chain them.
 */
typealias RankingListMapper =
    io.reactivex.functions.Function<ArrayList<PointRanking>, io.reactivex.ObservableSource<ArrayList<PointRanking>>>
