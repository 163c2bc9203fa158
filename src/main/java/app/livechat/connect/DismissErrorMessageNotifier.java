/*
 * Kotlin error callback that posts DISMISS_PROGRESS_BAR and then the throwable's message, or null
 * when there is none, to the shared message live data.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissErrorMessageNotifier extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    public final ConnectViewModelHolder viewModelHolder;

    public DismissErrorMessageNotifier(ConnectViewModelHolder connectViewModelHolder) {
        super(1);
        this.viewModelHolder = connectViewModelHolder;
    }

    @Override
    public Unit invoke(ErrorInfo errorInfo) {
        this.viewModelHolder.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        androidx.lifecycle.MutableLiveData<String> message = this.viewModelHolder.message;
        Throwable throwable = errorInfo.getThrowable();
        message.postValue(throwable != null ? throwable.getMessage() : null);
        return Unit.INSTANCE;
    }
}
