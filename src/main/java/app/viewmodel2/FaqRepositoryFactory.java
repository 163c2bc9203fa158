package app.viewmodel2;

import app.coin.callback.FaqRepository;

import p2.r.c.j;

/**
 * Shared stateless instance; every invoke builds a new FaqRepository.
 */
public final class FaqRepositoryFactory extends j implements p2.r.b.a<FaqRepository> {
  public static final FaqRepositoryFactory INSTANCE = new FaqRepositoryFactory();

  public FaqRepositoryFactory() {
    super(0);
  }

  @Override
  public final FaqRepository invoke() {
    return new FaqRepository();
  }
}
