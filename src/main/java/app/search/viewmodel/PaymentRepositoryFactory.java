/*
 * Factory with no state, shared through INSTANCE; each invoke returns a new ProfileViewModel,
 * which PaymentViewModel uses as the lazy initializer of its repository.
 */
package app.search.viewmodel;

import app.following.ProfileViewModel;

public final class PaymentRepositoryFactory extends kotlin.jvm.internal.Lambda<ProfileViewModel> implements kotlin.jvm.functions.Function0<ProfileViewModel> {
   public static final PaymentRepositoryFactory INSTANCE = new PaymentRepositoryFactory();

   public PaymentRepositoryFactory() {
      super(0);
   }

   @Override
   public final ProfileViewModel invoke() {
      return new ProfileViewModel();
   }
}
