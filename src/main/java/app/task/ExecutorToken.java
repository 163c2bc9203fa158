package app.task;

/**
 * Marker type of the MainThreadExecutor constructor's only parameter. It is never instantiated:
 * callers pass null, and the constructor ignores it.
 */
public final class ExecutorToken {
    private ExecutorToken() {
    }
}
