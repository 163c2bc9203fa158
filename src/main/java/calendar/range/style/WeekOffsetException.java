/*
 * An IllegalArgumentException that keeps its message in its own field and returns that field from
 * getMessage.
 */
package calendar.range.style;

public final class WeekOffsetException extends IllegalArgumentException
{
	public final String message;

	public WeekOffsetException(String message)
	{
		super(message);
		this.message = message;
	}

	@Override
	public String getMessage()
	{
		return this.message;
	}
}
