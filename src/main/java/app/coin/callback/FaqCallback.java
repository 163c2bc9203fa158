package app.coin.callback;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.FaqListCover;

import i2.o.s;

public final class FaqCallback extends p2.r.c.j implements p2.r.b.l<FaqListCover, p2.l> {
  public final s $result;
  public final FaqRepository $this_fetchFaqList;

  public FaqCallback(FaqRepository faqRepository, s mutableLiveData) {
    super(1);
    this.$this_fetchFaqList = faqRepository;
    this.$result = mutableLiveData;
  }

  @Override
  public p2.l invoke(FaqListCover it) {
    p2.r.c.i.e(it, "it");
    // Null and empty data both give EMPTY. The list cover reaches the result either way, after the
    // status is given.
    if ((it.getData() == null || it.getData().isEmpty())) {
      this.$this_fetchFaqList.connectionStatus.g(ConnectionStatus.EMPTY);
    } else {
      this.$this_fetchFaqList.connectionStatus.g(ConnectionStatus.SUCCESS);
    }
    this.$result.g(it);
    return p2.l.a;
  }
}
