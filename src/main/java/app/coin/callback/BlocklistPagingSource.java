/*
 * Loads the block list in pages for a paging component. The first load and each end-of-list load
 * both go through fetchPage, which asks ProfileApi for page this.page with a page size of 10. The
 * success and error callbacks receive this source, the loading flag and the page callback, and
 * progress is posted to the shared repository's LiveData.
 */
package app.coin.callback;

import android.app.Application;

import app.live.ui.NetworkViewModel;
import app.network.api.ProfileApi;
import l2.b.a.n.paging.PageCallback;
import l2.b.a.n.paging.PageLoader;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;

import unnamed.ConnectionErrorHandler;

public final class BlocklistPagingSource<T> implements PageLoader<T> {
  public final NetworkViewModel repository;
  public int page;

  public BlocklistPagingSource(Application application, NetworkViewModel baseRepository) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseRepository, "baseRepository");
    this.repository = baseRepository;
    this.page = 1;
  }

  @Override
  public void onZeroItemsLoaded(PageCallback<T> callback) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
    // A first load always restarts from page 1, even when earlier pages were already fetched.
    this.page = 1;
    fetchPage(true, callback);
  }

  @Override
  public void onItemAtEndLoaded(PageCallback<T> callback) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
    // Append loads report progress through networkState only, and pass false to fetchPage so
    // connectionStatus is not set to LOADING.
    this.repository.networkState.postValue(NetworkState.Companion.getLOADING());
    fetchPage(false, callback);
  }

  public final void fetchPage(boolean showLoading, PageCallback<T> callback) {
    if (showLoading) {
      this.repository.connectionStatus.postValue(ConnectionStatus.LOADING);
    }
    AppUtils.subscribeWithCallbacks(ProfileApi.Companion.getInstance().getBlockList(this.page, 10),
        new BlocklistSearchCallback(this, showLoading, (PageCallback) callback), new ConnectionErrorHandler(12,
            this, callback, showLoading));
  }
}
