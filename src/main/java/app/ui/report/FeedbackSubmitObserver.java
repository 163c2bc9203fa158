/*
 * Handles the report submission result: it casts the value to Transporter, shows its message
 * through the activity reached via ReportSubmitClickListener and its presenter, and then finishes
 * that activity.
 */
package app.ui.report;

import com.dravavel.whalelivestream.network.response.Transporter;

import androidx.lifecycle.Observer;

public final class FeedbackSubmitObserver<T> implements Observer {
    public final ReportSubmitClickListener clickHandler;

    @Override
    public void onChanged(Object value) {
        Transporter transporter = (Transporter) value;
        clickHandler.holder.activity.showMessage(transporter.getMessage());
        clickHandler.holder.activity.finish();
    }

    public FeedbackSubmitObserver(ReportSubmitClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }
}
