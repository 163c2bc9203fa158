/*
 * View model that holds a FollowingViewModel repository and two paging sources built on it, one
 * for SearchResult items and one for Channel items. Both sources receive the application, the same
 * repository instance and this view model.
 */
package app.search.viewmodel;

import android.app.Application;

import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.SearchResult;

import app.following.ChannelPagingSource;
import app.following.FollowingPagingSource;
import app.following.FollowingViewModel;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

public final class SearchViewModel extends BaseViewModel {
   public final kotlin.Lazy repository$delegate;
   public FollowingPagingSource<SearchResult> searchResults;
   public ChannelPagingSource<Channel> channels;

   public final FollowingViewModel getRepository() {
      return (FollowingViewModel)this.repository$delegate.getValue();
   }

   public SearchViewModel(Application application) {
      super(application);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
      this.repository$delegate = kotlin.LazyKt.lazy(SearchRepositoryFactory.INSTANCE);
      // Calling getRepository here forces the lazy delegate during construction, so the repository
      // exists as soon as the view model does; repository$delegate must therefore be assigned
      // first.
      this.searchResults = new FollowingPagingSource<>(application, this.getRepository(), this);
      this.channels = new ChannelPagingSource<>(application, this.getRepository(), this);
   }
}
