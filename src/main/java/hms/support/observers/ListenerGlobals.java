/*
 * Holds the lock and the process-wide ListenerRegistry that is shared by all users.
 */
package hms.support.observers;

public abstract class ListenerGlobals {
    public static final Object LOCK = new Object();
    public static ListenerRegistry registry = new ListenerRegistry();
}
