/*
 * Converts each emitted ArrayList into a RankingListSource of variant 6, keeping the
 * PointRankingSubPageLoader it belongs to.
 */
package app.ranking.paging;

import java.util.ArrayList;

import unnamed.RankingListSource;
import kotlin.jvm.internal.Intrinsics;

public final class ListMapperSeventh<T, R> implements io.reactivex.functions.Function {
    public final PointRankingSubPageLoader source;

    public ListMapperSeventh(PointRankingSubPageLoader pointRankingSubPageLoader) {
        this.source = pointRankingSubPageLoader;
    }

    @Override
    public Object apply(Object obj) {
        // A value that is not an ArrayList fails this cast; null fails the check.
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(arrayList, "it");
        return new RankingListSource<>(6, this, arrayList);
    }
}
