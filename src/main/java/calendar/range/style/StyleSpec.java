/*
 * Declares no members; CalendarStyle implements it as a marker.
 */
package calendar.range.style;

public interface StyleSpec
{
}
