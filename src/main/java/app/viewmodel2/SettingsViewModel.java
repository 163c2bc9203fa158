package app.viewmodel2;

import android.app.Application;

import app.coin.callback.SettingsRepository;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

public final class SettingsViewModel extends BaseViewModel {

  public final p2.c settingsRepositoryHolder$delegate = n2.b.q.a.E(SettingsRepositoryFactory.INSTANCE);

  @Override
  public NetworkViewModel getRepository() {
    // Casts to SettingsRepository and widens back, so a holder of any other type fails on this
    // call.
    return (SettingsRepository) this.settingsRepositoryHolder$delegate.getValue();
  }

  public SettingsViewModel(Application application) {
    super(application);
    p2.r.c.i.e(application, "application");
  }
}
