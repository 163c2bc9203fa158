/*
 * Supplies a lazily created PaymentRepository to BaseViewModel through getRepository and starts no
 * requests of its own.
 */
package app.viewmodel;

import android.app.Application;

import app.coin.callback.PaymentRepository;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;

public final class PaymentViewModel extends BaseViewModel {

  public final kotlin.Lazy paymentRepositoryHolder$delegate = kotlin.LazyKt.lazy(PaymentRepositoryFactory.INSTANCE);

  public final PaymentRepository getPaymentRepository() {
    // The Lazy builds the repository on the first call and returns that same instance on every
    // later call.
    return (PaymentRepository) this.paymentRepositoryHolder$delegate.getValue();
  }

  @Override
  public NetworkViewModel getRepository() {
    return getPaymentRepository();
  }

  public PaymentViewModel(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
  }
}
