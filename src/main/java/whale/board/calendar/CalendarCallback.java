package whale.board.calendar;

import android.view.View;
import android.widget.TextView;

import com.whalemediamy.whalelive.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.calendar.picker.f;

import p2.r.c.i;
import p2.r.c.q;

/**
 * Receives picks from the range calendar, shows them in the dialog's date labels and stores them
 * on the dialog.
 */
public final class CalendarCallback implements f {

    public final DateRangePickerDialog dialog;
    public final q viewRef;
    public final SimpleDateFormat dateFormat;

    @Override
    public void a(final Calendar startDate) {
        i.e(startDate, "startDate");
        final TextView startingDate = (TextView) ((View) viewRef.a).findViewById(R.id.startingDate);
        i.d(startingDate, "mView.startingDate");
        startingDate.setText(dateFormat.format(startDate.getTime()).toString());
        final TextView endingDate = (TextView) ((View) viewRef.a).findViewById(R.id.endingDate);
        i.d(endingDate, "mView.endingDate");
        endingDate.setText("");
        final DateRangePickerDialog dialog = this.dialog;
        dialog.startDate = startDate;
        dialog.endDate = null;
    }

    @Override
    public void b(final Calendar startDate, final Calendar endDate) {
        i.e(startDate, "startDate");
        i.e(endDate, "endDate");
        final TextView startingDate = (TextView) ((View) viewRef.a).findViewById(R.id.startingDate);
        i.d(startingDate, "mView.startingDate");
        startingDate.setText(dateFormat.format(startDate.getTime()).toString());
        final TextView endingDate = (TextView) ((View) viewRef.a).findViewById(R.id.endingDate);
        i.d(endingDate, "mView.endingDate");
        endingDate.setText(dateFormat.format(endDate.getTime()).toString());
        final DateRangePickerDialog dialog = this.dialog;
        dialog.startDate = startDate;
        dialog.endDate = endDate;
    }

    public CalendarCallback(DateRangePickerDialog dialog, q<View> viewRef, SimpleDateFormat dateFormat) {
        this.dialog = dialog;
        this.viewRef = viewRef;
        this.dateFormat = dateFormat;
    }
}
