/*
 * Loads the VJ connect list page by page for a PageLoader: the first load resets page to 1 and
 * drives the progress bar, while later loads show a loading row through networkState. Both paths
 * go through fetchPage, which requests ten items for userId at the current page and passes results
 * to VjConnectPageLoader and failures to VjConnectErrorCallback. All three share the
 * NetworkViewModel's LiveData for status and messages.
 */
package app.livechat.connect;

import android.app.Application;

import app.live.ui.NetworkViewModel;
import l2.b.a.n.paging.PageCallback;
import l2.b.a.n.paging.PageLoader;
import app.network.api.LiveStreamApi;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.body.VJConnectListModel;
import com.dravavel.whalelivestream.network.response.VjConnect;

import java.util.ArrayList;

/** Paged loader for the VJ connect list, ten items per page. */
public final class VjConnectListDataSource<T> implements PageLoader<T> {
    /**
     * Not set by the constructor; whatever value it holds at fetch time, null included, goes into
     * the request.
     */
    public String userId;
    public final NetworkViewModel baseRepository;
    /**
     * Page number sent with the next request; this class only ever sets it to 1.
     */
    public int page;
    public ArrayList<VjConnect> vjConnects;
    public androidx.lifecycle.MutableLiveData<Boolean> hasMoreData;

    @Override
    public void onItemAtEndLoaded(PageCallback<T> callback) {
        // Shows the loading row for the next page; the error callback posts LOADED, so the row
        // also ends on failure.
        baseRepository.networkState.postValue(NetworkState.Companion.getLOADING());
        // false keeps connectionStatus untouched for later pages, so no progress bar appears.
        fetchPage(false, callback);
    }

    public final void fetchPage(boolean withProgressBar, PageCallback<T> callback) {
        // Only a first load drives connectionStatus; the error callback likewise posts FAIL only
        // when this flag is true.
        if (withProgressBar) {
            baseRepository.connectionStatus.postValue(ConnectionStatus.LOADING);
        }
        // The page size of 10 is fixed here; the success handler receives the same flag and
        // callback.
        AppUtils.subscribeWithCallbacks(LiveStreamApi.Companion.getInstance().getVJConnectList(new VJConnectListModel(userId, page, 10)),
                new VjConnectPageLoader((VjConnectListDataSource) this, withProgressBar, (PageCallback) callback),
                new VjConnectErrorCallback(this, callback, withProgressBar));
    }

    public VjConnectListDataSource(Application application, NetworkViewModel baseRepository) {
        this.baseRepository = baseRepository;
        // Pages are counted from 1.
        page = 1;
        vjConnects = new ArrayList<>();
        hasMoreData = new androidx.lifecycle.MutableLiveData<>();
    }

    @Override
    public void onZeroItemsLoaded(PageCallback<T> callback) {
        // Reset so a fresh load always requests page 1, whatever page was reached before.
        page = 1;
        fetchPage(true, callback);
    }
}
