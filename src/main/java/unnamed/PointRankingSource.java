package unnamed;

import com.dravavel.whalelivestream.network.response.GetLeaderBoardCover;
import com.dravavel.whalelivestream.network.response.PointRanking;
import com.dravavel.whalelivestream.network.response.PointRankingCover;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Emits the ranking list held by source. Kind 0 expects a GetLeaderBoardCover, kinds 1 and 2 a
 * PointRankingCover, and any other kind throws NullPointerException.
 */
public final class PointRankingSource<T> implements n2.b.d<ArrayList<PointRanking>> {

    public final int kind;
    public final Object source;

    @Override
    public final void a(n2.b.c<ArrayList<PointRanking>> emitter) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(emitter, "observable");
                ArrayList<PointRanking> leaderBoard = ((GetLeaderBoardCover) this.source).getData();
                // A null data list throws NullPointerException here instead of emitting. An empty
                // list is emitted as it is.
                Intrinsics.checkNotNull(leaderBoard);
                ((n2.b.p.e.b.b) emitter).c(leaderBoard);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(emitter, "observable");
                ArrayList<PointRanking> rankings = ((PointRankingCover) this.source).getData();
                Intrinsics.checkNotNull(rankings);
                ((n2.b.p.e.b.b) emitter).c(rankings);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(emitter, "observable");
                ArrayList<PointRanking> otherRankings = ((PointRankingCover) this.source).getData();
                Intrinsics.checkNotNull(otherRankings);
                ((n2.b.p.e.b.b) emitter).c(otherRankings);
                return;
            default:
                throw null;
        }
    }

    public PointRankingSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
