/*
 * View model for the points ranking that builds its repository and its leaderboard model lazily.
 * The leaderboard factory reads the repository through its lazy, so the first call to getRanking
 * or getState also builds the repository. getRepository and the leaderboard therefore share one
 * repository instance.
 */
package app.ui.ranking;

import android.app.Application;

import com.dravavel.whalelivestream.network.response.PointRanking;

import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import app.ranking.paging.LeaderBoardViewModel;
import app.ranking.paging.LiveStreamRepository;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RankingViewModel extends BaseViewModel {

    /**
     * Kotlin's default lazy is synchronized, so the repository is built once even if several
     * threads read it first.
     */
    public final Lazy repository = kotlin.LazyKt.lazy(ModelFactory.INSTANCE);

    public final Lazy ranking;

    public RankingViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Lazily builds the ranking model on top of the shared repository
        final class RankingFactory extends Lambda<LeaderBoardViewModel<PointRanking>> implements Function0<LeaderBoardViewModel<PointRanking>> {
            public RankingFactory() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public LeaderBoardViewModel<PointRanking> invoke() {
                // Going through the repository lazy ties the leaderboard to the same instance that
                // getRepository returns.
                return new LeaderBoardViewModel<>(application, (LiveStreamRepository) RankingViewModel.this.repository.getValue());
            }
        }
        // The factory captures this view model and the application, and no leaderboard exists
        // until getRanking is first called.
        this.ranking = kotlin.LazyKt.lazy(new RankingFactory());
    }

    @Override
    public NetworkViewModel getRepository() {
        // If nothing else has read the repository yet, this call builds it.
        return (LiveStreamRepository) this.repository.getValue();
    }

    public final LeaderBoardViewModel<PointRanking> getRanking() {
        return (LeaderBoardViewModel<PointRanking>) this.ranking.getValue();
    }

    /**
     * The leaderboard state the podium views read, such as the board type; the same object as
     * getRanking().
     */
    public final LeaderBoardViewModel<PointRanking> getState() {
        return getRanking();
    }
}
