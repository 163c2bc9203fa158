/*
 * Handles a tap on a day cell by turning the cell's Long tag into a Calendar and passing it to the
 * month view held by the click listener's MonthViewHolder. Two CalendarStyle flags decide the
 * outcome: one can make the tap do nothing, and the other picks between setting the date at once
 * and asking for a time first through TimeSelectionCallback.
 */
package app.calendar.picker

import android.view.View
import calendar.range.style.CalendarStyle
import calendar.range.time.TimePickerDialog
import com.archit.calendardaterangepicker.customviews.CustomDateView
import com.archit.calendardaterangepicker.customviews.DateRangeMonthView
import com.whalemediamy.whalelive.R
import java.text.ParseException
import java.util.Calendar
import java.util.Date

class DateCellClickListener(val view: CustomDateView) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null tag or a tag that is not a Long throws here, before any check runs.
        val millis = v.tag as Long

        if (view.dateClickListener != null) {
            val calendar = Calendar.getInstance()
            // If parsing fails, the exception is only printed and date keeps the current moment,
            // so the tap goes on with "now" as the chosen date.
            var date = Date()
            try {
                date = view.simpleDateFormat.parse(
                    millis.toString()
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            calendar.setTime(date)

            // The cast fails with ClassCastException if the listener is not a MonthViewHolder.
            val dateRangeMonthViewHolder = (view.dateClickListener as MonthViewHolder?) ?: return
            val calendarStyle = dateRangeMonthViewHolder.view.calendarStyleAttr as CalendarStyle
            // When showDisabledDates is false, the tap is ignored.
            if (!calendarStyle.showDisabledDates) {
                return
            }

            if (calendarStyle.highlightToday) {

                val timePicker = TimePickerDialog(
                    dateRangeMonthViewHolder.view.context,
                    dateRangeMonthViewHolder.view.context.getString(R.string.select_time),
                    TimeSelectionCallback(dateRangeMonthViewHolder, calendar)
                )

                // The picker starts at the current clock time, not at any time-of-day held in
                // calendar.
                timePicker.hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                timePicker.minute = Calendar.getInstance().get(Calendar.MINUTE)
                timePicker.show()
            } else {
                DateRangeMonthView.`access$setSelectedDate`(dateRangeMonthViewHolder.view, calendar)
            }

        }
    }

}
