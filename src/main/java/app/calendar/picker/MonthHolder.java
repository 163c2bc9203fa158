/*
 * Declares no members; MonthViewHolder implements it as a marker.
 */
package app.calendar.picker;

public interface MonthHolder
{
}
