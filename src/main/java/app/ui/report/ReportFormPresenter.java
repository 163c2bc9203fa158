package app.ui.report;

import android.view.View;

import com.dravavel.whalelivestream.livestream.audience.activity.ReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler of the report form's submit button. The confirm listener it creates reads the
 * form (type, description, images) through this$0.
 */
public abstract class ReportFormPresenter extends Lambda<Unit> implements Function1<View, Unit> {
    public final ReportActivity activity;

    public ReportFormPresenter(ReportActivity activity) {
        super(1);
        this.activity = activity;
    }
}
