/*
 * Exposes a lazily created FaqRepository as the view model's repository and starts no requests
 * itself.
 */
package app.viewmodel;

import android.app.Application;

import app.coin.callback.FaqRepository;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

public final class FaqViewModel extends BaseViewModel {

  public final kotlin.Lazy faqRepositoryHolder$delegate = kotlin.LazyKt.lazy(FaqRepositoryFactory.INSTANCE);

  @Override
  public NetworkViewModel getRepository() {
    // The cast needs the lazy factory to produce a FaqRepository; any other type fails here with
    // ClassCastException.
    return (FaqRepository) this.faqRepositoryHolder$delegate.getValue();
  }

  public FaqViewModel(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
  }
}
