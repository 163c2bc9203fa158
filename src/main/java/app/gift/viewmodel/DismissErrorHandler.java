/*
 * Error callback for a report repository request that resets the progress state. The status is set
 * at once with setValue, while the message goes through postValue and so reaches observers on a
 * later main-thread pass. A missing throwable gives a null message.
 */
package app.gift.viewmodel;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hides the progress bar and posts the error message.
 */
public final class DismissErrorHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {

    public final ReportRepository presenter;

    public DismissErrorHandler(ReportRepository presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(ErrorInfo errorInfo) {
        presenter.connectionStatus.setValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        presenter.message.postValue(errorInfo.getThrowable() != null
                ? errorInfo.getThrowable().getMessage() : null);

        return Unit.INSTANCE;
    }
}
