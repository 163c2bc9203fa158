/*
 * View model whose repository is a HomeViewModel, created on the first getRepository call through
 * a Kotlin lazy delegate and reused for every later call.
 */
package app.search.viewmodel;

import android.app.Application;

import app.following.HomeViewModel;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

public final class CoinViewModel extends BaseViewModel {
   public final kotlin.Lazy coinRepository$delegate;

   @Override
   public NetworkViewModel getRepository() {
      return (HomeViewModel)this.coinRepository$delegate.getValue();
   }

   public CoinViewModel(Application application) {
      super(application);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
      this.coinRepository$delegate = kotlin.LazyKt.lazy(CoinRepositoryFactory.INSTANCE);
   }
}
