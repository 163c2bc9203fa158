/*
 * Error handler that resets the supplied LiveData to null and hides the progress bar on the shared
 * view model. It posts no message text, so the error's cause is not shown.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorClearListener extends Lambda implements Function1 {
    public final ConnectViewModelHolder viewModel;
    public final MutableLiveData liveData;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ErrorInfo) obj, "it");
        // Observers of liveData receive null here and must treat it as the absence of a result.
        this.liveData.postValue(null);
        this.viewModel.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        return Unit.INSTANCE;
    }

    public ErrorClearListener(ConnectViewModelHolder pkAudienceViewModel, MutableLiveData liveData) {
        super(1);
        this.viewModel = pkAudienceViewModel;
        this.liveData = liveData;
    }
}
