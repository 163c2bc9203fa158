package app.ranking.paging;

import java.util.ArrayList;

import unnamed.RankingListSource;
import p2.r.c.Intrinsics;

public final class ListMapperFirst<T, R> implements n2.b.o.d {
    public final LeaderBoardPageLoader source;

    public ListMapperFirst(LeaderBoardPageLoader leaderBoardPageLoader) {
        this.source = leaderBoardPageLoader;
    }

    @Override
    public Object a(Object obj) {
        // The input is cast to ArrayList, so any other type throws ClassCastException.
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.e(arrayList, "it");
        // Passes 0; the other mappers here pass 1 through 8.
        return new RankingListSource<>(0, this, arrayList);
    }
}
