/*
 * Kotlin-style one-argument error callback that ends a request's progress indicator and shows the
 * failure text through the shared view model's message LiveData.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Dismisses the progress bar and posts the error message. */
public final class DismissErrorMessageFallbackHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    /**
     * Shared view model whose connectionStatus and message LiveData this handler writes to.
     */
    public final ConnectViewModelHolder viewModel;

    @Override
    public Unit invoke(ErrorInfo info) {
        viewModel.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        androidx.lifecycle.MutableLiveData<String> message = viewModel.message;
        Throwable throwable = info.getThrowable();
        // When the ErrorInfo carries no throwable, null is posted, so observers of message must
        // accept null.
        message.postValue(throwable != null ? throwable.getMessage() : null);
        return Unit.INSTANCE;
    }

    public DismissErrorMessageFallbackHandler(ConnectViewModelHolder viewModel) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.viewModel = viewModel;
    }
}
