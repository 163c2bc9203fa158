/*
 * Error callback that posts DISMISS_PROGRESS_BAR, sends the failure text to the view model's
 * message, and clears a caller-supplied LiveData by posting null.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Dismisses the progress bar, posts the error message and clears the result LiveData. */
public final class PkErrorDismissResetHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    public final ConnectViewModelHolder viewModel;
    /**
     * LiveData owned by the caller; this handler writes only null to it.
     */
    public final androidx.lifecycle.MutableLiveData premiumLiveData;

    @Override
    public Unit invoke(ErrorInfo info) {
        viewModel.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        androidx.lifecycle.MutableLiveData<String> message = viewModel.message;
        Throwable throwable = info.getThrowable();
        // A missing throwable leads to a null message being posted.
        message.postValue(throwable != null ? throwable.getMessage() : null);
        // After any failure, observers of this LiveData receive null rather than keeping a stale
        // result.
        premiumLiveData.postValue(null);
        return Unit.INSTANCE;
    }

    public PkErrorDismissResetHandler(ConnectViewModelHolder viewModel, androidx.lifecycle.MutableLiveData premiumLiveData) {
        // Arity 1 for the one ErrorInfo argument.
        super(1);
        this.viewModel = viewModel;
        this.premiumLiveData = premiumLiveData;
    }
}
