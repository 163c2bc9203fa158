package app.garnero.data;

import android.app.Application;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.GarneRo;

import app.live.ui.NetworkViewModel;
import app.network.api.VjApi;
import l2.b.a.n.paging.PageCallback;
import l2.b.a.n.paging.PageLoader;
import app.ui.callback.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ConnectionErrorHandler;

/**
 * Pages the mission history ten items at a time, counting pages from 1, and reports loading
 * through the given repository.
 */
public final class PagedMissionSource implements PageLoader<GarneRo> {
  public final NetworkViewModel baseRepository;

  public int page = 1;

  public PagedMissionSource(Application application, NetworkViewModel baseRepository) {
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(baseRepository, "baseRepository");
    this.baseRepository = baseRepository;
  }

  @Override
  public void onZeroItemsLoaded(PageCallback<GarneRo> callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    // A fresh load always restarts from page 1.
    page = 1;
    requestPage(true, callback);
  }

  @Override
  public void onItemAtEndLoaded(PageCallback<GarneRo> callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    // Appended pages signal loading on networkState, while the first page uses connectionStatus.
    baseRepository.networkState.setValue(NetworkState.Companion.getLOADING());
    requestPage(false, callback);
  }

  // An initial load also puts the repository into the loading state.
  public final void requestPage(final boolean initialLoad, final PageCallback<GarneRo> pageCallback) {
    if (initialLoad) {
      baseRepository.connectionStatus.setValue(ConnectionStatus.LOADING);
    }
    AppUtils.subscribeWithCallbacks(VjApi.Companion.getInstance().getGarneRoHistory(page, 10),
            new GarneRoCoverCallback(this, initialLoad, pageCallback),
            new ConnectionErrorHandler(23, this, pageCallback, initialLoad));
  }
}
