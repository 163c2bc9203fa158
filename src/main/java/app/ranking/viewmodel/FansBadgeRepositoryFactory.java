package app.ranking.viewmodel;

import app.ranking.paging.ChatRepository;

import p2.r.c.j;

/**
 * Stateless singleton. Every invoke() creates a new ChatRepository.
 */
public final class FansBadgeRepositoryFactory extends j implements p2.r.b.a<ChatRepository> {
   public static final FansBadgeRepositoryFactory instance = new FansBadgeRepositoryFactory();

   @Override
   public ChatRepository invoke() {
      return new ChatRepository();
   }

   public FansBadgeRepositoryFactory() {
      super(0);
   }
}
