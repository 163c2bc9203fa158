package app.calendar.picker.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.archit.calendardaterangepicker.customviews.DateRangeMonthView;

import app.calendar.picker.RangeSelectionListener;

/**
 * The month pages of a range calendar, with the listener that hears of each pick and the handler
 * that picks are redrawn on.
 */
public final class RangePicker
{
	public final Handler handler = new Handler(Looper.getMainLooper());
	public RangeSelectionListener rangeListener;
	public final ViewGroup pages;

	public RangePicker(ViewGroup pages)
	{
		this.pages = pages;
	}

	/**
	 * Redraws every month page that has a month, so a new selection shows on all of them.
	 */
	public final void refresh()
	{
		for (int index = 0; index < pages.getChildCount(); index++)
		{
			if (pages.getChildAt(index) instanceof DateRangeMonthView)
			{
				DateRangeMonthView page = (DateRangeMonthView) pages.getChildAt(index);
				if (page.currentCalendarMonth != null)
				{
					page.drawCalendarForMonth(page.currentCalendarMonth);
				}
			}
		}
	}
}
