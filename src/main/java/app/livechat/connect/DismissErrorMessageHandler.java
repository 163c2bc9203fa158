/*
 * Kotlin error callback that hides the progress bar and then posts the throwable's message to the
 * shared message live data.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissErrorMessageHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    public final ConnectViewModelHolder viewModelHolder;

    public DismissErrorMessageHandler(ConnectViewModelHolder connectViewModelHolder) {
        super(1);
        this.viewModelHolder = connectViewModelHolder;
    }

    @Override
    public Unit invoke(ErrorInfo errorInfo) {
        ConnectViewModelHolder connectViewModelHolder = this.viewModelHolder;
        connectViewModelHolder.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        androidx.lifecycle.MutableLiveData<String> message = connectViewModelHolder.message;
        Throwable throwable = errorInfo.getThrowable();
        // A missing throwable posts null rather than an empty string, so message observers must
        // accept null.
        message.postValue(throwable != null ? throwable.getMessage() : null);
        return Unit.INSTANCE;
    }
}
