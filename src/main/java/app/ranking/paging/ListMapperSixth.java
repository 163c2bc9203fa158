/*
 * Turns an ArrayList from an RxJava stream into a RankingListSource of variant 5, tied to a
 * PointRankingPageLoader.
 */
package app.ranking.paging;

import java.util.ArrayList;

import unnamed.RankingListSource;
import kotlin.jvm.internal.Intrinsics;

public final class ListMapperSixth<T, R> implements io.reactivex.functions.Function {
    public final PointRankingPageLoader source;

    public ListMapperSixth(PointRankingPageLoader pointRankingPageLoader) {
        this.source = pointRankingPageLoader;
    }

    @Override
    public Object apply(Object obj) {
        // The cast throws unless the value is an ArrayList; null is refused below.
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(arrayList, "it");
        return new RankingListSource<>(5, this, arrayList);
    }
}
