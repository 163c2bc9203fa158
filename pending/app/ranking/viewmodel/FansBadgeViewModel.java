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
    public final kotlin.Lazy repositoryLazy;
    public final kotlin.Lazy searchLoaderLazy;

    /**
     * Unchecked cast, so FansBadgeRepositoryFactory must keep returning a ChatRepository.
     */
    public final ChatRepository getRepository() {
        return (ChatRepository) this.repositoryLazy.getValue();
    }

    public FansBadgeViewModel(Application application) {
        super(application);
        // Assigned before searchLoaderLazy, whose invoke() reads it through getRepository().
        this.repositoryLazy = kotlin.LazyKt.lazy(FansBadgeRepositoryFactory.instance);
        this.searchLoaderLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<SearchResultPager<SearchResult>>() {
            @Override
            public SearchResultPager<SearchResult> invoke() {
                return new SearchResultPager<>(application, getRepository());
            }
        });
    }


}
