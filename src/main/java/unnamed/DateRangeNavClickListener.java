package unnamed;

import android.view.View;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

public final class DateRangeNavClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(final View view) {
        switch (kind) {
        case 0:
        {
            final DateRangeCalendarView calendarView = (DateRangeCalendarView) target;
            final int nextItem = DateRangeCalendarView.a(calendarView).getCurrentItem() - 1;
            if (nextItem > -1) {
                DateRangeCalendarView.a(calendarView).setCurrentItem(nextItem);
            }
            return;
        }
        case 1:
        {
            final DateRangeCalendarView calendarView = (DateRangeCalendarView) target;
            final int nextItem2 = DateRangeCalendarView.a(calendarView).getCurrentItem() + 1;
            final l2.e.a.c.e mDateRangeCalendarManager = calendarView.h;
            if (mDateRangeCalendarManager == null) {
                p2.r.c.i.l("mDateRangeCalendarManager");
                throw null;
            }
            if (nextItem2 < mDateRangeCalendarManager.g.size()) {
                DateRangeCalendarView.a(calendarView).setCurrentItem(nextItem2);
            }
            return;
        }
        default:
            throw null;
        }
    }

    public DateRangeNavClickListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
}
