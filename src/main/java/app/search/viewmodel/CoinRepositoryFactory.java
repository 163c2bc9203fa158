package app.search.viewmodel;

import app.following.HomeViewModel;

/**
 * Shared factory instance. Each invoke call builds a new HomeViewModel.
 */
public final class CoinRepositoryFactory extends p2.r.c.j implements p2.r.b.a<HomeViewModel> {
   public static final CoinRepositoryFactory INSTANCE = new CoinRepositoryFactory();

   public CoinRepositoryFactory() {
      super(0);
   }

   @Override
   public final HomeViewModel invoke() {
      return new HomeViewModel();
   }
}
