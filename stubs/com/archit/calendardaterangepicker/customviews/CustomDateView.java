/*
 * Stand-in for com.archit.calendardaterangepicker.customviews.CustomDateView of the archit date-range
 * picker, which no registry here serves: one day cell of a month page, a TextView holding its date
 * (also in its tag, as milliseconds).
 */
package com.archit.calendardaterangepicker.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CustomDateView extends TextView {
    /** Looks of a cell, by its place in the selection. */
    enum DateState { HIDDEN, DISABLED, SELECTABLE, START, END, START_END_SAME, MIDDLE }

    private Calendar date;
    /** The month page's handler of a tap on this cell, when it takes taps itself. */
    public Object dateClickListener;
    /** Reads the cell's tag (its date in milliseconds, as text) back as a date. */
    public final SimpleDateFormat simpleDateFormat = new SimpleDateFormat() {
        @Override
        public Date parse(String source) throws ParseException {
            try {
                return new Date(Long.parseLong(source.trim()));
            } catch (NumberFormatException e) {
                throw new ParseException(source, 0);
            }
        }
    };

    public CustomDateView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }

    Calendar getDate() {
        return date;
    }

    void setDate(Calendar date, DateState state) {
        this.date = date;
        setTag(date == null ? null : date.getTimeInMillis());
        setText(date == null || state == DateState.HIDDEN ? "" : String.valueOf(date.get(Calendar.DAY_OF_MONTH)));
        setEnabled(state != DateState.HIDDEN && state != DateState.DISABLED);
        setTypeface(null, state == DateState.START || state == DateState.END || state == DateState.START_END_SAME
                ? Typeface.BOLD : Typeface.NORMAL);
        setTextColor(state == DateState.DISABLED ? Color.LTGRAY
                : state == DateState.START || state == DateState.END || state == DateState.START_END_SAME ? Color.WHITE : Color.BLACK);
        switch (state) {
            case START:
            case END:
            case START_END_SAME:
                setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
                break;
            case MIDDLE:
                setBackgroundColor(Color.rgb(0xbb, 0xde, 0xfb));
                break;
            default:
                setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
