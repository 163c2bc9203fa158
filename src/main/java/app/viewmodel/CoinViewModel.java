/*
 * Runs the coin screen's network calls on one lazily created CoinRepository. fetchCoins loads the
 * balance, purchase sends an in-app purchase body, and a lazy paging source loads coin history.
 * Each call creates a fresh MutableLiveData, posts a status to the repository's connectionStatus
 * before subscribing, and returns the holder at once for the callbacks to fill later.
 * getRepository hands that same repository to BaseViewModel.
 */
package app.viewmodel;

import android.app.Application;

import app.coin.callback.CoinCoverCallback;
import app.coin.callback.CoinPagingSource;
import app.coin.callback.CoinRepository;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import app.network.api.CoinApi;
import app.network.api.InAppPurchaseApi;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.body.InAppPurchaseBody;
import com.dravavel.whalelivestream.network.response.CoinCover;
import com.dravavel.whalelivestream.network.response.CoinData;
import com.dravavel.whalelivestream.network.response.Transporter;

import androidx.lifecycle.MutableLiveData;

import unnamed.ErrorCallback;
import unnamed.ErrorStateHandler;
import unnamed.TransporterResultHandler;

public final class CoinViewModel extends BaseViewModel {

  public final kotlin.Lazy coinPager$delegate;

  public final kotlin.Lazy coinRepository$delegate = kotlin.LazyKt.lazy(CoinRepositoryFactory.INSTANCE);

  public final CoinRepository getCoinRepository() {
    return (CoinRepository) this.coinRepository$delegate.getValue();
  }

  /**
   * Posts LOADING first, then CoinCoverCallback picks SUCCESS or EMPTY from the package list. Each
   * call returns a new holder, so observers of an earlier result receive no later data.
   */
  public final MutableLiveData<CoinCover> fetchCoins() {
    CoinRepository repository = getCoinRepository();
    MutableLiveData<CoinCover> result = new MutableLiveData<>();
    repository.connectionStatus.postValue(ConnectionStatus.LOADING);
    AppUtils.subscribeWithCallbacks(CoinApi.Companion.getInstance().getCoinBalance(),
        new CoinCoverCallback(repository, result), new ErrorCallback(37, repository));
    return result;
  }

  /**
   * Uses DISPLAY_PROGRESS_BAR rather than LOADING, and both the success and the error handler are
   * given the result holder along with the repository.
   */
  public final MutableLiveData<Transporter> purchase(InAppPurchaseBody body) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "body");
    NetworkViewModel repository = getCoinRepository();
    MutableLiveData<Transporter> result = new MutableLiveData<>();
    repository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
    AppUtils.subscribeWithCallbacks(
        ((InAppPurchaseApi) InAppPurchaseApi.Companion.lazyApi$delegate.getValue()).purchaseInApp(body),
        new TransporterResultHandler(17, repository, result), new ErrorStateHandler(2, repository, result));
    return result;
  }

  @Override
  public NetworkViewModel getRepository() {
    return getCoinRepository();
  }

  public CoinViewModel(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    // Built in the constructor because it captures the application; the paging source itself is
    // created on the first read of coinPager$delegate.
    final class CoinPagerFactory extends kotlin.jvm.internal.Lambda<CoinPagingSource<CoinData>> implements kotlin.jvm.functions.Function0<CoinPagingSource<CoinData>> {
      CoinPagerFactory() {
        super(0);
      }

      @Override
      public CoinPagingSource<CoinData> invoke() {
        return new CoinPagingSource<>(application, CoinViewModel.this.getCoinRepository());
      }
    }
    this.coinPager$delegate = kotlin.LazyKt.lazy(new CoinPagerFactory());
  }
}
