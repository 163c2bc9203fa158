package calendar.range.time;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TimePicker;

import app.calendar.picker.TimeSelectionCallback;

/**
 * Asks for a time of day under a title. The picker opens on hour and minute, which follow every
 * change of it; OK hands the last values to the callback.
 */
public final class TimePickerDialog
{
	public final Context context;
	public final String title;
	public final TimeSelectionCallback callback;
	public int hour;
	public int minute;

	public TimePickerDialog(Context context, String title, TimeSelectionCallback callback)
	{
		this.context = context;
		this.title = title;
		this.callback = callback;
	}

	public final void show()
	{
		TimePicker picker = new TimePicker(this.context);
		picker.setIs24HourView(true);
		picker.setHour(this.hour);
		picker.setMinute(this.minute);
		picker.setOnTimeChangedListener(new TimeChangeListener(this));
		new AlertDialog.Builder(this.context)
				.setTitle(this.title)
				.setView(picker)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> this.callback.onTimeSelected(this.hour, this.minute))
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}
