/*
 * Exposes a fixed four-element int array as a public static field.
 */
package calendar.attrs;

public abstract class ViewStyleable
{
	public static final int[] attrs = {2130968870, 2130968942, 2130969222, 2130969234};
}
