package app.ui.ranking;

import android.app.Application;

import com.dravavel.whalelivestream.network.response.PointRanking;

import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import app.ranking.paging.LeaderBoardViewModel;
import app.ranking.paging.LiveStreamRepository;

import p2.c;
import p2.r.b.a;
import p2.r.c.i;
import p2.r.c.j;

public final class RankingViewModel extends BaseViewModel {

    public final c repository = n2.b.q.a.E(ModelFactory.INSTANCE);

    public final c ranking;

    public RankingViewModel(Application application) {
        super(application);
        i.e(application, "application");
        // Lazily builds the ranking model on top of the shared repository
        final class RankingFactory extends j implements a<LeaderBoardViewModel<PointRanking>> {
            public RankingFactory() {
                super(0);
            }

            @Override // p2.r.b.a
            public LeaderBoardViewModel<PointRanking> invoke() {
                // The leaderboard gets the repository through this view model's field rather than
                // building its own, so getRepository and getRanking read the same holder.
                return new LeaderBoardViewModel<>(application, (LiveStreamRepository) RankingViewModel.this.repository.getValue());
            }
        }
        this.ranking = n2.b.q.a.E(new RankingFactory());
    }

    /**
     * Hands the repository to the base class, typed as NetworkViewModel.
     */
    @Override
    public NetworkViewModel getRepository() {
        return (LiveStreamRepository) this.repository.getValue();
    }

    public final LeaderBoardViewModel<PointRanking> getRanking() {
        return (LeaderBoardViewModel<PointRanking>) this.ranking.getValue();
    }
}
