/*
 * Owns the point-ranking LiveData and a set of lazily built loaders and pagers over one
 * LiveStreamRepository. The repository comes from PointRankingRepositoryFactory on the first
 * getRepository call. Each loader lambda calls getRepository, so all loaders share that instance.
 * PagedRankingLoader and RankingWithViewModelPager also get this view model. The MutableLiveData
 * fields are created in the constructor, so they are never null once it returns.
 */
package app.ranking.viewmodel;

import android.app.Application;

import com.dravavel.whalelivestream.network.response.FansData;
import com.dravavel.whalelivestream.network.response.PointRanking;

import app.guild.paging.SearchPageSource;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import app.ranking.paging.FollowingListLoader;
import app.ranking.paging.LeaderBoardViewModel;
import app.ranking.paging.LiveStreamRepository;
import app.ranking.paging.PagedRankingLoader;
import app.ranking.paging.PointRankingPager;
import app.ranking.paging.RankingPager;
import app.ranking.paging.RankingWithViewModelPager;

import androidx.lifecycle.MutableLiveData;

public final class PointRankingViewModel extends BaseViewModel {
    public MutableLiveData<PointRanking> rankingLiveData;
    public MutableLiveData<PointRanking> topRankingLiveData;
    public MutableLiveData<PointRanking> fansLiveData;
    public MutableLiveData<Boolean> isLoading;
    public MutableLiveData<String> errorMessage;
    /**
     * Reading any loader first reads this, because each loader lambda calls getRepository.
     */
    public final kotlin.Lazy repositoryLazy;
    public final kotlin.Lazy pointRankingRepoLazy;
    public final kotlin.Lazy pointRepoLazy;
    public final kotlin.Lazy rankLoaderLazy;
    public final kotlin.Lazy pointLoaderLazy;
    public final kotlin.Lazy rankingLoaderLazy;
    public final kotlin.Lazy fansLoaderLazy;
    public final kotlin.Lazy fansBadgeLoaderLazy;

    /**
     * Returns the value of fansLoaderLazy, a LeaderBoardViewModel, not the value of
     * rankLoaderLazy.
     */
    public final LeaderBoardViewModel<PointRanking> getRankLoader() {
        return (LeaderBoardViewModel<PointRanking>) this.fansLoaderLazy.getValue();
    }

    /**
     * The unchecked cast holds because pointRepoLazy's lambda always builds a PointRankingPager.
     */
    public final PointRankingPager<PointRanking> getPointRepository() {
        return (PointRankingPager<PointRanking>) this.pointRepoLazy.getValue();
    }

    /**
     * Builds the RankingPager on first call; later calls return the same one.
     */
    public final RankingPager<PointRanking> getPointRankingRepository() {
        return (RankingPager<PointRanking>) this.pointRankingRepoLazy.getValue();
    }

    /**
     * The first call runs PointRankingRepositoryFactory; later calls return the same
     * LiveStreamRepository.
     */
    public final LiveStreamRepository getRepository() {
        return (LiveStreamRepository) this.repositoryLazy.getValue();
    }

    public final RankingWithViewModelPager<PointRanking> getRankingLoader() {
        return (RankingWithViewModelPager<PointRanking>) this.rankingLoaderLazy.getValue();
    }

    /**
     * Returns the PagedRankingLoader, built with this view model on first call.
     */
    public final PagedRankingLoader<PointRanking> getPointLoader() {
        return (PagedRankingLoader<PointRanking>) this.pointLoaderLazy.getValue();
    }

    public PointRankingViewModel(Application application) {
        super(application);
        this.rankingLiveData = new MutableLiveData<>();
        this.topRankingLiveData = new MutableLiveData<>();
        this.fansLiveData = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        // Every lazy here uses Kotlin's default synchronized mode, so each object is built at most
        // once.
        this.repositoryLazy = kotlin.LazyKt.lazy(PointRankingRepositoryFactory.instance);
        this.pointRankingRepoLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<RankingPager<PointRanking>>() {
            @Override
            public RankingPager<PointRanking> invoke() {
                return new RankingPager<>(application, getRepository());
            }
        });
        this.pointRepoLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<PointRankingPager<PointRanking>>() {
            @Override
            public PointRankingPager<PointRanking> invoke() {
                return new PointRankingPager<>(application, getRepository());
            }
        });
        this.rankLoaderLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<FollowingListLoader<PointRanking>>() {
            @Override
            public FollowingListLoader<PointRanking> invoke() {
                return new FollowingListLoader<>(application, getRepository());
            }
        });
        this.pointLoaderLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<PagedRankingLoader<PointRanking>>() {
            @Override
            public PagedRankingLoader<PointRanking> invoke() {
                // PointRankingViewModel.this passes the view model, not the anonymous Function0,
                // as the loader's third argument.
                return new PagedRankingLoader<>(application, getRepository(), PointRankingViewModel.this);
            }
        });
        this.rankingLoaderLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<RankingWithViewModelPager<PointRanking>>() {
            @Override
            public RankingWithViewModelPager<PointRanking> invoke() {
                // As with the point loader, the outer view model is handed to the pager.
                return new RankingWithViewModelPager<>(application, getRepository(), PointRankingViewModel.this);
            }
        });
        this.fansLoaderLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<LeaderBoardViewModel<PointRanking>>() {
            @Override
            public LeaderBoardViewModel<PointRanking> invoke() {
                return new LeaderBoardViewModel<>(application, getRepository());
            }
        });
        // This lazy holds a SearchPageSource over FansData, not PointRanking.
        this.fansBadgeLoaderLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<SearchPageSource<FansData>>() {
            @Override
            public SearchPageSource<FansData> invoke() {
                return new SearchPageSource<>(application, getRepository());
            }
        });
    }
}
