/*
 * Error callback that posts FAIL to the shared connection status and clears a caller-supplied
 * LiveData by posting null; the ErrorInfo itself is never read.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Sets the fail status and clears the given LiveData. */
public final class FailStatusResetHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    public final ConnectViewModelHolder viewModel;
    /**
     * Caller-owned LiveData that this handler only ever sets to null.
     */
    public final androidx.lifecycle.MutableLiveData errorMessage;

    @Override
    public Unit invoke(ErrorInfo info) {
        viewModel.connectionStatus.postValue(ConnectionStatus.FAIL);
        // No message is posted, so the view model's message keeps whatever value it last had.
        errorMessage.postValue(null);
        return Unit.INSTANCE;
    }

    public FailStatusResetHandler(ConnectViewModelHolder viewModel, androidx.lifecycle.MutableLiveData errorMessage) {
        super(1);
        this.viewModel = viewModel;
        this.errorMessage = errorMessage;
    }
}
