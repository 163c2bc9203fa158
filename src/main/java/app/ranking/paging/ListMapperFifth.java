package app.ranking.paging;

import java.util.ArrayList;

import unnamed.RankingListSource;
import p2.r.c.Intrinsics;

public final class ListMapperFifth<T, R> implements n2.b.o.d {
    public final PointRankingPageLoader source;

    public ListMapperFifth(PointRankingPageLoader pointRankingPageLoader) {
        this.source = pointRankingPageLoader;
    }

    @Override
    public Object a(Object obj) {
        // The input is cast to ArrayList, so any other type throws ClassCastException.
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.e(arrayList, "it");
        // Passes 4; the other mappers here pass 0 through 3 and 5 through 8.
        return new RankingListSource<>(4, this, arrayList);
    }
}
