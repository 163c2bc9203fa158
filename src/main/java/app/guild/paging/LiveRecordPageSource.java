/*
 * Loads live records page by page, 10 per request, filtered by room and by a date range. Page
 * numbering starts at 0 here: the field begins at 0 and onZeroItemsLoaded resets it to 0. An
 * initial load sets connectionStatus to LOADING, while an end-of-list load posts LOADING to
 * networkState. The response goes to LiveRecordCallback, or to ConnectionErrorHandler on error.
 */
package app.guild.paging;

import android.app.Application;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.LiveRecordCover;

import app.live.ui.NetworkViewModel;
import app.network.api.VjApi;
import l2.b.a.n.paging.PageCallback;
import l2.b.a.n.paging.PageLoader;
import app.ui.callback.AppUtils;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ConnectionErrorHandler;

public final class LiveRecordPageSource<T> implements PageLoader<T> {
  public final NetworkViewModel repository;

  /**
   * roomId, beginDate and endDate are read each time a request is built, so changing them affects
   * only later requests.
   */
  public String roomId;

  public String beginDate;

  public String endDate;

  public MutableLiveData<LiveRecordCover> liveData = new MutableLiveData<>();

  public int page = 0;

  public LiveRecordPageSource(Application application, NetworkViewModel baseRepository) {
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(baseRepository, "baseRepository");
    repository = baseRepository;
  }

  @Override
  public void onZeroItemsLoaded(PageCallback<T> callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    page = 0;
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
    // Arguments go in the order page, size, roomId, beginDate, endDate; swapping any of them
    // changes the query.
    AppUtils.subscribeWithCallbacks(VjApi.Companion.getInstance()
            .getLiveRecords(page, 10, roomId, beginDate, endDate),
            new LiveRecordCallback(this, initialLoad, (PageCallback) pageCallback),
            new ConnectionErrorHandler(20, this, pageCallback, initialLoad));
  }
}
