/*
 * Loads coin history in pages for a paging component. The first load and each end-of-list load
 * both call fetchPage, which asks CoinApi for page this.page with a page size of 10. The success
 * and error callbacks receive this source, the loading flag and the page callback, and status goes
 * to the shared repository's LiveData.
 */
package app.coin.callback;

import android.app.Application;

import app.live.ui.NetworkViewModel;
import app.network.api.CoinApi;
import l2.b.a.n.paging.PageCallback;
import l2.b.a.n.paging.PageLoader;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;

import unnamed.ConnectionErrorHandler;

public final class CoinPagingSource<T> implements PageLoader<T> {
  public final NetworkViewModel repository;
  /**
   * The constructor does not set this, so it holds the int default 0 until onZeroItemsLoaded sets
   * it to 0 again; paging here starts from 0, while the block list source starts from 1.
   */
  public int page;

  public CoinPagingSource(Application application, NetworkViewModel baseRepository) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseRepository, "baseRepository");
    this.repository = baseRepository;
  }

  @Override
  public void onZeroItemsLoaded(PageCallback<T> callback) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
    this.page = 0;
    fetchPage(true, callback);
  }

  @Override
  public void onItemAtEndLoaded(PageCallback<T> callback) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
    this.repository.networkState.postValue(NetworkState.Companion.getLOADING());
    fetchPage(false, callback);
  }

  public final void fetchPage(boolean showLoading, PageCallback<T> callback) {
    if (showLoading) {
      this.repository.connectionStatus.postValue(ConnectionStatus.LOADING);
    }
    AppUtils.subscribeWithCallbacks(CoinApi.Companion.getInstance().getCoinHistory(this.page, 10),
        new CoinListCallback(this, showLoading, (PageCallback) callback), new ConnectionErrorHandler(11, this,
            callback, showLoading));
  }
}
