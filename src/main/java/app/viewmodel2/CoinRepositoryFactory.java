package app.viewmodel2;

import app.coin.callback.CoinRepository;

import p2.r.c.j;

/**
 * Shared stateless instance; every invoke builds a new CoinRepository.
 */
public final class CoinRepositoryFactory extends j implements p2.r.b.a<CoinRepository> {
  public static final CoinRepositoryFactory INSTANCE = new CoinRepositoryFactory();

  public CoinRepositoryFactory() {
    super(0);
  }

  @Override
  public final CoinRepository invoke() {
    return new CoinRepository();
  }
}
