/*
 * Keeps the date range picker's two text fields and its startDate and endDate fields in step with
 * the calendar view's selection events. It reads the root view through the shared reference on
 * every event. That reference must therefore hold the inflated layout before any date is tapped.
 */
package whale.board.calendar;

import android.view.View;
import android.widget.TextView;

import com.whalemediamy.whalelive.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CalendarCallback implements DateRangeCalendarView.CalendarListener {

    public final DateRangePickerDialog dialog;
    /**
     * Holder of the dialog's root view, shared with the dialog that filled it.
     */
    public final Ref.ObjectRef viewRef;
    public final SimpleDateFormat dateFormat;

    @Override
    public void onFirstDateSelected(final Calendar startDate) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        final TextView startingDate = (TextView) ((View) viewRef.element).findViewById(R.id.startingDate);
        Intrinsics.checkNotNullExpressionValue(startingDate, "mView.startingDate");
        startingDate.setText(dateFormat.format(startDate.getTime()).toString());
        final TextView endingDate = (TextView) ((View) viewRef.element).findViewById(R.id.endingDate);
        Intrinsics.checkNotNullExpressionValue(endingDate, "mView.endingDate");
        // Choosing a new first date clears both the end text and endDate, so the end of a previous
        // range is never paired with the new start.
        endingDate.setText("");
        final DateRangePickerDialog dialog = this.dialog;
        dialog.startDate = startDate;
        dialog.endDate = null;
    }

    @Override
    public void onDateRangeSelected(final Calendar startDate, final Calendar endDate) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        final TextView startingDate = (TextView) ((View) viewRef.element).findViewById(R.id.startingDate);
        Intrinsics.checkNotNullExpressionValue(startingDate, "mView.startingDate");
        startingDate.setText(dateFormat.format(startDate.getTime()).toString());
        final TextView endingDate = (TextView) ((View) viewRef.element).findViewById(R.id.endingDate);
        Intrinsics.checkNotNullExpressionValue(endingDate, "mView.endingDate");
        // Both dates go through the same formatter, so start and end always display in one
        // pattern.
        endingDate.setText(dateFormat.format(endDate.getTime()).toString());
        final DateRangePickerDialog dialog = this.dialog;
        dialog.startDate = startDate;
        dialog.endDate = endDate;
    }

    public CalendarCallback(DateRangePickerDialog dialog, Ref.ObjectRef<View> viewRef, SimpleDateFormat dateFormat) {
        this.dialog = dialog;
        this.viewRef = viewRef;
        this.dateFormat = dateFormat;
    }
}
