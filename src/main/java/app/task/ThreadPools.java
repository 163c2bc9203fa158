/*
 * Builds the shared background executor and the serial executor used for task continuations. On a
 * runtime whose name does not mention Android, a cached thread pool is used. On Android, a pool
 * sized from TaskExecutors is used. The serial executor is a DepthLimitedExecutor.
 */
package app.task;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {
    public static final ThreadPools INSTANCE = new ThreadPools();
    public final ExecutorService executorService;
    public final Executor serialExecutor;

    public ThreadPools() {
        ExecutorService service = null;
        String runtime = System.getProperty("java.runtime.name");
        // A missing runtime name property also selects the cached pool.
        if ((runtime == null) || !runtime.toLowerCase(Locale.US).contains("android")) {
            service = Executors.newCachedThreadPool();
        } else {
            ThreadPoolExecutor executor = new ThreadPoolExecutor(
                    TaskExecutors.CORE_POOL_SIZE, TaskExecutors.MAX_POOL_SIZE, 1L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            // Lets even core threads exit after one idle second, so an idle pool holds no threads.
            executor.allowCoreThreadTimeOut(true);
            service = executor;
        }
        executorService = service;

        Executors.newSingleThreadScheduledExecutor();
        // Continuations scheduled on it run directly on the calling thread up to its depth limit.
        serialExecutor = new DepthLimitedExecutor(null);
    }
}
