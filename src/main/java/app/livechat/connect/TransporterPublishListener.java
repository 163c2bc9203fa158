/*
 * Takes a Transporter result, posts DISMISS_PROGRESS_BAR to the view model's connectionStatus, and
 * forwards the Transporter to the given LiveData. Its body matches those of
 * TransporterDismissListener and TransporterRelayListener.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.Transporter;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransporterPublishListener extends Lambda implements Function1 {
    public final ConnectViewModelHolder viewModel;
    public final MutableLiveData liveData;

    @Override
    public Object invoke(Object obj) {
        Transporter transporter = (Transporter) obj;
        Intrinsics.checkNotNullParameter(transporter, "it");
        this.viewModel.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        // If several Transporters are posted before the main thread runs, observers of liveData
        // see only the last one.
        this.liveData.postValue(transporter);
        return Unit.INSTANCE;
    }

    public TransporterPublishListener(ConnectViewModelHolder pkAudienceViewModel, MutableLiveData liveData) {
        super(1);
        this.viewModel = pkAudienceViewModel;
        this.liveData = liveData;
    }
}
