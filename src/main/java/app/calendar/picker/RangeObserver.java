/*
 * Declares no members, so implementing it adds no methods.
 */
package app.calendar.picker;

public interface RangeObserver
{
}
