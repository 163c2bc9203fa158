/*
 * Bottom-sheet dialog fragment that lets the user pick a date range from 365 days ago up to now.
 * onCreateView inflates the layout and bounds the calendar. It then hands CalendarCallback a
 * shared reference to the root view, so selections update the start and end text and this
 * fragment's startDate and endDate fields. The done button's handler gets the same fragment and
 * view reference.
 */
package whale.board.calendar;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.ui.callback.TypedCallbackSecondary;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.whalemediamy.whalelive.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import unnamed.ViewClickHandler;

public final class DateRangePickerDialog extends BottomSheetDialogFragment {

    /**
     * Receiver for the chosen dates; it is null only when the no-argument constructor was used.
     */
    public final TypedCallbackSecondary<Calendar> listener;
    /**
     * Written by CalendarCallback. Both stay null until a first date is picked, and endDate goes
     * back to null whenever a new first date is picked.
     */
    public Calendar startDate;
    public Calendar endDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes here.
        setStyle(0, R.style.BottomSheetDialogTheme);
        // A dialog the system recreated has no listener to hand the dates to, so it closes.
        if (this.listener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root view is kept in a Ref holder so that CalendarCallback and the done-button
        // handler read the same inflated layout.
        Ref.ObjectRef<View> viewRef = new Ref.ObjectRef<>();
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_date_range_picker, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(cont\u2026ange_picker, null, false)");
        viewRef.element = inflate;
        final DateRangeCalendarView dateRangeCalendarView = ((View) viewRef.element).findViewById(R.id.calendarView);
        dateRangeCalendarView.setWeekOffset(1);
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Calendar.getInstance holds the current moment, so the selectable range ends now.
        final Calendar endDateLimit = Calendar.getInstance();
        final Calendar startDateLimit = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(startDateLimit, "startDateLimit");
        startDateLimit.setTime(new Date());
        // start limit: 365 days before today
        startDateLimit.add(6, -365);
        final DateRangeCalendarView rangeView = (DateRangeCalendarView) ((View) viewRef.element).findViewById(R.id.calendarView);
        Intrinsics.checkNotNullExpressionValue(endDateLimit, "endDateLimit");
        Objects.requireNonNull(rangeView);
        rangeView.setSelectableDateRange(startDateLimit, endDateLimit);
        ((DateRangeCalendarView) ((View) viewRef.element).findViewById(R.id.calendarView))
                .setCalendarListener(new CalendarCallback(this, viewRef, dateFormat));
        TextView doneBtn = ((TextView) ((View) viewRef.element).findViewById(R.id.doneBtn));
        doneBtn.setOnClickListener(new ViewClickHandler(2, this, viewRef));

        // The window changes run only if the dialog and its window already exist at this point;
        // otherwise they are skipped.
        Dialog d = this.getDialog();
        if (d != null) {
            if (d.getWindow() != null) {
                Dialog backgroundTransparent = this.getDialog();
                if (backgroundTransparent != null) {
                    Window window = backgroundTransparent.getWindow();
                    if (window != null) {
                        // Color 0 is fully transparent, so the window draws no background of its
                        // own behind the layout.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                }
                Dialog noTitle = this.getDialog();
                if (noTitle != null) {
                    Window window2 = noTitle.getWindow();
                    if (window2 != null) {
                        // Feature 1 is Window.FEATURE_NO_TITLE, which asks for a window without a
                        // title bar.
                        window2.requestFeature(1);
                    }
                }
            }
        }
        return ((View) viewRef.element);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public DateRangePickerDialog() {
        this.listener = null;
    }

    /**
     * The listener must be non-null; the check throws before the field is set.
     */
    public DateRangePickerDialog(TypedCallbackSecondary<Calendar> listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
}
