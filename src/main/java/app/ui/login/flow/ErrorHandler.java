/*
 * RxJava error consumer for the login flow. In order, it posts DISMISS_PROGRESS_BAR to the
 * repository's connectionStatus, the throwable's message to the repository's message, and the
 * throwable itself to liveData. A throwable without a message posts null as the message.
 */
package app.ui.login.flow;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;

import io.reactivex.functions.Consumer;

public final class ErrorHandler<T> implements Consumer {
    public final LoginRepository repository;
    public final MutableLiveData liveData;


    public ErrorHandler(LoginRepository loginRepository, MutableLiveData liveData) {
        this.repository = loginRepository;
        this.liveData = liveData;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        this.repository.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        this.repository.message.postValue(th.getMessage());
        this.liveData.postValue(th);
    }
}
