/*
 * Kotlin error callback that marks the shared connection status FAIL, posts the throwable's
 * message, or null, to the shared message live data, and then posts null to the caller's result
 * live data.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FailErrorResetHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    public final ConnectViewModelHolder viewModelHolder;
    public final androidx.lifecycle.MutableLiveData liveData;

    public FailErrorResetHandler(ConnectViewModelHolder connectViewModelHolder, androidx.lifecycle.MutableLiveData liveData) {
        super(1);
        this.viewModelHolder = connectViewModelHolder;
        this.liveData = liveData;
    }

    @Override
    public Unit invoke(ErrorInfo errorInfo) {
        ConnectionStatus connectionStatus = ConnectionStatus.FAIL;
        ConnectViewModelHolder connectViewModelHolder = this.viewModelHolder;
        connectViewModelHolder.connectionStatus.postValue(connectionStatus);
        androidx.lifecycle.MutableLiveData<String> message = connectViewModelHolder.message;
        Throwable throwable = errorInfo.getThrowable();
        message.postValue(throwable != null ? throwable.getMessage() : null);
        // The result live data is reset to null, which its observers can read as a failed request
        // with no data.
        this.liveData.postValue(null);
        return Unit.INSTANCE;
    }
}
