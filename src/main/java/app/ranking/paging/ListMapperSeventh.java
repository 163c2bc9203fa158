package app.ranking.paging;

import java.util.ArrayList;

import unnamed.RankingListSource;
import p2.r.c.Intrinsics;

public final class ListMapperSeventh<T, R> implements n2.b.o.d {
    public final PointRankingSubPageLoader source;

    public ListMapperSeventh(PointRankingSubPageLoader pointRankingSubPageLoader) {
        this.source = pointRankingSubPageLoader;
    }

    @Override
    public Object a(Object obj) {
        // The input is cast to ArrayList, so any other type throws ClassCastException.
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.e(arrayList, "it");
        // Passes 6; the other mappers here pass 0 through 5, 7 and 8.
        return new RankingListSource<>(6, this, arrayList);
    }
}
