/*
 * Success handler for a payment request response that reports through a CoinRepository.
 * connectionStatus becomes EMPTY when the payments list is null or empty and SUCCESS otherwise.
 * The response is then posted to the result LiveData in either case, so an empty reply still
 * reaches observers.
 */
package app.coin.callback;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.PaymentRequestCover;

import androidx.lifecycle.MutableLiveData;

public final class PaymentCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<PaymentRequestCover, kotlin.Unit> {
  public final MutableLiveData $result;
  public final CoinRepository $this_fetchPayments;

  public PaymentCallback(CoinRepository coinRepository, MutableLiveData mutableLiveData) {
    super(1);
    this.$this_fetchPayments = coinRepository;
    this.$result = mutableLiveData;
  }

  @Override
  public kotlin.Unit invoke(PaymentRequestCover it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    if ((it.getPayments() == null || it.getPayments().isEmpty())) {
      this.$this_fetchPayments.connectionStatus.postValue(ConnectionStatus.EMPTY);
    } else {
      this.$this_fetchPayments.connectionStatus.postValue(ConnectionStatus.SUCCESS);
    }
    this.$result.postValue(it);
    return kotlin.Unit.INSTANCE;
  }
}
