/*
 * Error handler that combines the steps of ErrorMessageListener and ErrorClearListener. It hides
 * the progress bar, posts the throwable's message (or null), and resets the supplied result
 * LiveData to null.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageResetListener extends Lambda implements Function1 {
    public final ConnectViewModelHolder viewModel;
    public final MutableLiveData liveData;

    @Override
    public Object invoke(Object obj) {
        ErrorInfo errorInfo = (ErrorInfo) obj;
        Intrinsics.checkNotNullParameter(errorInfo, "it");
        this.viewModel.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        MutableLiveData<String> messageData = this.viewModel.message;
        Throwable throwable = errorInfo.getThrowable();
        messageData.postValue(throwable == null ? null : throwable.getMessage());
        // Resetting to null discards any earlier result held by liveData, so its observers see an
        // empty state alongside the error text.
        this.liveData.postValue(null);
        return Unit.INSTANCE;
    }

    public ErrorMessageResetListener(ConnectViewModelHolder pkAudienceViewModel, MutableLiveData liveData) {
        super(1);
        this.viewModel = pkAudienceViewModel;
        this.liveData = liveData;
    }
}
