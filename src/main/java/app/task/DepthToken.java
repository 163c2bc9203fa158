package app.task;

/**
 * Marker type of the DepthLimitedExecutor constructor's only parameter. It is never instantiated:
 * callers pass null, and the constructor ignores it.
 */
public final class DepthToken {
    private DepthToken() {
    }
}
