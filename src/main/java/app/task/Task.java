package app.task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Represents the result of an asynchronous operation.
 *
 */
public class Task<TResult> {

    /**
     * Used by continueWith. It runs continuations inline up to a depth limit, then on the
     * background pool.
     */
    public static final Executor SERIAL_EXECUTOR;

    public static Task<?> NULL_RESULT;
    public static Task<Boolean> TRUE_RESULT;
    public static Task<Boolean> FALSE_RESULT;

    /**
     * These fields are read and written under lock. completed changes once, from false to true.
     */
    public boolean completed;
    public boolean cancelled;
    public TResult result;
    public Exception error;
    public boolean errorObserved;

    public final Object lock = new Object();

    /**
     * Pending continuations. Set to null once they have run, so adds happen only while the task is
     * incomplete.
     */
    public List<Continuation<TResult, Void>> continuations = new ArrayList<>();

    static {
        // Reading the executor holders makes sure they are initialised.
        ThreadPools pools = ThreadPools.INSTANCE;
        ExecutorService background = pools.executorService;
        SERIAL_EXECUTOR = pools.serialExecutor;
        Executor uiThread = TaskExecutors.INSTANCE.executor;
        NULL_RESULT = new Task<>(null);
        TRUE_RESULT = new Task<>(Boolean.TRUE);
        FALSE_RESULT = new Task<>(Boolean.FALSE);
        new Task<>(true);
    }

    /**
     * Creates a completed task with the given value.
     */
    public Task(TResult result) {
        // Completes the task before anything can be added, so there are no continuations to run.
        trySetResult(result);
    }

    /**
     * Creates a task with the specified completion state.
     */
    public Task(boolean cancelled) {
        // true gives a cancelled task; false gives a completed task with a null result.
        if (cancelled) {
            trySetCancelled();
        } else {
            trySetResult(null);
        }
    }

    /**
     * Creates an incomplete {@code Task}.
     */
    public Task() {
    }

    /**
     * Creates a faulted task indicating failure with the given exception
     * @param error The exception to be added to the Task.
     */
    public static <TResult> Task<TResult> forError(Exception error) {
        Task<TResult> task = new Task<>();
        boolean set;
        // The task is new and unshared, so the check always passes and the exception below is
        // never thrown here.
        synchronized (task.lock) {
            set = false;
            if (!task.completed) {
                task.completed = true;
                task.error = error;
                task.errorObserved = false;
                task.lock.notifyAll();
                // Continuations are scheduled while the lock is still held.
                task.runContinuations();
                set = true;
            }
        }
        if (!set) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
        return task;
    }

    /**
     * Schedules a {@code Callable} to run and returns a {@code Task} that will be resolved
     * with its result.
     */
    public static <TResult> Task<TResult> callAsync(Callable<TResult> callable,
                                                     Executor executor) {
        final TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();

        final Runnable runnable = new CallableRunnable<>(tcs, callable);

        try {
            executor.execute(runnable);
        } catch (Exception e) {
            // A scheduling failure faults the returned task instead of propagating to the caller.
            tcs.setError(new ExecutorException(e));
        }

        return tcs.task;
    }

    /**
     * Returns {@code true} if the task has been faulted.
     */
    public boolean isFaulted() {
        synchronized (lock) {
            // Reading the error through getError marks it as observed.
            return getError() != null;
        }
    }

    /**
     * Gets the error for a failed task.
     */
    public Exception getError() {
        synchronized (lock) {
            if (error != null) {
                errorObserved = true;
            }
            return error;
        }
    }

    /**
     * Adds a continuation that will be scheduled using the serial executor, returning a new task
     * that completes after the continuation has finished running.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            Continuation<TResult, TContinuationResult> continuation) {
        final Executor executor = SERIAL_EXECUTOR;
        boolean completed;
        final TaskCompletionSource<TContinuationResult> tcs =
                new TaskCompletionSource<>();

        // The check and the add happen under one lock, so a completion in between cannot skip this
        // continuation.
        synchronized (lock) {
            completed = this.completed;
            if (!completed) {
                continuations.add(new ContinuationRunner<>(this, tcs, continuation, executor));
            }
        }
        // Already complete: the continuation is scheduled directly, outside the lock.
        if (completed) {
            try {
                executor.execute(new ContinuationRunnable<>(tcs, continuation, this));
            } catch (Exception e) {
                tcs.setError(new ExecutorException(e));
            }
        }
        return tcs.task;
    }

    /**
     * Sets the cancelled flag on the {@code Task} if the {@code Task} hasn't already been completed.
     */
    public boolean trySetCancelled() {
        synchronized (lock) {
            // Only the first completion takes effect. Later calls return false and change nothing.
            if (completed) {
                return false;
            }
            completed = true;
            cancelled = true;
            // Wakes threads waiting on lock for completion.
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    /**
     * Sets the result on the {@code Task} if the {@code Task} hasn't already been completed.
     */
    public boolean trySetResult(TResult result) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.result = result;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    /**
     * Runs all of the continuations. This should only be called once the task has completed.
     */
    public final void runContinuations() {
        synchronized (lock) {
            // Runs in insertion order. A throwing continuation stops the rest, and the list is not
            // cleared.
            for (Continuation<TResult, Void> continuation : continuations) {
                try {
                    continuation.continueWith(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // A second call would throw NullPointerException on the null list.
            continuations = null;
        }
    }

}
