/*
 * Relays range-selection callbacks to the RangePicker's own rangeListener and also schedules
 * follow-up work on the picker's handler. Each callback first posts a DispatchRunnable built with
 * this forwarder, delayed 50 ms. It then calls the listener, if one is set. A null rangeListener
 * skips only the relay; the scheduled work is still posted.
 */
package app.calendar.picker;

import java.util.Calendar;

import app.calendar.picker.widget.RangePicker;
import unnamed.DispatchRunnable;

public final class DelayedRangeForwarder implements RangeSelectionListener
{
	public final RangePicker holder;

	@Override
	public void onStartDateSelected(Calendar startDate)
	{
		// postDelayed only queues the runnable, so the listener call below finishes before it
		// runs. The range callback posts a different selector value.
		this.holder.handler.postDelayed(new DispatchRunnable(4, this), 50L);
		RangeSelectionListener rangeListener = this.holder.rangeListener;
		if (rangeListener != null)
		{
			rangeListener.onStartDateSelected(startDate);
		}
	}

	@Override
	public void onRangeSelected(Calendar startDate, Calendar endDate)
	{
		this.holder.handler.postDelayed(new DispatchRunnable(3, this), 50L);
		RangeSelectionListener rangeListener = this.holder.rangeListener;
		if (rangeListener != null)
		{
			rangeListener.onRangeSelected(startDate, endDate);
		}
	}

	public DelayedRangeForwarder(RangePicker holder)
	{
		this.holder = holder;
	}
}
