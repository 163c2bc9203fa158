/*
 * Success callback for the report types request that sets the report repository status to match
 * the list it received.
 */
package app.gift.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.ReportTypeCover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportTypesHandler extends Lambda<Unit> implements Function1<ReportTypeCover, Unit> {

    public final ReportRepository presenter;
    public final MutableLiveData reportTypesData;

    public ReportTypesHandler(ReportRepository presenter, MutableLiveData reportTypesData) {
        super(1);
        this.presenter = presenter;
        this.reportTypesData = reportTypesData;
    }

    @Override
    public Unit invoke(ReportTypeCover it) {
        // A null or empty report type list gives EMPTY and null data, so observers get null rather
        // than an empty cover. Otherwise SUCCESS is set before the cover is published.
        if (it.getReportType() == null || it.getReportType().isEmpty()) {
            presenter.connectionStatus.setValue(ConnectionStatus.EMPTY);
            reportTypesData.setValue(null);
        } else {
            presenter.connectionStatus.setValue(ConnectionStatus.SUCCESS);
            reportTypesData.setValue(it);
        }

        return Unit.INSTANCE;
    }
}
