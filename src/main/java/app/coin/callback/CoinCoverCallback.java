/*
 * Success handler for a coin balance response. It sets the repository's connectionStatus to EMPTY
 * when the package list is null or empty and to SUCCESS otherwise, then posts the whole response
 * to the result LiveData. An empty response is posted too, so observers still receive it.
 */
package app.coin.callback;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.CoinCover;

import androidx.lifecycle.MutableLiveData;

public final class CoinCoverCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<CoinCover, kotlin.Unit> {
  public final MutableLiveData $result;
  public final CoinRepository $this_fetchCoins;

  public CoinCoverCallback(CoinRepository coinRepository, MutableLiveData mutableLiveData) {
    super(1);
    this.$this_fetchCoins = coinRepository;
    this.$result = mutableLiveData;
  }

  @Override
  public kotlin.Unit invoke(CoinCover it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    if ((it.getPackages() == null || it.getPackages().isEmpty())) {
      this.$this_fetchCoins.connectionStatus.postValue(ConnectionStatus.EMPTY);
    } else {
      this.$this_fetchCoins.connectionStatus.postValue(ConnectionStatus.SUCCESS);
    }
    this.$result.postValue(it);
    return kotlin.Unit.INSTANCE;
  }
}
