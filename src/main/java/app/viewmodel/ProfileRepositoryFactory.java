/*
 * Zero-argument factory for ProfileViewModel's Lazy holder. Each invoke builds a new
 * EditProfileRepository, and caching comes from the Lazy in each view model, so each
 * ProfileViewModel gets its own repository.
 */
package app.viewmodel;

import app.coin.callback.EditProfileRepository;

import kotlin.jvm.internal.Lambda;

public final class ProfileRepositoryFactory extends Lambda<EditProfileRepository> implements kotlin.jvm.functions.Function0<EditProfileRepository> {
  public static final ProfileRepositoryFactory INSTANCE = new ProfileRepositoryFactory();

  public ProfileRepositoryFactory() {
    super(0);
  }

  @Override
  public final EditProfileRepository invoke() {
    return new EditProfileRepository();
  }
}
