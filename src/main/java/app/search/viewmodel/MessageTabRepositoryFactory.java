/*
 * Factory with no state, shared through INSTANCE; each invoke creates a new SettingsViewModel,
 * which MessageTabViewModel uses as the lazy initializer of its repository.
 */
package app.search.viewmodel;

import app.following.SettingsViewModel;

public final class MessageTabRepositoryFactory extends kotlin.jvm.internal.Lambda<SettingsViewModel> implements kotlin.jvm.functions.Function0<SettingsViewModel> {
   public static final MessageTabRepositoryFactory INSTANCE = new MessageTabRepositoryFactory();

   public MessageTabRepositoryFactory() {
      super(0);
   }

   @Override
   public final SettingsViewModel invoke() {
      return new SettingsViewModel();
   }
}
