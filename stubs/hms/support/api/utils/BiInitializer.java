/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: the one-per-process set-up of HMS analytics.
 */
package hms.support.api.utils;

import android.content.Context;

public class BiInitializer {
    public static final Object INSTANCE_LOCK = new Object();
    public static final Object INIT_LOCK = new Object();
    public static BiInitializer instance;

    public final Context context;

    public BiInitializer(Context context) {
        this.context = context;
    }
}
