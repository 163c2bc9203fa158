/*
 * Wraps each emitted ArrayList in a RankingListSource of variant 8, passing along itself and its
 * PointRankingSubPageLoader.
 */
package app.ranking.paging;

import java.util.ArrayList;

import unnamed.RankingListSource;
import kotlin.jvm.internal.Intrinsics;

public final class ListMapperNinth<T, R> implements io.reactivex.functions.Function {
    public final PointRankingSubPageLoader source;

    public ListMapperNinth(PointRankingSubPageLoader pointRankingSubPageLoader) {
        this.source = pointRankingSubPageLoader;
    }

    @Override
    public Object apply(Object obj) {
        // The cast throws for input that is not an ArrayList, and the next check refuses null.
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(arrayList, "it");
        return new RankingListSource<>(8, this, arrayList);
    }
}
