/*
 * Moves a date range calendar's month pager back one page (kind 0) or forward one page (kind 1),
 * keeping the index inside the pager's range.
 */
package unnamed;

import android.view.View;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

public final class DateRangeNavClickListener implements View.OnClickListener {
    /**
     * The DateRangeCalendarView whose pager is moved.
     */
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(final View view) {
        switch (kind) {
        case 0:
        {
            final DateRangeCalendarView calendarView = (DateRangeCalendarView) target;
            final int nextItem = DateRangeCalendarView.access$getVpCalendar$p(calendarView).getCurrentItem() - 1;
            // On the first page the target would be -1, so the click is ignored; from page 3 the
            // pager moves to 2.
            if (nextItem > -1) {
                DateRangeCalendarView.access$getVpCalendar$p(calendarView).setCurrentItem(nextItem);
            }
            return;
        }
        case 1:
        {
            final DateRangeCalendarView calendarView = (DateRangeCalendarView) target;
            final int nextItem2 = DateRangeCalendarView.access$getVpCalendar$p(calendarView).getCurrentItem() + 1;
            final com.archit.calendardaterangepicker.customviews.CalendarDateRangeManagerImpl mDateRangeCalendarManager = calendarView.mDateRangeCalendarManager;
            if (mDateRangeCalendarManager == null) {
                // An uninitialized calendar manager throws UninitializedPropertyAccessException
                // naming the property.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mDateRangeCalendarManager");
                throw null;
            }
            // The upper bound is the number of visible months. With 12 months and current page 11,
            // the target 12 is not below 12, so nothing moves.
            if (nextItem2 < mDateRangeCalendarManager.getVisibleMonthDataList().size()) {
                DateRangeCalendarView.access$getVpCalendar$p(calendarView).setCurrentItem(nextItem2);
            }
            return;
        }
        default:
            // Any other kind throws a NullPointerException.
            throw null;
        }
    }

    public DateRangeNavClickListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
}
