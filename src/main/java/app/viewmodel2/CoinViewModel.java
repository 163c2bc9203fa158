package app.viewmodel2;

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

import i2.o.s;

import unnamed.ErrorCallback;
import unnamed.ErrorStateHandler;
import unnamed.TransporterResultHandler;

public final class CoinViewModel extends BaseViewModel {

  public final p2.c coinPager$delegate;

  public final p2.c coinRepository$delegate = n2.b.q.a.E(CoinRepositoryFactory.INSTANCE);

  public final CoinRepository getCoinRepository() {
    return (CoinRepository) this.coinRepository$delegate.getValue();
  }

  /**
   * The returned holder is filled only by CoinCoverCallback, which also settles the status to
   * EMPTY or SUCCESS. The error handler is handed only the repository, never the result.
   */
  public final s<CoinCover> fetchCoins() {
    CoinRepository repository = getCoinRepository();
    s<CoinCover> result = new s<>();
    repository.connectionStatus.g(ConnectionStatus.LOADING);
    AppUtils.subscribeWithCallbacks(CoinApi.Companion.getInstance().getCoinPackages(),
        new CoinCoverCallback(repository, result), new ErrorStateHandler(37, repository));
    return result;
  }

  /**
   * Purchases show DISPLAY_PROGRESS_BAR instead of LOADING. Both the success and the error handler
   * receive the result holder.
   */
  public final s<Transporter> purchase(InAppPurchaseBody body) {
    p2.r.c.i.e(body, "body");
    NetworkViewModel repository = getCoinRepository();
    s<Transporter> result = new s<>();
    repository.connectionStatus.g(ConnectionStatus.DISPLAY_PROGRESS_BAR);
    AppUtils.subscribeWithCallbacks(
        ((InAppPurchaseApi) InAppPurchaseApi.Companion.instance.getValue()).purchase(body),
        new TransporterResultHandler(17, repository, result), new ErrorCallback(2, repository, result));
    return result;
  }

  @Override
  public NetworkViewModel getRepository() {
    return getCoinRepository();
  }

  public CoinViewModel(Application application) {
    super(application);
    p2.r.c.i.e(application, "application");
    final class CoinPagerFactory extends p2.r.c.j implements p2.r.b.a<CoinPagingSource<CoinData>> {
      CoinPagerFactory() {
        super(0);
      }

      @Override
      public CoinPagingSource<CoinData> invoke() {
        return new CoinPagingSource<>(application, CoinViewModel.this.getCoinRepository());
      }
    }
    // Assigned here rather than in a field initializer because the factory captures the
    // constructor's application. The pager reads the repository through getCoinRepository(), the
    // same accessor getRepository() uses.
    this.coinPager$delegate = n2.b.q.a.E(new CoinPagerFactory());
  }
}
