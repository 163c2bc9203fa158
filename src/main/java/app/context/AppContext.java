/*
 * Holds one application-wide Context behind a static, lock-guarded instance; getInstance only
 * reads that field and returns null until something assigns instance.
 */
package app.context;

import android.content.Context;

public class AppContext {
    public static AppContext instance;
    public static final Object lock = new Object();
    public Context context;

    public AppContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppContext getInstance() {
        AppContext appContext;
        synchronized (lock) {
            appContext = instance;
        }
        return appContext;
    }
}
