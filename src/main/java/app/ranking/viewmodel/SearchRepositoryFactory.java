/*
 * Kotlin zero-argument factory that builds a new FollowRepository on each invoke. SearchViewModel
 * passes the shared instance to lazy, so the repository is built on first use.
 */
package app.ranking.viewmodel;

import app.ranking.paging.FollowRepository;

import kotlin.jvm.internal.Lambda;

public final class SearchRepositoryFactory extends Lambda<FollowRepository> implements kotlin.jvm.functions.Function0<FollowRepository> {
   public static final SearchRepositoryFactory instance = new SearchRepositoryFactory();

   @Override
   public FollowRepository invoke() {
      return new FollowRepository();
   }

   public SearchRepositoryFactory() {
      // super(0) sets the Lambda arity to zero arguments.
      super(0);
   }
}
