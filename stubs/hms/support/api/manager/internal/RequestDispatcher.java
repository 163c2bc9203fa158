/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: runs queued calls on the dispatcher thread. A call needs HMS
 * Core, the service app on Huawei devices, which is not here: queued calls (message 4) are logged
 * and dropped, and their tasks never complete.
 */
package hms.support.api.manager.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import hms.support.api.kit.log.Logger;

public class RequestDispatcher {
    public static final Object LOCK = new Object();
    public static RequestDispatcher instance;

    public final AtomicInteger pendingCount = new AtomicInteger();
    public final Handler handler;

    public RequestDispatcher(Looper looper) {
        handler = new Handler(looper, message -> {
            if (message.what != 4) {
                return false;
            }
            pendingCount.decrementAndGet();
            Logger.error("HuaweiApiManager", "HMS Core is not available; call dropped");
            return true;
        });
    }
}
