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

import i2.z.a.a;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import app.calendar.picker.e;
import l2.i.a.c.g.l;

import p2.r.c.i;
import p2.r.c.q;

import unnamed.ViewClickHandler;

/**
 * Dialog for choosing a date range within the last 365 days; the chosen dates end up in startDate
 * and endDate.
 */
public final class DateRangePickerDialog extends l {

    public final TypedCallbackSecondary<Calendar> listener;
    /**
     * Both stay null until a pick; after a lone start pick, endDate is null again.
     */
    public Calendar startDate;
    public Calendar endDate;

    @Override
    public void P(Bundle savedInstanceState) {
        super.P(savedInstanceState);
        P0(0, R.style.BottomSheetDialogTheme);
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.e(inflater, "inflater");
        // Holds the root view so CalendarCallback and the done handler work on the same instance.
        q<View> viewRef = new q<>();
        // Inflated with no parent, so the layout root's own layout params are ignored.
        View inflate = LayoutInflater.from(n()).inflate(R.layout.dialog_custom_date_range_picker, null, false);
        i.d(inflate, "LayoutInflater.from(cont\u2026ange_picker, null, false)");
        viewRef.a = inflate;
        final DateRangeCalendarView dateRangeCalendarView = ((View) viewRef.a).findViewById(R.id.calendarView);
        dateRangeCalendarView.setWeekOffset(1);
        // Two-digit day, two-digit month, four-digit year, in the default locale and time zone.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        final Calendar endDateLimit = Calendar.getInstance();
        final Calendar startDateLimit = Calendar.getInstance();
        i.d(startDateLimit, "startDateLimit");
        startDateLimit.setTime(new Date());
        // start limit: 365 days before today
        startDateLimit.add(6, -365);
        final DateRangeCalendarView rangeView = (DateRangeCalendarView) ((View) viewRef.a).findViewById(R.id.calendarView);
        i.d(endDateLimit, "endDateLimit");
        Objects.requireNonNull(rangeView);
        i.f(startDateLimit, "startDate");
        i.f(endDateLimit, "endDate");
        e calendarManager = rangeView.mDateRangeCalendarManager;
        // If the calendar's internals are not set up yet, this throws instead of skipping the
        // range.
        if (calendarManager == null) {
            i.l("mDateRangeCalendarManager");
            throw null;
        }
        // The range handed to the calendar runs from 365 days ago up to the current moment.
        calendarManager.c(startDateLimit, endDateLimit);
        a monthsAdapter = rangeView.adapterEventCalendarMonths;
        if (monthsAdapter == null) {
            i.l("adapterEventCalendarMonths");
            throw null;
        }
        monthsAdapter.h();
        ((DateRangeCalendarView) ((View) viewRef.a).findViewById(R.id.calendarView))
                .setCalendarListener(new CalendarCallback(this, viewRef, dateFormat));
        TextView doneBtn = ((TextView) ((View) viewRef.a).findViewById(R.id.doneBtn));
        doneBtn.setOnClickListener(new ViewClickHandler(2, this, viewRef));

        Dialog d = this.m0;
        // Window setup is skipped when there is no dialog or no window yet.
        if (d != null) {
            if (d.getWindow() != null) {
                Dialog backgroundTransparent = this.m0;
                if (backgroundTransparent != null) {
                    Window window = backgroundTransparent.getWindow();
                    if (window != null) {
                        // Colour 0 is fully transparent, so only the layout's own background
                        // shows.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                }
                Dialog noTitle = this.m0;
                if (noTitle != null) {
                    Window window2 = noTitle.getWindow();
                    if (window2 != null) {
                        // 1 is Window.FEATURE_NO_TITLE; requestFeature must run before the
                        // window's content is set, or the platform throws.
                        window2.requestFeature(1);
                    }
                }
            }
        }
        return ((View) viewRef.a);
    }

    @Override
    public void V() {
        super.V();
    }

    public DateRangePickerDialog(TypedCallbackSecondary<Calendar> listener) {
        super();
        i.e(listener, "listener");
        this.listener = listener;
    }
}
