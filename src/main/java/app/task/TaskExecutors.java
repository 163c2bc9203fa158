/*
 * Holds the main-thread executor and the CPU-based pool sizes used when building background thread
 * pools.
 */
package app.task;

import java.util.concurrent.Executor;

public final class TaskExecutors {
  public static final TaskExecutors INSTANCE = new TaskExecutors();
  public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
  /**
   * Example: with 4 processors the core size is 5 and the maximum is 2 * 4 + 1 = 9.
   */
  public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
  public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

  public final Executor executor;

  public TaskExecutors() {
      // Executor for work posted to the Android main thread.
      executor = new MainThreadExecutor(null);
  }

}
