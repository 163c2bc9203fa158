/*
 * Rx error consumer that only posts DISMISS_PROGRESS_BAR. The throwable itself is neither shown
 * nor logged.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;

import io.reactivex.functions.Consumer;

public final class ErrorDismissConsumer<T> implements Consumer<Throwable> {
    public final ConnectViewModelHolder viewModelHolder;

    public ErrorDismissConsumer(ConnectViewModelHolder connectViewModelHolder) {
        this.viewModelHolder = connectViewModelHolder;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.viewModelHolder.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
    }
}
