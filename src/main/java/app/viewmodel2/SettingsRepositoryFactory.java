package app.viewmodel2;

import app.coin.callback.SettingsRepository;

import p2.r.c.j;

/**
 * Shared stateless instance; every invoke returns a new SettingsRepository.
 */
public final class SettingsRepositoryFactory extends j implements p2.r.b.a<SettingsRepository> {
  public static final SettingsRepositoryFactory INSTANCE = new SettingsRepositoryFactory();

  public SettingsRepositoryFactory() {
    super(0);
  }

  @Override
  public final SettingsRepository invoke() {
    return new SettingsRepository();
  }
}
