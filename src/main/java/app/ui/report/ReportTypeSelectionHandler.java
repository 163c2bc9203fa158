/*
 * Stores the report type at a chosen list position into the activity's selectedReportType, which
 * ReportSubmitClickListener later reads for its key. It reaches the activity through the
 * ReportTypeClickListener it was built with.
 */
package app.ui.report;

import com.dravavel.whalelivestream.livestream.audience.activity.ReportActivity.ReportTypeClickListener;
import com.dravavel.whalelivestream.network.response.ReportType;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportTypeSelectionHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ReportTypeClickListener sheet;
    public final ArrayList reportTypes;

    @Override
    public Unit invoke(Integer position) {
        // A null position fails on unboxing, and a position outside reportTypes throws; in both
        // cases the earlier selection stays unchanged.
        int index = position.intValue();
        sheet.activity.selectedReportType = (ReportType) reportTypes.get(index);
        return Unit.INSTANCE;
    }

    public ReportTypeSelectionHandler(ReportTypeClickListener sheet, ArrayList reportTypes) {
        super(1);
        this.sheet = sheet;
        this.reportTypes = reportTypes;
    }
}
