/*
 * RxJava error consumer that posts FAIL, the throwable's message, and null to a caller-supplied
 * LiveData.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;

import io.reactivex.functions.Consumer;

/** Sets the fail status, posts the error message and clears the given LiveData. */
public final class ThrowableFailConsumer<T> implements Consumer {
    public final ConnectViewModelHolder viewModel;
    public final androidx.lifecycle.MutableLiveData errorLiveData;

    @Override
    public void accept(Object o) {
        // The input must be a Throwable; anything else throws ClassCastException.
        Throwable error = (Throwable) o;
        viewModel.connectionStatus.postValue(ConnectionStatus.FAIL);
        // getMessage can return null, in which case null is posted.
        viewModel.message.postValue(error.getMessage());
        // Clears the caller's LiveData so its observers do not keep an earlier result after the
        // failure.
        errorLiveData.postValue(null);
    }

    public ThrowableFailConsumer(ConnectViewModelHolder viewModel, androidx.lifecycle.MutableLiveData errorLiveData) {
        this.viewModel = viewModel;
        this.errorLiveData = errorLiveData;
    }
}
