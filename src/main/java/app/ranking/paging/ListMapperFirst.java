/*
 * Turns an emitted ArrayList into a RankingListSource of variant 0, holding the
 * LeaderBoardPageLoader that created this mapper.
 */
package app.ranking.paging;

import java.util.ArrayList;

import unnamed.RankingListSource;
import kotlin.jvm.internal.Intrinsics;

public final class ListMapperFirst<T, R> implements io.reactivex.functions.Function {
    public final LeaderBoardPageLoader source;

    public ListMapperFirst(LeaderBoardPageLoader leaderBoardPageLoader) {
        this.source = leaderBoardPageLoader;
    }

    @Override
    public Object apply(Object obj) {
        // The cast throws for anything but an ArrayList; a null list fails the check.
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(arrayList, "it");
        return new RankingListSource<>(0, this, arrayList);
    }
}
