/*
 * Pages a channel list from LiveStreamApi, filtered by the title held in a BannerViewModel. The
 * paging library calls onZeroItemsLoaded for the first page, which resets the page to 1 and asks
 * for the full LOADING connection status. It calls onItemAtEndLoaded for later pages, which shows
 * only the lighter networkState indicator. Both go through loadChannelList, whose response and
 * error handlers receive this source, the first-load flag and the page callback.
 */
package app.following;

import android.app.Application;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.body.GetChannelListBody;

import l2.b.a.n.paging.PageCallback;
import l2.b.a.n.paging.PageLoader;
import app.network.api.LiveStreamApi;
import app.ui.callback.AppUtils;
import unnamed.ConnectionErrorHandler;

public final class ChannelFeedSource<T> implements PageLoader<T> {

    public final BannerViewModel repository;
    /**
     * One-based page number sent in each request; a fresh load resets it to 1.
     */
    public int page = 1;
    public androidx.lifecycle.MutableLiveData<Boolean> successLiveData, errorLiveData;

    public ChannelFeedSource(final Application application, final BannerViewModel baseRepository) {
        super();
        this.repository = baseRepository;
        successLiveData = new androidx.lifecycle.MutableLiveData<>();
        errorLiveData = new androidx.lifecycle.MutableLiveData<>();
    }

    @Override
    public void onItemAtEndLoaded(PageCallback<T> pageCallback) {
        repository.networkState.postValue(NetworkState.Companion.getLOADING());
        loadChannelList(false, pageCallback);
    }

    public final void loadChannelList(boolean z, PageCallback<T> callback) {
        // Only a first load sets connectionStatus; later pages rely on networkState instead.
        if (z) {
            repository.connectionStatus.postValue(ConnectionStatus.LOADING);
        }
        final LiveStreamApi liveStreamApi = LiveStreamApi.Companion.getInstance();

        final GetChannelListBody getChannelListBody = new GetChannelListBody(page, 1, repository.title);
        AppUtils.subscribeWithCallbacks(liveStreamApi.getChannelList(getChannelListBody), new ChannelsResponseHandler(this, z, callback), new ConnectionErrorHandler(9, this, callback, z));
    }

    @Override
    public void onZeroItemsLoaded(PageCallback<T> pageCallback) {
        page = 1;
        loadChannelList(true, pageCallback);
    }
}
