/*
 * Runs a paged fans search by keyword, 10 results per request. An initial load restarts at page 1
 * and sets connectionStatus to LOADING; an end-of-list load posts LOADING to networkState. Only
 * one request is held at a time: its subscription is stored and disposed before the next request.
 * As a result, a response for an older keyword or page no longer reaches the callbacks.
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
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ConnectionErrorHandler;

public final class SearchPageSource<T> implements PageLoader<T> {
  public final NetworkViewModel repository;

  public int page = 1;

  /**
   * Read when the request is built; set it before calling onZeroItemsLoaded for a new search.
   */
  public String keyword;

  /**
   * Subscription for the latest request; null until the first request is made.
   */
  public Disposable disposable;

  public SearchPageSource(Application application, NetworkViewModel baseRepository) {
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
    // Releases the previous request before a new one starts.
    final Disposable disposable;
    if ((disposable = this.disposable) != null) {
      disposable.dispose();
    }
    // Keeping the returned Disposable is what lets the next call cancel this one.
    this.disposable = AppUtils.subscribeWithCallbacks(VjApi.Companion.getInstance()
            .getFansList(page, 10, keyword), new FanListCallback(this, initialLoad, (PageCallback) pageCallback),
            new ConnectionErrorHandler(19, this, pageCallback, initialLoad));
  }
}
