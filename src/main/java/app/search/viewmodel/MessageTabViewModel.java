/*
 * View model whose repository is a lazily created SettingsViewModel, paired with a lazily created
 * MessageRepository of MessageTabItem built from the application and that same SettingsViewModel.
 * Each is built once, on first access.
 */
package app.search.viewmodel;

import android.app.Application;

import com.dravavel.whalelivestream.network.response.MessageTabItem;

import app.following.MessageRepository;
import app.following.SettingsViewModel;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

public final class MessageTabViewModel extends BaseViewModel {
   /**
    * Holds the MessageRepository; forcing it also forces messageTabRepository$delegate, since its
    * factory calls getMessageTabRepository.
    */
   public final kotlin.Lazy messageTabs$delegate;
   public final kotlin.Lazy messageTabRepository$delegate;

   @Override
   public NetworkViewModel getRepository() {
      return this.getMessageTabRepository();
   }

   public final SettingsViewModel getMessageTabRepository() {
      return (SettingsViewModel)this.messageTabRepository$delegate.getValue();
   }

   public MessageTabViewModel(Application application) {
      super(application);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
      final class MessageTabsFactory extends kotlin.jvm.internal.Lambda<MessageRepository<MessageTabItem>> implements kotlin.jvm.functions.Function0<MessageRepository<MessageTabItem>> {
         MessageTabsFactory() {
            super(0);
         }

         @Override
         public final MessageRepository<MessageTabItem> invoke() {
            return new MessageRepository<>(application, MessageTabViewModel.this.getMessageTabRepository());
         }
      }
      // The delegates are assigned only after super(application), so no getter may run earlier;
      // the factory reads messageTabRepository$delegate only when invoked, by which time both are
      // set.
      this.messageTabs$delegate = kotlin.LazyKt.lazy(new MessageTabsFactory());
      this.messageTabRepository$delegate = kotlin.LazyKt.lazy(MessageTabRepositoryFactory.INSTANCE);
   }
}
