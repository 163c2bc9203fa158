package app.coin.callback;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.CoinCover;

import i2.o.s;

public final class CoinCoverCallback extends p2.r.c.j implements p2.r.b.l<CoinCover, p2.l> {
  public final s $result;
  public final CoinRepository $this_fetchCoins;

  public CoinCoverCallback(CoinRepository coinRepository, s mutableLiveData) {
    super(1);
    this.$this_fetchCoins = coinRepository;
    this.$result = mutableLiveData;
  }

  @Override
  public p2.l invoke(CoinCover it) {
    p2.r.c.i.e(it, "it");
    // Null and empty package lists both count as EMPTY. The cover reaches the result in either
    // case, after the status is given.
    if ((it.getPackages() == null || it.getPackages().isEmpty())) {
      this.$this_fetchCoins.connectionStatus.g(ConnectionStatus.EMPTY);
    } else {
      this.$this_fetchCoins.connectionStatus.g(ConnectionStatus.SUCCESS);
    }
    this.$result.g(it);
    return p2.l.a;
  }
}
