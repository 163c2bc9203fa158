package app.search.viewmodel;

import android.app.Application;

import app.following.ProfileViewModel;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

/**
 * getNetworkModel and getPaymentRepository both return the ProfileViewModel held by
 * paymentRepository$delegate.
 */
public final class PaymentViewModel extends BaseViewModel {
   public final p2.c paymentRepository$delegate;

   @Override
   public NetworkViewModel getNetworkModel() {
      return this.getPaymentRepository();
   }

   public final ProfileViewModel getPaymentRepository() {
      return (ProfileViewModel)this.paymentRepository$delegate.getValue();
   }

   public PaymentViewModel(Application application) {
      p2.r.c.i.e(application, "application");
      super(application);
      this.paymentRepository$delegate = n2.b.q.a.E(PaymentRepositoryFactory.INSTANCE);
   }
}
