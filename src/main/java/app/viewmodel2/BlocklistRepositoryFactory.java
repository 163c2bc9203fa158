package app.viewmodel2;

import app.coin.callback.BlocklistRepository;

import p2.r.c.j;

/**
 * Shared stateless instance; every invoke returns a new BlocklistRepository.
 */
public final class BlocklistRepositoryFactory extends j implements p2.r.b.a<BlocklistRepository> {
  public static final BlocklistRepositoryFactory INSTANCE = new BlocklistRepositoryFactory();

  public BlocklistRepositoryFactory() {
    super(0);
  }

  @Override
  public final BlocklistRepository invoke() {
    return new BlocklistRepository();
  }
}
