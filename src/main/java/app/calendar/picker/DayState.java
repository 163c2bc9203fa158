/*
 * Lists five day states as plain constants with no fields or behaviour.
 */
package app.calendar.picker;

public enum DayState
{
	UNKNOWN,
	START_DATE,
	LAST_DATE,
	START_END_SAME,
	IN_SELECTED_RANGE;

	DayState()
	{

	}
}
