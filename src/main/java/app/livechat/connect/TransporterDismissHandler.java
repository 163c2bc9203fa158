/*
 * Kotlin success callback for a transporter response. It posts DISMISS_PROGRESS_BAR to the shared
 * connection status and then forwards the response unchanged to the caller's live data, both
 * through postValue.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.Transporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransporterDismissHandler extends Lambda<Unit> implements Function1<Transporter, Unit> {
    public final ConnectViewModelHolder viewModelHolder;
    public final androidx.lifecycle.MutableLiveData liveData;

    public TransporterDismissHandler(ConnectViewModelHolder connectViewModelHolder, androidx.lifecycle.MutableLiveData liveData) {
        super(1);
        this.viewModelHolder = connectViewModelHolder;
        this.liveData = liveData;
    }

    @Override
    public Unit invoke(Transporter transporter) {
        this.viewModelHolder.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        this.liveData.postValue(transporter);
        return Unit.INSTANCE;
    }
}
