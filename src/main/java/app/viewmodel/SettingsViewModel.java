/*
 * Supplies a lazily created SettingsRepository to BaseViewModel and issues no requests of its own.
 */
package app.viewmodel;

import android.app.Application;

import app.coin.callback.SettingsRepository;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

public final class SettingsViewModel extends BaseViewModel {

  public final kotlin.Lazy settingsRepositoryHolder$delegate = kotlin.LazyKt.lazy(SettingsRepositoryFactory.INSTANCE);

  @Override
  public NetworkViewModel getRepository() {
    // The cast needs the lazy factory to yield a SettingsRepository; the instance is built on the
    // first call and reused after that.
    return (SettingsRepository) this.settingsRepositoryHolder$delegate.getValue();
  }

  public SettingsViewModel(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
  }
}
