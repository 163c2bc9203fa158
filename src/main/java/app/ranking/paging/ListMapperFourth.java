/*
 * Turns an ArrayList emitted by an RxJava stream into a RankingListSource of variant 3, bound to a
 * PointRankingPageLoader.
 */
package app.ranking.paging;

import java.util.ArrayList;

import unnamed.RankingListSource;
import kotlin.jvm.internal.Intrinsics;

public final class ListMapperFourth<T, R> implements io.reactivex.functions.Function {
    public final PointRankingPageLoader source;

    public ListMapperFourth(PointRankingPageLoader pointRankingPageLoader) {
        this.source = pointRankingPageLoader;
    }

    @Override
    public Object apply(Object obj) {
        // Non-ArrayList input fails this cast, and null fails the check below.
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(arrayList, "it");
        return new RankingListSource<>(3, this, arrayList);
    }
}
