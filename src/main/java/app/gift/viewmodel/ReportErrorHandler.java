/*
 * Error callback for a report repository request that marks it FAIL, stores the error text and
 * clears the caller's data.
 */
package app.gift.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportErrorHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {

    public final ReportRepository presenter;
    public final MutableLiveData errorData;

    public ReportErrorHandler(ReportRepository presenter, MutableLiveData errorData) {
        super(1);
        this.presenter = presenter;
        this.errorData = errorData;
    }

    @Override
    public Unit invoke(ErrorInfo errorInfo) {
        // Status and message are set before the data, so observers of the null data can already
        // read them. A null throwable leaves the message null.
        presenter.connectionStatus.setValue(ConnectionStatus.FAIL);
        presenter.message.setValue(errorInfo.getThrowable() != null
                ? errorInfo.getThrowable().getMessage() : null);
        errorData.setValue(null);

        return Unit.INSTANCE;
    }
}
