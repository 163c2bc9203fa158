/*
 * Stand-in for com.archit.calendardaterangepicker.customviews.CalendarDateRangeManager of the archit
 * date-range picker, which no registry here serves: the months shown, the selectable range and the
 * selected range of a DateRangeCalendarView, all at day precision.
 */
package com.archit.calendardaterangepicker.customviews;

import java.util.Calendar;
import java.util.List;

public interface CalendarDateRangeManager {
    /** First day of each month the calendar pages through, in order. */
    List<Calendar> getVisibleMonthDataList();

    void setSelectableDateRange(Calendar startDate, Calendar endDate);

    boolean isSelectableDate(Calendar date);

    Calendar getMinSelectedDate();

    Calendar getMaxSelectedDate();

    /** Selects startDate alone (endDate null) or the range from startDate to endDate. */
    void setSelectedDateRange(Calendar startDate, Calendar endDate);

    void resetSelectedDateRange();
}
