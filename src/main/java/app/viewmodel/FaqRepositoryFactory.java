/*
 * Feeds FaqViewModel's lazy holder, which calls invoke once on first use, so every later
 * getRepository() returns the same repository.
 */
package app.viewmodel;

import app.coin.callback.FaqRepository;

import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless instance; every invoke builds a new FaqRepository.
 */
public final class FaqRepositoryFactory extends Lambda<FaqRepository> implements kotlin.jvm.functions.Function0<FaqRepository> {
  public static final FaqRepositoryFactory INSTANCE = new FaqRepositoryFactory();

  public FaqRepositoryFactory() {
    super(0);
  }

  @Override
  public final FaqRepository invoke() {
    return new FaqRepository();
  }
}
