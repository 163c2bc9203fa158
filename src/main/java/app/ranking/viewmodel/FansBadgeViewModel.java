package app.ranking.viewmodel;

import android.app.Application;

import com.dravavel.whalelivestream.network.response.SearchResult;

import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import app.ranking.paging.ChatRepository;
import app.ranking.paging.SearchResultPager;

/**
 * Pairs a ChatRepository with a search-result pager built on it. getBaseRepository returns that
 * repository.
 */
public final class FansBadgeViewModel extends BaseViewModel {
    public final p2.c repositoryLazy;
    public final p2.c searchLoaderLazy;

    /**
     * Unchecked cast, so FansBadgeRepositoryFactory must keep returning a ChatRepository.
     */
    public final ChatRepository getRepository() {
        return (ChatRepository) this.repositoryLazy.getValue();
    }

    @Override
    public NetworkViewModel getBaseRepository() {
        return getRepository();
    }

    public FansBadgeViewModel(Application application) {
        super(application);
        // Assigned before searchLoaderLazy, whose invoke() reads it through getRepository().
        this.repositoryLazy = n2.b.q.a.E(FansBadgeRepositoryFactory.instance);
        this.searchLoaderLazy = n2.b.q.a.E(new p2.r.b.a<SearchResultPager<SearchResult>>() {
            @Override
            public SearchResultPager<SearchResult> invoke() {
                return new SearchResultPager<>(application, getRepository());
            }
        });
    }


}
