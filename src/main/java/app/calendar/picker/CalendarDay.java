/*
 * Pairs a MonthViewHolder with a Calendar date; both references are final and set only by the
 * constructor.
 */
package app.calendar.picker;

import java.util.Calendar;

public final class CalendarDay
{
	public final MonthViewHolder monthView;
	public final Calendar date;

	public CalendarDay(MonthViewHolder monthView, Calendar date)
	{
		this.monthView = monthView;
		this.date = date;
	}
}
