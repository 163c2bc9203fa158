/*
 * Pages through info for one guild, chosen by guildId, in requests of 10 items. A first load
 * resets the page to 1 and sets the repository's connectionStatus to LOADING; loads at the end of
 * the list post LOADING to networkState instead. The request body is a GuildParam built from page
 * size, page and guildId. GuildInfoCallback handles success and ConnectionErrorHandler handles
 * failure.
 */
package app.guild.paging;

import android.app.Application;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.body.GuildParam;
import com.dravavel.whalelivestream.network.response.GuildInfoCover;

import app.live.ui.NetworkViewModel;
import app.network.api.VjApi;
import l2.b.a.n.paging.PageCallback;
import l2.b.a.n.paging.PageLoader;
import app.ui.callback.AppUtils;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ConnectionErrorHandler;

public final class GuildInfoPageSource<T> implements PageLoader<T> {
  public final NetworkViewModel repository;

  /**
   * Read each time a request is built, so setting it before onZeroItemsLoaded makes the first page
   * use it; a later change applies only to later requests.
   */
  public String guildId;

  public MutableLiveData<GuildInfoCover> guildInfoLiveData = new MutableLiveData<>();

  /**
   * Page placed in the GuildParam; reset to 1 on each initial load.
   */
  public int page = 1;

  public GuildInfoPageSource(Application application, NetworkViewModel baseRepository) {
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
            .getGuildInfo(new GuildParam(Integer.valueOf(10), Integer.valueOf(page), guildId, null)),
            new GuildInfoCallback(this, initialLoad, (PageCallback) pageCallback),
            new ConnectionErrorHandler(17, this, pageCallback, initialLoad));
  }
}
