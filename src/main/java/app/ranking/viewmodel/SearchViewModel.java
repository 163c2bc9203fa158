/*
 * View model for search lists. It holds a lazily created FollowRepository shared by two lazily
 * built pagers over SearchResult: a FollowingListPager and a FollowerListPager. Each pager lambda
 * calls getRepository when first read, so both get the same repository instance.
 */
package app.ranking.viewmodel;

import android.app.Application;

import com.dravavel.whalelivestream.network.response.SearchResult;

import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import app.ranking.paging.FollowRepository;
import app.ranking.paging.FollowerListPager;
import app.ranking.paging.FollowingListPager;

public final class SearchViewModel extends BaseViewModel {

    public final kotlin.Lazy repositoryLazy;
    public final kotlin.Lazy searchRepositoryLazy;
    public final kotlin.Lazy searchPagedRepositoryLazy;

    public SearchViewModel(Application application) {
        super(application);
        this.repositoryLazy = kotlin.LazyKt.lazy(SearchRepositoryFactory.instance);
        // Nothing is built until the lazy value is first read.
        this.searchRepositoryLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<FollowingListPager<SearchResult>>() {
            @Override
            public FollowingListPager<SearchResult> invoke() {
                return new FollowingListPager<>(application, getRepository());
            }
        });
        this.searchPagedRepositoryLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<FollowerListPager<SearchResult>>() {
            @Override
            public FollowerListPager<SearchResult> invoke() {
                return new FollowerListPager<>(application, getRepository());
            }
        });
    }


    /**
     * The first call runs SearchRepositoryFactory; later calls return the same FollowRepository.
     */
    public final FollowRepository getRepository() {
        return (FollowRepository) this.repositoryLazy.getValue();
    }
}
