package app.ranking.viewmodel;

import app.ranking.paging.FollowRepository;

import p2.r.c.j;

/**
 * One shared instance is enough, since each invoke() still builds a new FollowRepository.
 */
public final class SearchRepositoryFactory extends j implements p2.r.b.a<FollowRepository> {
   public static final SearchRepositoryFactory instance = new SearchRepositoryFactory();

   @Override
   public FollowRepository invoke() {
      return new FollowRepository();
   }

   public SearchRepositoryFactory() {
      super(0);
   }
}
