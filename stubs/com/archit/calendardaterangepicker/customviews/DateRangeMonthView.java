/*
 * Stand-in for com.archit.calendardaterangepicker.customviews.DateRangeMonthView of the archit
 * date-range picker, which no registry here serves: one month page, a row of weekday names over six
 * rows of day cells. A click on a selectable day starts a new selection, or ends the one begun when
 * it falls on or after its first day; the calendar listener hears of it and every month page on
 * screen is redrawn.
 */
package com.archit.calendardaterangepicker.customviews;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Draws one month page as a weekday header over 42 day cells and, on a tap, starts or ends the
 * selected range through the manager, redraws every sibling month page and tells the listener;
 * unlike the library's month view, which inflates its layout from resources, it builds its rows in
 * code and reads nothing from calendarStyleAttr, so a style set there leaves the drawing
 * unchanged.
 */
public class DateRangeMonthView extends LinearLayout {
    public CalendarDateRangeManager dateRangeCalendarManager;
    public Calendar currentCalendarMonth;
    DateRangeCalendarView.CalendarListener calendarListener;
    int weekOffset;
    /** The calendar's style, as the month page was given it. */
    public Object calendarStyleAttr;

    private final TextView[] weekdayLabels = new TextView[7];
    private final CustomDateView[] cells = new CustomDateView[42];

    public DateRangeMonthView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.GRAY);
            header.addView(label, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            weekdayLabels[i] = label;
        }
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                CustomDateView cell = new CustomDateView(context);
                cell.setOnClickListener(this::onDateClicked);
                week.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                cells[row * 7 + col] = cell;
            }
            addView(week, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void drawCalendarForMonth(Calendar month) {
        currentCalendarMonth = CalendarDateRangeManagerImpl.day(month);
        currentCalendarMonth.set(Calendar.DAY_OF_MONTH, 1);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            weekdayLabels[i].setText(names[(weekOffset + i) % 7 + Calendar.SUNDAY]);
        }
        int lead = (currentCalendarMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY - weekOffset + 7) % 7;
        Calendar date = (Calendar) currentCalendarMonth.clone();
        date.add(Calendar.DAY_OF_MONTH, -lead);
        for (CustomDateView cell : cells) {
            cell.setDate((Calendar) date.clone(), stateOf(date));
            date.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private CustomDateView.DateState stateOf(Calendar date) {
        if (date.get(Calendar.MONTH) != currentCalendarMonth.get(Calendar.MONTH)) {
            return CustomDateView.DateState.HIDDEN;
        }
        CalendarDateRangeManager manager = dateRangeCalendarManager;
        if (manager == null || !manager.isSelectableDate(date)) {
            return CustomDateView.DateState.DISABLED;
        }
        Calendar min = manager.getMinSelectedDate();
        Calendar max = manager.getMaxSelectedDate();
        boolean isMin = min != null && min.equals(date);
        boolean isMax = max != null && max.equals(date);
        if (isMin && (max == null || isMax)) {
            return CustomDateView.DateState.START_END_SAME;
        }
        if (isMin) {
            return CustomDateView.DateState.START;
        }
        if (isMax) {
            return CustomDateView.DateState.END;
        }
        if (min != null && max != null && date.after(min) && date.before(max)) {
            return CustomDateView.DateState.MIDDLE;
        }
        return CustomDateView.DateState.SELECTABLE;
    }

    private void onDateClicked(View view) {
        Calendar date = ((CustomDateView) view).getDate();
        if (date != null) {
            access$setSelectedDate(this, date);
        }
    }

    /** Selects date as the library's month view does (its setSelectedDate, reached from outside). */
    public static void access$setSelectedDate(DateRangeMonthView view, Calendar date) {
        CalendarDateRangeManager manager = view.dateRangeCalendarManager;
        if (manager == null || !manager.isSelectableDate(date)) {
            return;
        }
        Calendar day = CalendarDateRangeManagerImpl.day(date);
        Calendar min = manager.getMinSelectedDate();
        boolean endsRange = min != null && manager.getMaxSelectedDate() == null && !day.before(min);
        manager.setSelectedDateRange(endsRange ? min : day, endsRange ? day : null);
        view.redrawMonthPages();
        DateRangeCalendarView.CalendarListener listener = view.calendarListener;
        if (listener != null) {
            if (endsRange) {
                listener.onDateRangeSelected((Calendar) min.clone(), (Calendar) day.clone());
            } else {
                listener.onFirstDateSelected((Calendar) day.clone());
            }
        }
    }

    private void redrawMonthPages() {
        if (getParent() instanceof ViewGroup) {
            ViewGroup pages = (ViewGroup) getParent();
            for (int i = 0; i < pages.getChildCount(); i++) {
                View page = pages.getChildAt(i);
                if (page instanceof DateRangeMonthView && ((DateRangeMonthView) page).currentCalendarMonth != null) {
                    ((DateRangeMonthView) page).drawCalendarForMonth(((DateRangeMonthView) page).currentCalendarMonth);
                }
            }
        } else if (currentCalendarMonth != null) {
            drawCalendarForMonth(currentCalendarMonth);
        }
    }
}
