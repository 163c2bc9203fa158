/*
 * Two callbacks taking Calendar values; DelayedRangeForwarder implements both and relays them.
 */
package app.calendar.picker;

import java.util.Calendar;

public interface RangeSelectionListener
{
	void onStartDateSelected(Calendar startDate);

	void onRangeSelected(Calendar startDate, Calendar endDate);
}
