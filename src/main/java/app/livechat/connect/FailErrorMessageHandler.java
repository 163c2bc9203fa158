/*
 * Kotlin error callback that posts DISMISS_PROGRESS_BAR, not FAIL, to the shared connection
 * status. It then posts the throwable's message to the shared message live data, or null when the
 * error info holds no throwable.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FailErrorMessageHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    public final ConnectViewModelHolder viewModelHolder;

    public FailErrorMessageHandler(ConnectViewModelHolder connectViewModelHolder) {
        super(1);
        this.viewModelHolder = connectViewModelHolder;
    }

    @Override
    public Unit invoke(ErrorInfo errorInfo) {
        ConnectionStatus connectionStatus = ConnectionStatus.DISMISS_PROGRESS_BAR;
        ConnectViewModelHolder connectViewModelHolder = this.viewModelHolder;
        connectViewModelHolder.connectionStatus.postValue(connectionStatus);
        androidx.lifecycle.MutableLiveData<String> message = connectViewModelHolder.message;
        Throwable throwable = errorInfo.getThrowable();
        message.postValue(throwable != null ? throwable.getMessage() : null);
        return Unit.INSTANCE;
    }
}
