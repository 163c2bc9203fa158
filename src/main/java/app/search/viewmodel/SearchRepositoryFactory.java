/*
 * Factory with no state, shared through INSTANCE; each invoke returns a new FollowingViewModel,
 * which SearchViewModel uses as the lazy initializer of its repository.
 */
package app.search.viewmodel;

import app.following.FollowingViewModel;

public final class SearchRepositoryFactory extends kotlin.jvm.internal.Lambda<FollowingViewModel> implements kotlin.jvm.functions.Function0<FollowingViewModel> {
   public static final SearchRepositoryFactory INSTANCE = new SearchRepositoryFactory();

   public SearchRepositoryFactory() {
      super(0);
   }

   @Override
   public final FollowingViewModel invoke() {
      return new FollowingViewModel();
   }
}
