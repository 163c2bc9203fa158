/*
 * Pages messages from MessageApi, ten per request, and reports status through the given
 * NetworkViewModel. onZeroItemsLoaded resets to page 1 and passes true, so the LOADING connection
 * status is shown and MessageListHandler later sets EMPTY or SUCCESS. onItemAtEndLoaded passes
 * false and shows only networkState LOADING.
 */
package app.following;

import android.app.Application;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.body.GetMessageParam;

import app.live.ui.NetworkViewModel;
import l2.b.a.n.paging.PageLoader;
import l2.b.a.n.paging.PageCallback;
import app.network.api.MessageApi;
import app.ui.callback.AppUtils;
import unnamed.ConnectionErrorHandler;

public final class MessageRepository<T> implements PageLoader<T> {
    public int page;
    /**
     * Kept for MessageDetailEmitter, which reads the app language from this application's context.
     */
    public Application application;
    public final NetworkViewModel viewModel;

    public final void loadMessages(boolean z, PageCallback<T> callback) {
        if (z) {
            viewModel.connectionStatus.postValue(ConnectionStatus.LOADING);
        }
        // The flag z goes to both handlers, so the success and error paths know whether this was
        // the first load.
        AppUtils.subscribeWithCallbacks(((MessageApi) MessageApi.Companion.api.getValue()).fetchMessages(new GetMessageParam(page, 10)), new MessageListHandler(this, z, callback), new ConnectionErrorHandler(10, this, callback, z));
    }

    @Override
    public void onItemAtEndLoaded(PageCallback<T> pageCallback) {
        viewModel.networkState.postValue(NetworkState.Companion.getLOADING());
        loadMessages(false, pageCallback);
    }

    @Override
    public void onZeroItemsLoaded(PageCallback<T> pageCallback) {
        page = 1;
        loadMessages(true, pageCallback);
    }

    public MessageRepository(Application application, NetworkViewModel baseRepository) {
        this.page = 1;
        this.application = application;
        this.viewModel = baseRepository;
    }
}
