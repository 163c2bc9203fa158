/*
 * Wraps an emitted ArrayList in a RankingListSource of variant 2, holding the
 * LeaderBoardPageLoader it came from.
 */
package app.ranking.paging;

import java.util.ArrayList;

import unnamed.RankingListSource;
import kotlin.jvm.internal.Intrinsics;

public final class ListMapperThird<T, R> implements io.reactivex.functions.Function {
    public final LeaderBoardPageLoader source;

    public ListMapperThird(LeaderBoardPageLoader leaderBoardPageLoader) {
        this.source = leaderBoardPageLoader;
    }

    @Override
    public Object apply(Object obj) {
        // Non-ArrayList input fails the cast, and a null list fails the check.
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(arrayList, "it");
        return new RankingListSource<>(2, this, arrayList);
    }
}
