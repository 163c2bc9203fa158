/*
 * Three plain constants with a private constructor and no behaviour.
 */
package app.calendar.picker;

public enum RangeEdge
{
	NONE,
	START,
	END;

	private RangeEdge()
	{

	}
}
