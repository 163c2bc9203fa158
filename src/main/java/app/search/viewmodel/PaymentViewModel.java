/*
 * View model whose repository is a ProfileViewModel that PaymentRepositoryFactory builds on the
 * first getPaymentRepository or getRepository call; both getters return that same instance
 * afterwards.
 */
package app.search.viewmodel;

import android.app.Application;

import app.following.ProfileViewModel;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

public final class PaymentViewModel extends BaseViewModel {
   public final kotlin.Lazy paymentRepository$delegate;

   @Override
   public NetworkViewModel getRepository() {
      return this.getPaymentRepository();
   }

   public final ProfileViewModel getPaymentRepository() {
      return (ProfileViewModel)this.paymentRepository$delegate.getValue();
   }

   public PaymentViewModel(Application application) {
      super(application);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
      this.paymentRepository$delegate = kotlin.LazyKt.lazy(PaymentRepositoryFactory.INSTANCE);
   }
}
