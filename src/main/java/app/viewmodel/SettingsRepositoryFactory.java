/*
 * Supplies SettingsViewModel's lazy holder; invoke runs on the first getRepository() call, and
 * that view model reuses the result afterwards.
 */
package app.viewmodel;

import app.coin.callback.SettingsRepository;

import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless instance; every invoke returns a new SettingsRepository.
 */
public final class SettingsRepositoryFactory extends Lambda<SettingsRepository> implements kotlin.jvm.functions.Function0<SettingsRepository> {
  public static final SettingsRepositoryFactory INSTANCE = new SettingsRepositoryFactory();

  public SettingsRepositoryFactory() {
    // Arity 0, matching Function0.
    super(0);
  }

  @Override
  public final SettingsRepository invoke() {
    return new SettingsRepository();
  }
}
