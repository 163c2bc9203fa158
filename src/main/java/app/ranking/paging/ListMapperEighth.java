/*
 * Maps an ArrayList emitted by an RxJava stream into a RankingListSource, using variant 7 and
 * keeping a PointRankingSubPageLoader for later use.
 */
package app.ranking.paging;

import java.util.ArrayList;

import unnamed.RankingListSource;
import kotlin.jvm.internal.Intrinsics;

public final class ListMapperEighth<T, R> implements io.reactivex.functions.Function {
    public final PointRankingSubPageLoader source;

    public ListMapperEighth(PointRankingSubPageLoader pointRankingSubPageLoader) {
        this.source = pointRankingSubPageLoader;
    }

    @Override
    public Object apply(Object obj) {
        // The cast fails for any input that is not an ArrayList, and a null list is rejected.
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(arrayList, "it");
        return new RankingListSource<>(7, this, arrayList);
    }
}
