/*
 * Factory with no state, shared through INSTANCE; each invoke returns a new HomeViewModel, which
 * CoinViewModel uses as its lazily created repository.
 */
package app.search.viewmodel;

import app.following.HomeViewModel;

public final class CoinRepositoryFactory extends kotlin.jvm.internal.Lambda<HomeViewModel> implements kotlin.jvm.functions.Function0<HomeViewModel> {
   public static final CoinRepositoryFactory INSTANCE = new CoinRepositoryFactory();

   public CoinRepositoryFactory() {
      super(0);
   }

   @Override
   public final HomeViewModel invoke() {
      return new HomeViewModel();
   }
}
