/*
 * Success callback that posts DISMISS_PROGRESS_BAR to the shared connection status and hands the
 * received Transporter to a caller-supplied LiveData.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.Transporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Dismisses the progress bar and publishes the transporter result. */
public final class TransporterResultHandler extends Lambda<Unit> implements Function1<Transporter, Unit> {
    public final ConnectViewModelHolder viewModel;
    /**
     * Caller-owned LiveData that holds the latest Transporter result.
     */
    public final androidx.lifecycle.MutableLiveData transporterLiveData;

    @Override
    public Unit invoke(Transporter transporter) {
        // Marks only that loading ended; no SUCCESS status is posted.
        viewModel.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        // Posted unchanged, null included; observers receive it on the main thread.
        transporterLiveData.postValue(transporter);
        return Unit.INSTANCE;
    }

    public TransporterResultHandler(ConnectViewModelHolder viewModel, androidx.lifecycle.MutableLiveData transporterLiveData) {
        // Arity 1 for the single Transporter argument of invoke.
        super(1);
        this.viewModel = viewModel;
        this.transporterLiveData = transporterLiveData;
    }
}
