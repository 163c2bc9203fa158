/*
 * Supplies a paged list of fan badges, asking the API for 10 entries of the current page per
 * request. onZeroItemsLoaded resets the page to 1 and sets connectionStatus to LOADING before
 * fetching. onItemAtEndLoaded posts LOADING to networkState and fetches the current page.
 * FansBadgeCallback receives successful results and ConnectionErrorHandler receives errors, each
 * with this source and the initialLoad flag.
 */
package app.guild.paging;

import android.app.Application;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;

import app.live.ui.NetworkViewModel;
import app.network.api.VjApi;
import l2.b.a.n.paging.PageCallback;
import l2.b.a.n.paging.PageLoader;
import app.ui.callback.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ConnectionErrorHandler;

public final class ListPageSource<T> implements PageLoader<T> {
  public final NetworkViewModel repository;

  /**
   * Within this class only onZeroItemsLoaded writes it, setting it back to 1.
   */
  public int page = 1;

  /**
   * The Application argument is null-checked and then dropped.
   */
  public ListPageSource(Application application, NetworkViewModel baseRepository) {
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(baseRepository, "baseRepository");
    repository = baseRepository;
  }

  @Override
  public void onZeroItemsLoaded(PageCallback<T> callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    page = 1;
    requestPage(true, callback);
  }

  @Override
  public void onItemAtEndLoaded(PageCallback<T> callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    repository.networkState.postValue(NetworkState.Companion.getLOADING());
    requestPage(false, callback);
  }

  // An initial load also puts the repository into the loading state.
  public final void requestPage(final boolean initialLoad, final PageCallback<T> pageCallback) {
    if (initialLoad) {
      repository.connectionStatus.postValue(ConnectionStatus.LOADING);
    }
    AppUtils.subscribeWithCallbacks(VjApi.Companion.getInstance()
            .getFansBadgeList(page, 10), new FansBadgeCallback(this, initialLoad, (PageCallback) pageCallback),
            new ConnectionErrorHandler(16, this, pageCallback, initialLoad));
  }
}
