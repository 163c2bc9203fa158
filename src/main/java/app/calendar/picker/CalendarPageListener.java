/*
 * Reacts to page changes on a ViewPager that drives a DateRangeCalendarView. Scrolling and
 * scroll-state events are ignored. Only onPageSelected acts: it hands the selected position to the
 * held calendar view, first to update its year title and then its navigation header.
 */
package app.calendar.picker;

import androidx.viewpager.widget.ViewPager;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

public final class CalendarPageListener implements ViewPager.OnPageChangeListener
{
	public final DateRangeCalendarView calendarView;

	public CalendarPageListener(DateRangeCalendarView calendarView)
	{
		this.calendarView = calendarView;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{

	}

	@Override
	public void onPageScrollStateChanged(int position)
	{

	}

	// Forwards the page position to the calendar view.
	@Override
	public void onPageSelected(int position)
	{
		DateRangeCalendarView.access$setCalendarYearTitle(this.calendarView, position);
		DateRangeCalendarView.access$setNavigationHeader(this.calendarView, position);
	}
}
