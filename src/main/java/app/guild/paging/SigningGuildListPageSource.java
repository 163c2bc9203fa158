/*
 * Pages through the list of signing guilds, 10 per request, starting at page 1. The request body
 * is a GuildParam holding page size and page, with its other two fields left null. A first load
 * resets the page and sets connectionStatus to LOADING; an end-of-list load posts LOADING to
 * networkState. SigningGuildListCallback takes results and ConnectionErrorHandler takes failures,
 * each receiving this source and the initialLoad flag.
 */
package app.guild.paging;

import android.app.Application;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.body.GuildParam;
import com.dravavel.whalelivestream.network.response.SigningGuildListCover;

import app.live.ui.NetworkViewModel;
import app.network.api.VjApi;
import l2.b.a.n.paging.PageCallback;
import l2.b.a.n.paging.PageLoader;
import app.ui.callback.AppUtils;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ConnectionErrorHandler;

public final class SigningGuildListPageSource<T> implements PageLoader<T> {
  public final NetworkViewModel repository;

  public MutableLiveData<SigningGuildListCover> liveData = new MutableLiveData<>();

  /**
   * Sent as the page in each GuildParam; onZeroItemsLoaded puts it back to 1.
   */
  public int page = 1;

  public SigningGuildListPageSource(Application application, NetworkViewModel baseRepository) {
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
    // GuildParam takes the page size before the page, as in GuildInfoPageSource.
    AppUtils.subscribeWithCallbacks(VjApi.Companion.getInstance()
            .getGuildList(new GuildParam(Integer.valueOf(10), Integer.valueOf(page), null, null)),
            new SigningGuildListCallback(this, initialLoad, (PageCallback) pageCallback),
            new ConnectionErrorHandler(22, this, pageCallback, initialLoad));
  }
}
