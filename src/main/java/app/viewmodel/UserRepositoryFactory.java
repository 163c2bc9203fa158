/*
 * Zero-argument factory with one shared INSTANCE. Each invoke builds a new ProfileRepository, so
 * any caching has to come from a Lazy that wraps it.
 */
package app.viewmodel;

import app.coin.callback.ProfileRepository;

import kotlin.jvm.internal.Lambda;

public final class UserRepositoryFactory extends Lambda<ProfileRepository> implements kotlin.jvm.functions.Function0<ProfileRepository> {
  public static final UserRepositoryFactory INSTANCE = new UserRepositoryFactory();

  public UserRepositoryFactory() {
    super(0);
  }

  @Override
  public final ProfileRepository invoke() {
    return new ProfileRepository();
  }
}
