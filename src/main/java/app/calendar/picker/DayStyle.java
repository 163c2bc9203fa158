/*
 * Lists seven day display styles as plain constants with no behaviour.
 */
package app.calendar.picker;

public enum DayStyle
{
	HIDDEN,
	DISABLE,
	SELECTABLE,
	START,
	END,
	MIDDLE,
	START_END_SAME;

	private DayStyle()
	{
	}
}
