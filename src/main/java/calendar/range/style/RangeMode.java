/*
 * Three range modes. CalendarStyle picks one by ordinal, so their order matters.
 */
package calendar.range.style;

public enum RangeMode
{
	FREE_RANGE,
	SINGLE,
	FIXED_RANGE;

	private RangeMode()
	{
	}
}
