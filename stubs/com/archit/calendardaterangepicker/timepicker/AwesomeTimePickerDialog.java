/*
 * Stand-in for com.archit.calendardaterangepicker.timepicker.AwesomeTimePickerDialog of the archit
 * date-range picker, which no registry here serves: the dialog that asks for the time of a picked
 * day. It holds the hours and minutes chosen and the day it was opened for; the app's
 * ActionClickListener (actions 4 and 5) handles its cancel and OK buttons.
 */
package com.archit.calendardaterangepicker.timepicker;

import android.app.Dialog;
import android.content.Context;

import com.archit.calendardaterangepicker.customviews.DateRangeMonthView;

import java.util.Calendar;

public class AwesomeTimePickerDialog extends Dialog {
    public final TimeSelection selection;
    public int hours;
    public int minutes;

    public AwesomeTimePickerDialog(Context context, TimeSelection selection) {
        super(context);
        this.selection = selection;
    }

    /** The month page and the day that the time is picked for. */
    public static final class TimeSelection {
        public final DateRangeMonthView monthView;
        public final Calendar selectedDate;

        public TimeSelection(DateRangeMonthView monthView, Calendar selectedDate) {
            this.monthView = monthView;
            this.selectedDate = selectedDate;
        }
    }
}
