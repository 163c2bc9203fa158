/*
 * Empty abstract base for broadcast receivers; it adds nothing to BroadcastReceiver.
 */
package app.receiver;

import android.content.BroadcastReceiver;

public abstract class BaseReceiver extends BroadcastReceiver {
}
