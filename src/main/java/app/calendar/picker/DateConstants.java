/*
 * DEFAULT_OFFSET is set once from defaultOffset, which returns 0.
 */
package app.calendar.picker;

public interface DateConstants
{
	int DEFAULT_OFFSET = defaultOffset();

	static int defaultOffset()
	{

		return 0;
	}
}
