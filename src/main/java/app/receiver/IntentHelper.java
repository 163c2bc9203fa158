/*
 * Wraps an Intent that may be null so extras can be read without null checks; each getter returns
 * its fallback, the given default or null, when no intent is held.
 */
package app.receiver;

import android.content.Intent;
import android.os.Bundle;

public final class IntentHelper {
    public Intent intent;

    public IntentHelper(Intent intent) {
        this.intent = intent;
    }

    public final int getIntOrDefault(String str, int i) {
        if (hasIntent()) {
            try {
                return this.intent.getIntExtra(str, i);
            } catch (Exception e) {
                return i;
            }
        }
        return i;
    }

    public final Bundle getExtras() {
        if (hasIntent()) {
            return this.intent.getExtras();
        }
        return null;
    }

    public final boolean hasIntent() {
        return this.intent != null;
    }
}
