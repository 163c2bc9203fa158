package app.viewmodel2;

import app.coin.callback.ProfileRepository;

import p2.r.c.j;

/**
 * Despite its name, builds a ProfileRepository; every invoke returns a new one.
 */
public final class UserRepositoryFactory extends j implements p2.r.b.a<ProfileRepository> {
  public static final UserRepositoryFactory INSTANCE = new UserRepositoryFactory();

  public UserRepositoryFactory() {
    super(0);
  }

  @Override
  public final ProfileRepository invoke() {
    return new ProfileRepository();
  }
}
