/*
 * RxJava consumer that posts LOADING to the shared connection status each time it is called,
 * ignoring its argument.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;

import io.reactivex.functions.Consumer;

/** Sets the loading state when the request starts. */
public final class LoadingStatusConsumer<T> implements Consumer {
    public final ConnectViewModelHolder viewModel;

    @Override
    public void accept(Object o) {
        // postValue may be called from any thread; observers receive the value on the main thread.
        viewModel.connectionStatus.postValue(ConnectionStatus.LOADING);
    }

    public LoadingStatusConsumer(ConnectViewModelHolder viewModel) {
        this.viewModel = viewModel;
    }
}
