package app.lifecycle.hook;

/**
 * Work handed to a DispatchRunnable (variant 6) to be run later on the thread that runs it.
 */
public interface LifecycleHook {
    void execute();
}
