/*
 * View model that exposes an app.following.NotificationViewModel as its repository, created on
 * first access through a Kotlin lazy delegate and returned again on every later call. The two
 * classes share a simple name, so the other one is always written fully qualified here.
 */
package app.search.viewmodel;

import android.app.Application;

import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

public final class NotificationViewModel extends BaseViewModel {
   public final kotlin.Lazy notificationRepository$delegate;

   @Override
   public NetworkViewModel getRepository() {
      return this.getNotificationRepository();
   }

   public final app.following.NotificationViewModel getNotificationRepository() {
      return (app.following.NotificationViewModel)this.notificationRepository$delegate.getValue();
   }

   public NotificationViewModel(Application application) {
      super(application);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
      this.notificationRepository$delegate = kotlin.LazyKt.lazy(NotificationRepositoryFactory.INSTANCE);
   }
}
