/*
 * Error handler bound to one ConnectViewModelHolder. It hides the progress bar and publishes the
 * error's throwable message, so observers get both a status change and text for the same failure.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessagePoster extends Lambda implements Function1 {
    public final ConnectViewModelHolder viewModel;

    @Override
    public Object invoke(Object obj) {
        ErrorInfo errorInfo = (ErrorInfo) obj;
        Intrinsics.checkNotNullParameter(errorInfo, "it");
        this.viewModel.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        MutableLiveData<String> messageData = this.viewModel.message;
        Throwable throwable = errorInfo.getThrowable();
        // Example: an ErrorInfo whose throwable message is "timeout" posts "timeout", and one with
        // no throwable posts null.
        messageData.postValue(throwable == null ? null : throwable.getMessage());
        return Unit.INSTANCE;
    }

    public ErrorMessagePoster(ConnectViewModelHolder pkAudienceViewModel) {
        super(1);
        this.viewModel = pkAudienceViewModel;
    }
}
