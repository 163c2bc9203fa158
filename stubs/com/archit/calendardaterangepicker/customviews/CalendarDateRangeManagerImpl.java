/*
 * Stand-in for com.archit.calendardaterangepicker.customviews.CalendarDateRangeManagerImpl of the
 * archit date-range picker, which no registry here serves. Without a selectable range the calendar
 * shows the months from a year before to a year after the current one; with one, the months it
 * spans. Dates are kept as copies cut to the day.
 */
package com.archit.calendardaterangepicker.customviews;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarDateRangeManagerImpl implements CalendarDateRangeManager {
    private final List<Calendar> visibleMonths = new ArrayList<>();
    private Calendar startSelectableDate;
    private Calendar endSelectableDate;
    private Calendar minSelectedDate;
    private Calendar maxSelectedDate;

    public CalendarDateRangeManagerImpl() {
        Calendar from = Calendar.getInstance();
        from.add(Calendar.YEAR, -1);
        Calendar to = Calendar.getInstance();
        to.add(Calendar.YEAR, 1);
        setVisibleMonths(from, to);
    }

    @Override
    public List<Calendar> getVisibleMonthDataList() {
        return visibleMonths;
    }

    @Override
    public void setSelectableDateRange(Calendar startDate, Calendar endDate) {
        if (startDate.after(endDate)) {
            throw new IllegalArgumentException("Start date of the selectable range is after its end date");
        }
        startSelectableDate = day(startDate);
        endSelectableDate = day(endDate);
        setVisibleMonths(startDate, endDate);
        resetSelectedDateRange();
    }

    @Override
    public boolean isSelectableDate(Calendar date) {
        Calendar d = day(date);
        return (startSelectableDate == null || !d.before(startSelectableDate))
                && (endSelectableDate == null || !d.after(endSelectableDate));
    }

    @Override
    public Calendar getMinSelectedDate() {
        return minSelectedDate;
    }

    @Override
    public Calendar getMaxSelectedDate() {
        return maxSelectedDate;
    }

    @Override
    public void setSelectedDateRange(Calendar startDate, Calendar endDate) {
        if (endDate != null && endDate.before(startDate)) {
            throw new IllegalArgumentException("Start date is after end date");
        }
        minSelectedDate = day(startDate);
        maxSelectedDate = endDate == null ? null : day(endDate);
    }

    @Override
    public void resetSelectedDateRange() {
        minSelectedDate = null;
        maxSelectedDate = null;
    }

    /** Index of the visible month holding date, or -1. */
    int getMonthIndex(Calendar date) {
        for (int i = 0; i < visibleMonths.size(); i++) {
            Calendar month = visibleMonths.get(i);
            if (month.get(Calendar.YEAR) == date.get(Calendar.YEAR) && month.get(Calendar.MONTH) == date.get(Calendar.MONTH)) {
                return i;
            }
        }
        return -1;
    }

    private void setVisibleMonths(Calendar from, Calendar to) {
        visibleMonths.clear();
        Calendar month = day(from);
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = day(to);
        last.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.after(last)) {
            visibleMonths.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
    }

    static Calendar day(Calendar date) {
        Calendar d = (Calendar) date.clone();
        d.set(Calendar.HOUR_OF_DAY, 0);
        d.set(Calendar.MINUTE, 0);
        d.set(Calendar.SECOND, 0);
        d.set(Calendar.MILLISECOND, 0);
        return d;
    }
}
