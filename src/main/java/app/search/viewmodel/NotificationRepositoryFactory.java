/*
 * Factory with no state, shared through INSTANCE; each invoke returns a new
 * app.following.NotificationViewModel, which the search-package NotificationViewModel uses as its
 * lazily created repository.
 */
package app.search.viewmodel;

public final class NotificationRepositoryFactory extends kotlin.jvm.internal.Lambda<app.following.NotificationViewModel> implements kotlin.jvm.functions.Function0<app.following.NotificationViewModel> {
   public static final NotificationRepositoryFactory INSTANCE = new NotificationRepositoryFactory();

   public NotificationRepositoryFactory() {
      super(0);
   }

   @Override
   public final app.following.NotificationViewModel invoke() {
      return new app.following.NotificationViewModel();
   }
}
