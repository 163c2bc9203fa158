package app.calendar.picker;

import com.archit.calendardaterangepicker.customviews.DateRangeMonthView;

import java.util.Calendar;

/**
 * Puts the picked time on the tapped day and selects that moment on its month page.
 */
public final class TimeSelectionCallback
{
	public final MonthViewHolder monthView;
	public final Calendar date;

	public TimeSelectionCallback(MonthViewHolder monthView, Calendar date)
	{
		this.monthView = monthView;
		this.date = date;
	}

	public final void onTimeSelected(int hour, int minute)
	{
		this.date.set(Calendar.HOUR_OF_DAY, hour);
		this.date.set(Calendar.MINUTE, minute);
		DateRangeMonthView.access$setSelectedDate(this.monthView.view, this.date);
	}
}
