package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Same steps as FailErrorResetHandler, except the status is DISMISS_PROGRESS_BAR instead of FAIL.
 * The live data still receives null.
 */
public final class DismissErrorResetHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    public final ConnectViewModelHolder viewModelHolder;
    public final i2.o.s liveData;

    public DismissErrorResetHandler(ConnectViewModelHolder connectViewModelHolder, i2.o.s liveData) {
        super(1);
        this.viewModelHolder = connectViewModelHolder;
        this.liveData = liveData;
    }

    @Override
    public Unit invoke(ErrorInfo errorInfo) {
        ConnectViewModelHolder connectViewModelHolder = this.viewModelHolder;
        connectViewModelHolder.connectionStatus.g(ConnectionStatus.DISMISS_PROGRESS_BAR);
        i2.o.s<String> message = connectViewModelHolder.message;
        Throwable throwable = errorInfo.getThrowable();
        // A null throwable gives a null message.
        message.g(throwable != null ? throwable.getMessage() : null);
        this.liveData.g(null);
        return Unit.INSTANCE;
    }
}
