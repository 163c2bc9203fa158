/*
 * Hands the base view model a ProfileRepository through getRepository(), created lazily on the
 * first call to getUserRepository() and then kept by that view model.
 */
package app.viewmodel;

import android.app.Application;

import app.coin.callback.ProfileRepository;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

/**
 * Backed by ProfileRepository, not the EditProfileRepository that ProfileViewModel uses; the two
 * keep separate repository types.
 */
public final class UserViewModel extends BaseViewModel {

  public final kotlin.Lazy userRepositoryHolder$delegate = kotlin.LazyKt.lazy(UserRepositoryFactory.INSTANCE);

  public final ProfileRepository getUserRepository() {
    // The default lazy mode is synchronized, so concurrent first calls still get a single
    // repository.
    return (ProfileRepository) this.userRepositoryHolder$delegate.getValue();
  }

  @Override
  public NetworkViewModel getRepository() {
    return getUserRepository();
  }

  public UserViewModel(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
  }
}
