/*
 * Marker interface with no methods for objects kept in ListenerRegistry.
 */
package hms.support.observers;

public interface Listener {
}
