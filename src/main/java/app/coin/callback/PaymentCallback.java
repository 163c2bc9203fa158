package app.coin.callback;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.PaymentRequestCover;

import i2.o.s;

public final class PaymentCallback extends p2.r.c.j implements p2.r.b.l<PaymentRequestCover, p2.l> {
  public final s $result;
  public final CoinRepository $this_fetchPayments;

  public PaymentCallback(CoinRepository coinRepository, s mutableLiveData) {
    super(1);
    this.$this_fetchPayments = coinRepository;
    this.$result = mutableLiveData;
  }

  @Override
  public p2.l invoke(PaymentRequestCover it) {
    p2.r.c.i.e(it, "it");
    // A null or empty payment list gives EMPTY, anything else SUCCESS. The result receives the
    // cover either way, so observers still get it when empty.
    if ((it.getPayments() == null || it.getPayments().isEmpty())) {
      this.$this_fetchPayments.connectionStatus.g(ConnectionStatus.EMPTY);
    } else {
      this.$this_fetchPayments.connectionStatus.g(ConnectionStatus.SUCCESS);
    }
    this.$result.g(it);
    return p2.l.a;
  }
}
