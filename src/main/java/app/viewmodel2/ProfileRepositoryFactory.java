package app.viewmodel2;

import app.coin.callback.EditProfileRepository;

import p2.r.c.j;

/**
 * Despite its name, builds an EditProfileRepository, the type ProfileViewModel casts to.
 */
public final class ProfileRepositoryFactory extends j implements p2.r.b.a<EditProfileRepository> {
  public static final ProfileRepositoryFactory INSTANCE = new ProfileRepositoryFactory();

  public ProfileRepositoryFactory() {
    super(0);
  }

  @Override
  public final EditProfileRepository invoke() {
    return new EditProfileRepository();
  }
}
