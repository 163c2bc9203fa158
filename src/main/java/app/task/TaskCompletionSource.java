package app.task;

/**
 * Producer side of a task. Each setter completes it once and throws if it is already complete.
 */
public class TaskCompletionSource<TResult> {

    public final Task<TResult> task;

    /**
     * Creates a new unresolved Task.
     */
    public TaskCompletionSource() {
        task = new Task<>();
    }

    /**
     * Completes the task by setting its result.
     *
     * @throws IllegalStateException if the task is already completed or cancelled.
     */
    public void setResult(TResult result) {
        // trySetResult returns false if the task was already completed, cancelled or faulted.
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    /**
     * Completes the task by setting its error.
     *
     * @throws IllegalStateException if the task is already completed or cancelled.
     */
    public void setError(Exception error) {
        Task<TResult> task = this.task;
        boolean set;
        // These are the same steps as Task.forError: set the error, clear the observed flag, wake
        // waiters, and run continuations under the lock.
        synchronized (task.lock) {
            set = false;
            if (!task.completed) {
                task.completed = true;
                task.error = error;
                task.errorObserved = false;
                task.lock.notifyAll();
                task.runContinuations();
                set = true;
            }
        }
        // Thrown only after the lock has been released.
        if (!set) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    /**
     * Completes the task by cancelling it.
     *
     * @throws IllegalStateException if the task is already completed or cancelled.
     */
    public void cancel() {
        if (!task.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }
}
