/*
 * Supplies the id array that CalendarStyle reads; its order fixes the index used for each style
 * field.
 */
package calendar.range;

public abstract class CalendarStyleable
{
	// Attribute ids read by CalendarStyle
	public static final int[] attrs = {
		2130968706, 2130968848, 2130968856, 2130968863, 2130968891, 2130968896, 2130968987,
		2130969338, 2130969339, 2130969387, 2130969388, 2130969518, 2130969519, 2130969520, 2130969554, 2130969597,
		2130969598
	};
}
