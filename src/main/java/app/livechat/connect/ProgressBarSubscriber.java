/*
 * RxJava Consumer that, on each call, posts DISPLAY_PROGRESS_BAR to the shared view model's
 * connectionStatus. The Disposable argument is only cast.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;

public final class ProgressBarSubscriber<T> implements io.reactivex.functions.Consumer {
    public final ConnectViewModelHolder viewModel;

    @Override
    public void accept(Object obj) {
        // An argument that is not a Disposable throws ClassCastException here, before the status
        // is posted.
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
        this.viewModel.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
    }

    public ProgressBarSubscriber(ConnectViewModelHolder pkAudienceViewModel) {
        this.viewModel = pkAudienceViewModel;
    }
}
