/*
 * Wraps a single DateRangeMonthView in a final field; CalendarDay refers to month views through
 * this holder.
 */
package app.calendar.picker;

import com.archit.calendardaterangepicker.customviews.DateRangeMonthView;

public final class MonthViewHolder implements MonthHolder
{
	public final DateRangeMonthView view;

	public MonthViewHolder(DateRangeMonthView view)
	{
		this.view = view;
	}
}
