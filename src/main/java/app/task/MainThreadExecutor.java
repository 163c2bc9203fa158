/*
 * Runs submitted work on the Android main thread.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

    public MainThreadExecutor(ExecutorToken token) {
    }

    @Override
    public void execute(Runnable runnable) {
        // Always posts to the main looper's queue, so even a call from the main thread runs the
        // work later, never inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
