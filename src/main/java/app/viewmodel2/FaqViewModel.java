package app.viewmodel2;

import android.app.Application;

import app.coin.callback.FaqRepository;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

public final class FaqViewModel extends BaseViewModel {

  public final p2.c faqRepositoryHolder$delegate = n2.b.q.a.E(FaqRepositoryFactory.INSTANCE);

  @Override
  public NetworkViewModel getRepository() {
    // Casts to FaqRepository before widening back to NetworkViewModel, so a holder of another type
    // fails here.
    return (FaqRepository) this.faqRepositoryHolder$delegate.getValue();
  }

  public FaqViewModel(Application application) {
    super(application);
    p2.r.c.i.e(application, "application");
  }
}
