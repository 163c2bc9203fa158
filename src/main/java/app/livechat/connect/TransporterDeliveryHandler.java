/*
 * Success callback that ends the progress indicator through the shared connection status and posts
 * the received Transporter to a caller-supplied LiveData.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.Transporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Dismisses the progress bar and publishes the transporter. */
public final class TransporterDeliveryHandler extends Lambda<Unit> implements Function1<Transporter, Unit> {
    public final ConnectViewModelHolder viewModel;
    /**
     * LiveData owned by the caller; every Transporter this handler gets is posted to it.
     */
    public final androidx.lifecycle.MutableLiveData premiumLiveData;

    @Override
    public Unit invoke(Transporter transporter) {
        // DISMISS_PROGRESS_BAR only; observers are not given a SUCCESS status.
        viewModel.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        // Forwarded as received; a null Transporter reaches observers as null.
        premiumLiveData.postValue(transporter);
        return Unit.INSTANCE;
    }

    public TransporterDeliveryHandler(ConnectViewModelHolder viewModel, androidx.lifecycle.MutableLiveData premiumLiveData) {
        // Arity 1 matches the one Transporter argument.
        super(1);
        this.viewModel = viewModel;
        this.premiumLiveData = premiumLiveData;
    }
}
