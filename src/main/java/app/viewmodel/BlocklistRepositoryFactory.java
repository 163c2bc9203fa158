/*
 * Supplies the builder that BlocklistViewModel hands to kotlin.LazyKt.lazy, so each view model
 * creates its repository on first access and then keeps it.
 */
package app.viewmodel;

import app.coin.callback.BlocklistRepository;

import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless instance; every invoke returns a new BlocklistRepository.
 */
public final class BlocklistRepositoryFactory extends Lambda<BlocklistRepository> implements kotlin.jvm.functions.Function0<BlocklistRepository> {
  public static final BlocklistRepositoryFactory INSTANCE = new BlocklistRepositoryFactory();

  public BlocklistRepositoryFactory() {
    // Arity 0 matches Function0, whose invoke takes no arguments.
    super(0);
  }

  @Override
  public final BlocklistRepository invoke() {
    return new BlocklistRepository();
  }
}
