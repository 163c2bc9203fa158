/*
 * An IllegalArgumentException subtype that carries only the given message.
 */
package app.calendar.picker;

public final class InvalidDateException extends IllegalArgumentException
{
	public InvalidDateException(String message)
	{
		super(message);
	}
}
