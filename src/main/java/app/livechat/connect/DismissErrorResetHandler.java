/*
 * Kotlin error callback that hides the progress bar, posts the throwable's message, or null, to
 * the shared message live data, and resets the caller's result live data.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissErrorResetHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    public final ConnectViewModelHolder viewModelHolder;
    public final androidx.lifecycle.MutableLiveData liveData;

    public DismissErrorResetHandler(ConnectViewModelHolder connectViewModelHolder, androidx.lifecycle.MutableLiveData liveData) {
        super(1);
        this.viewModelHolder = connectViewModelHolder;
        this.liveData = liveData;
    }

    @Override
    public Unit invoke(ErrorInfo errorInfo) {
        ConnectViewModelHolder connectViewModelHolder = this.viewModelHolder;
        connectViewModelHolder.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        androidx.lifecycle.MutableLiveData<String> message = connectViewModelHolder.message;
        Throwable throwable = errorInfo.getThrowable();
        message.postValue(throwable != null ? throwable.getMessage() : null);
        // Null is posted last so that observers of the result live data learn the request ended
        // without a value.
        this.liveData.postValue(null);
        return Unit.INSTANCE;
    }
}
