/*
 * Kotlin zero-argument factory that builds a new FollowRepository on each invoke. BlockViewModel
 * passes the shared instance to lazy, so the repository is built only on first use.
 */
package app.ranking.viewmodel;

import app.ranking.paging.FollowRepository;

import kotlin.jvm.internal.Lambda;

public final class BlockRepositoryFactory extends Lambda<FollowRepository> implements kotlin.jvm.functions.Function0<FollowRepository> {
   public static final BlockRepositoryFactory instance = new BlockRepositoryFactory();

   @Override
   public FollowRepository invoke() {
      return new FollowRepository();
   }

   public BlockRepositoryFactory() {
      // super(0) sets the Lambda arity to zero arguments.
      super(0);
   }
}
