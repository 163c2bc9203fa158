/*
 * Kotlin zero-argument factory that builds a new LiveStreamRepository on each invoke.
 * PointRankingViewModel passes the shared instance to lazy, so one repository backs all of its
 * loaders.
 */
package app.ranking.viewmodel;

import app.ranking.paging.LiveStreamRepository;

import kotlin.jvm.internal.Lambda;

public final class PointRankingRepositoryFactory extends Lambda<LiveStreamRepository> implements kotlin.jvm.functions.Function0<LiveStreamRepository> {
   public static final PointRankingRepositoryFactory instance = new PointRankingRepositoryFactory();

   @Override
   public LiveStreamRepository invoke() {
      return new LiveStreamRepository();
   }

   public PointRankingRepositoryFactory() {
      // super(0) sets the Lambda arity to zero arguments.
      super(0);
   }
}
