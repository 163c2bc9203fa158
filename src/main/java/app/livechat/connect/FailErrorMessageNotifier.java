/*
 * Kotlin error callback that sets the shared connection status to FAIL and then posts the
 * throwable's message to the shared message live data. A null throwable gives a null message.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FailErrorMessageNotifier extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    public final ConnectViewModelHolder viewModelHolder;

    public FailErrorMessageNotifier(ConnectViewModelHolder connectViewModelHolder) {
        super(1);
        this.viewModelHolder = connectViewModelHolder;
    }

    @Override
    public Unit invoke(ErrorInfo errorInfo) {
        ConnectionStatus connectionStatus = ConnectionStatus.FAIL;
        ConnectViewModelHolder connectViewModelHolder = this.viewModelHolder;
        connectViewModelHolder.connectionStatus.postValue(connectionStatus);
        androidx.lifecycle.MutableLiveData<String> message = connectViewModelHolder.message;
        Throwable throwable = errorInfo.getThrowable();
        message.postValue(throwable != null ? throwable.getMessage() : null);
        return Unit.INSTANCE;
    }
}
