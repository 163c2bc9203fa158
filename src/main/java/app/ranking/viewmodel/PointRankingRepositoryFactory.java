package app.ranking.viewmodel;

import app.ranking.paging.LiveStreamRepository;

import p2.r.c.j;

/**
 * Shared stateless instance. Each invoke() creates a separate LiveStreamRepository for the view
 * model that asks.
 */
public final class PointRankingRepositoryFactory extends j implements p2.r.b.a<LiveStreamRepository> {
   public static final PointRankingRepositoryFactory instance = new PointRankingRepositoryFactory();

   @Override
   public LiveStreamRepository invoke() {
      return new LiveStreamRepository();
   }

   public PointRankingRepositoryFactory() {
      super(0);
   }
}
