package app.ranking.viewmodel;

import app.ranking.paging.FollowRepository;

import p2.r.c.j;

/**
 * Stateless singleton. Every invoke() returns a fresh FollowRepository.
 */
public final class BlockRepositoryFactory extends j implements p2.r.b.a<FollowRepository> {
   public static final BlockRepositoryFactory instance = new BlockRepositoryFactory();

   @Override
   public FollowRepository invoke() {
      return new FollowRepository();
   }

   public BlockRepositoryFactory() {
      super(0);
   }
}
