package app.calendar.picker;

import androidx.viewpager.widget.ViewPager;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

/**
 * Only c reacts to the pager; a and b are left empty.
 */
public final class CalendarPageListener implements ViewPager.i
{
	public final DateRangeCalendarView calendarView;

	public CalendarPageListener(DateRangeCalendarView calendarView)
	{
		this.calendarView = calendarView;
	}

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels)
	{

	}

	@Override
	public void b(int position)
	{

	}

	// Forwards the page position to the calendar view.
	@Override
	public void c(int position)
	{
		// Both static calls get the same position, b before c.
		DateRangeCalendarView.b(this.calendarView, position);
		DateRangeCalendarView.c(this.calendarView, position);
	}
}
