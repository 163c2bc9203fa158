/*
 * Wraps an already loaded ranking response as an Observable source. On each subscription it takes
 * the response's list of point rankings and emits it as a single item. Kind 0 reads a leaderboard
 * response; kinds 1 and 2 read a point ranking response and handle it the same way.
 */
package unnamed;

import com.dravavel.whalelivestream.network.response.GetLeaderBoardCover;
import com.dravavel.whalelivestream.network.response.PointRanking;
import com.dravavel.whalelivestream.network.response.PointRankingCover;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PointRankingSource implements io.reactivex.ObservableOnSubscribe<ArrayList<PointRanking>> {

    public final int kind;
    /**
     * Its type must match the kind: GetLeaderBoardCover for 0, PointRankingCover for 1 and 2, or
     * the cast throws ClassCastException at subscribe time.
     */
    public final Object source;

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<ArrayList<PointRanking>> emitter) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(emitter, "observable");
                ArrayList<PointRanking> leaderBoard = ((GetLeaderBoardCover) this.source).getData();
                // A null data list throws NullPointerException here, inside subscribe, before
                // anything is emitted.
                Intrinsics.checkNotNull(leaderBoard);
                emitter.onNext(leaderBoard);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(emitter, "observable");
                ArrayList<PointRanking> rankings = ((PointRankingCover) this.source).getData();
                Intrinsics.checkNotNull(rankings);
                emitter.onNext(rankings);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(emitter, "observable");
                ArrayList<PointRanking> otherRankings = ((PointRankingCover) this.source).getData();
                Intrinsics.checkNotNull(otherRankings);
                emitter.onNext(otherRankings);
                return;
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }

    public PointRankingSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
