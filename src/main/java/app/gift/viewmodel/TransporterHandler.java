/*
 * Success callback that dismisses the report repository's progress bar and hands the result to the
 * caller's data.
 */
package app.gift.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.Transporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransporterHandler extends Lambda<Unit> implements Function1<Transporter, Unit> {

    public final ReportRepository presenter;
    public final MutableLiveData transporterData;

    public TransporterHandler(ReportRepository presenter, MutableLiveData transporterData) {
        super(1);
        this.presenter = presenter;
        this.transporterData = transporterData;
    }

    @Override
    public Unit invoke(Transporter it) {
        presenter.connectionStatus.setValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        // postValue, unlike the setValue above, delivers later on the main thread, so observers
        // get the status change first.
        transporterData.postValue(it);

        return Unit.INSTANCE;
    }
}
