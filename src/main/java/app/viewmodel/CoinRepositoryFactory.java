/*
 * Gives CoinViewModel's lazy holder its builder; lazy calls invoke once per view model, so the
 * coin pager and getRepository() share one repository.
 */
package app.viewmodel;

import app.coin.callback.CoinRepository;

import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless instance; every invoke builds a new CoinRepository.
 */
public final class CoinRepositoryFactory extends Lambda<CoinRepository> implements kotlin.jvm.functions.Function0<CoinRepository> {
  public static final CoinRepositoryFactory INSTANCE = new CoinRepositoryFactory();

  public CoinRepositoryFactory() {
    super(0);
  }

  @Override
  public final CoinRepository invoke() {
    return new CoinRepository();
  }
}
