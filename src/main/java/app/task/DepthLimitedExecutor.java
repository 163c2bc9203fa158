package app.task;

import java.util.concurrent.Executor;

/*
 This Executor attempts to avoid stack overflow by limiting the
  recursion depth of methods scheduled through the executor.
  If the method call is nested deeper than {@link DepthLimitedExecutor#MAX_DEPTH}
  the runnable is handed to the background executor instead.
 */
public class DepthLimitedExecutor implements Executor {

    /**
     * The 16th nested call on one thread is handed to the background pool.
     */
    private static final int MAX_DEPTH = 15;

    public ThreadLocal<Integer> depth = new ThreadLocal<Integer>();

    public DepthLimitedExecutor(DepthToken token) {
    }

    @Override
    public void execute(Runnable runnable) {
        // The count is per thread and counts nested execute calls; an absent value means depth 0.
        Integer current = depth.get();
        int incremented = (current == null ? 0 : current) + 1;
        depth.set(incremented);
        try {
            if (incremented <= MAX_DEPTH) {
                runnable.run();
            } else {
                ThreadPools.INSTANCE.executorService.execute(runnable);
            }
        } finally {
            // This runs even if the runnable throws, so every increment is matched by a decrement.
            decrementDepth();
        }
    }

    public final int decrementDepth() {
        Integer current = depth.get();
        int value = (current == null ? 0 : current) - 1;
        // At zero the thread-local is removed rather than left holding 0.
        if (value == 0) {
            depth.remove();
        } else {
            depth.set(value);
        }
        return value;
    }
}
