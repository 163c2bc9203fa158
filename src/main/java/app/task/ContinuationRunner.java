/*
 * Stands in a task's pending-continuation list and, when invoked, hands the real continuation to
 * its executor inside a ContinuationRunnable. An executor that rejects the work fails the
 * downstream task with an ExecutorException.
 */
package app.task;

import java.util.concurrent.Executor;

/**
 * Implements the raw interface so it fits a list typed for continuations returning Void.
 */
public class ContinuationRunner<TTaskResult, TContinuationResult> implements Continuation {

    public final TaskCompletionSource tcs;
    public final Continuation<TTaskResult, TContinuationResult> continuation;
    public final Executor executor;

    @Override
    public Object continueWith(Task task) {

        final TaskCompletionSource tcs = this.tcs;
        final Continuation<TTaskResult, TContinuationResult> continuation = this.continuation;
        final Executor executor = this.executor;
        try {
            // Only dispatches; the continuation's own result reaches tcs from the runnable, and
            // this method always returns null.
            executor.execute(new ContinuationRunnable<>(tcs, continuation, task));
        } catch (Exception e) {
            // A rejecting executor still resolves the downstream task, so waiters are not left
            // pending.
            tcs.setError(new ExecutorException(e));
        }
        return null;
    }

    public ContinuationRunner(Task<TTaskResult> task, TaskCompletionSource tcs,
            Continuation<TTaskResult, TContinuationResult> continuation, Executor executor) {
        this.tcs = tcs;
        this.continuation = continuation;
        this.executor = executor;
    }
}
