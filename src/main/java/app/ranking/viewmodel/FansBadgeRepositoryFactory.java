/*
 * Kotlin zero-argument factory that builds a new ChatRepository on each invoke. FansBadgeViewModel
 * passes the shared instance to lazy, so the repository is created on first use.
 */
package app.ranking.viewmodel;

import app.ranking.paging.ChatRepository;

import kotlin.jvm.internal.Lambda;

public final class FansBadgeRepositoryFactory extends Lambda<ChatRepository> implements kotlin.jvm.functions.Function0<ChatRepository> {
   public static final FansBadgeRepositoryFactory instance = new FansBadgeRepositoryFactory();

   @Override
   public ChatRepository invoke() {
      return new ChatRepository();
   }

   public FansBadgeRepositoryFactory() {
      // super(0) sets the Lambda arity to zero arguments.
      super(0);
   }
}
