/*
 * Runs one continuation against a finished task and resolves a completion source with the
 * continuation's return value. A thrown CancellationException becomes cancellation of the source's
 * task, and any other exception becomes its error.
 */
package app.task;

import java.util.concurrent.CancellationException;

/**
 * Runs the continuation on the given task and resolves the {@link TaskCompletionSource}
 * with its result, cancellation or error.
 */
public final class ContinuationRunnable<TTaskResult, TContinuationResult> 
        implements Runnable {

    public final TaskCompletionSource tcs;
    public final Task<TTaskResult> task;
    public final Continuation<TTaskResult, TContinuationResult> continuation;

    public ContinuationRunnable(TaskCompletionSource tcs,
                                Continuation<TTaskResult, TContinuationResult> continuation,final Task<TTaskResult> task) {

        this.tcs = tcs;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            // The continuation receives the antecedent task itself, so it reads that task's
            // result, error or cancelled flag.
            TContinuationResult result = continuation.continueWith(task);
            tcs.setResult(result);
        } catch (CancellationException e) {
            tcs.cancel();
        } catch (Exception e) {
            tcs.setError(e);
        }
    }
}
