/*
 * Copies each hour and minute reported by a TimePicker straight into the target TimePickerDialog's
 * fields. Each change overwrites the earlier values.
 */
package calendar.range.time;

import android.widget.TimePicker;

public final class TimeChangeListener implements TimePicker.OnTimeChangedListener
{
	public final TimePickerDialog target;

	public TimeChangeListener(TimePickerDialog target)
	{
		this.target = target;
	}

	@Override
	public final void onTimeChanged(TimePicker view, int hour, int minute)
	{
		this.target.hour = hour;
		this.target.minute = minute;
	}
}
