package app.search.viewmodel;

import app.following.FollowingViewModel;

/**
 * Shared factory instance. Each invoke call builds a new FollowingViewModel.
 */
public final class SearchRepositoryFactory extends p2.r.c.j implements p2.r.b.a<FollowingViewModel> {
   public static final SearchRepositoryFactory INSTANCE = new SearchRepositoryFactory();

   public SearchRepositoryFactory() {
      super(0);
   }

   @Override
   public final FollowingViewModel invoke() {
      return new FollowingViewModel();
   }
}
