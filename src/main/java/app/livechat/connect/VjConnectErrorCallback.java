package app.livechat.connect;

import l2.b.a.n.paging.PageCallback;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.model.ErrorInfo;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback for a VJ connect page request: posts the error message, delivers an empty page
 * and marks the request as failed when the progress bar was shown.
 */
public final class VjConnectErrorCallback extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    public final VjConnectListDataSource dataSource;
    public final PageCallback callback;
    public final boolean withProgressBar;

    @Override
    public Unit invoke(ErrorInfo info) {
        // A null throwable posts a null message. The message goes through f here, while the other
        // handlers use g.
        androidx.lifecycle.MutableLiveData<String> message = dataSource.baseRepository.message;
        Throwable throwable = info.getThrowable();
        message.setValue(throwable != null ? throwable.getMessage() : null);
        // An empty list is still delivered, so the page callback receives a result even when the
        // request fails.
        PageCallback.onPageResultDefault(callback, new ArrayList<>(), false, 2, null);
        // The loading row that a later page's request shows ends here too, as on success.
        dataSource.baseRepository.networkState.postValue(NetworkState.Companion.getLOADED());
        // FAIL is set only for requests started with the progress bar, matching fetchPage, which
        // sets LOADING only in that case.
        if (withProgressBar) {
            dataSource.baseRepository.connectionStatus.postValue(ConnectionStatus.FAIL);
        }
        return Unit.INSTANCE;
    }

    public VjConnectErrorCallback(VjConnectListDataSource dataSource, PageCallback callback, boolean withProgressBar) {
        super(1);
        this.dataSource = dataSource;
        this.callback = callback;
        this.withProgressBar = withProgressBar;
    }
}
