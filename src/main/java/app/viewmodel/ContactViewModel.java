/*
 * Exposes a ContactRepository to the base view model through getRepository(), created by the
 * shared factory on first access; the view model issues no requests of its own.
 */
package app.viewmodel;

import android.app.Application;

import app.coin.callback.ContactRepository;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

public final class ContactViewModel extends BaseViewModel {

  public final kotlin.Lazy contactRepositoryHolder$delegate = kotlin.LazyKt.lazy(ContactRepositoryFactory.INSTANCE);

  /**
   * Both accessors go through this cast, which fails if the holder yields anything but
   * ContactRepository.
   */
  public final ContactRepository getContactRepository() {
    return (ContactRepository) this.contactRepositoryHolder$delegate.getValue();
  }

  @Override
  public NetworkViewModel getRepository() {
    return getContactRepository();
  }

  public ContactViewModel(Application application) {
    super(application);
    // Rejects a null application, though only after super(application) has already run.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
  }
}
