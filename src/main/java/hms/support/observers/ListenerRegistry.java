/*
 * Keeps an ordered list of non-null listeners, and ignores null or an already-present listener.
 */
package hms.support.observers;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry {
    public final List<Listener> listeners = new ArrayList();

    public void addListener(Listener listener) {
        if (listener != null) {
            if (!this.listeners.contains(listener)) {
                synchronized (ListenerGlobals.LOCK) {
                    // The add itself happens while holding ListenerGlobals.LOCK.
                    this.listeners.add(listener);
                }
            }
        }
    }
}
