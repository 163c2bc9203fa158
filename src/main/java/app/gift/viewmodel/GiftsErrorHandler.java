/*
 * Error callback for a gift list request that writes to the gift repository and to the caller's
 * data.
 */
package app.gift.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reports a failed gift list request and clears the gift data.
 */
public final class GiftsErrorHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {

    public final GiftRepository presenter;
    public final MutableLiveData errorData;

    public GiftsErrorHandler(GiftRepository presenter, MutableLiveData errorData) {
        super(1);
        this.presenter = presenter;
        this.errorData = errorData;
    }

    @Override
    public Unit invoke(ErrorInfo errorInfo) {
        // The status and message are set before the data, so observers that react to the null data
        // can already read FAIL and the error text. A null throwable leaves the message null.
        presenter.connectionStatus.setValue(ConnectionStatus.FAIL);
        presenter.message.setValue(errorInfo.getThrowable() != null
                ? errorInfo.getThrowable().getMessage() : null);
        errorData.setValue(null);

        return Unit.INSTANCE;
    }
}
