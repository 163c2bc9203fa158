package app.search.viewmodel;

import android.app.Application;

import app.following.HomeViewModel;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

/**
 * Exposes its HomeViewModel only as the network model, cast from the delegate. There is no typed
 * getter.
 */
public final class CoinViewModel extends BaseViewModel {
   public final p2.c coinRepository$delegate;

   @Override
   public NetworkViewModel getNetworkModel() {
      return (HomeViewModel)this.coinRepository$delegate.getValue();
   }

   public CoinViewModel(Application application) {
      p2.r.c.i.e(application, "application");
      super(application);
      this.coinRepository$delegate = n2.b.q.a.E(CoinRepositoryFactory.INSTANCE);
   }
}
