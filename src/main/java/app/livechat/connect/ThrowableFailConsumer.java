package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;

import io.reactivex.functions.Consumer;

/** Sets the fail status, posts the error message and clears the given LiveData. */
public final class ThrowableFailConsumer<T> implements Consumer {
    public final PkAudienceViewModel viewModel;
    public final i2.o.s errorLiveData;

    @Override
    public void accept(Object o) {
        // The argument must be a Throwable, or the cast fails. The posted message can be null when
        // the throwable has none.
        Throwable error = (Throwable) o;
        viewModel.connectionStatus.g(ConnectionStatus.FAIL);
        viewModel.message.g(error.getMessage());
        errorLiveData.g(null);
    }

    public ThrowableFailConsumer(PkAudienceViewModel viewModel, i2.o.s errorLiveData) {
        this.viewModel = viewModel;
        this.errorLiveData = errorLiveData;
    }
}
