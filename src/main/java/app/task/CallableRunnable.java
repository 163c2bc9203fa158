/*
 * Bridges a Callable to a TaskCompletionSource, resolving its task with the returned value, a
 * cancellation, or the thrown exception.
 */
package app.task;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public final class CallableRunnable<TResult> implements Runnable {

    public final Callable<TResult> callable;
    public final TaskCompletionSource tcs;

    public CallableRunnable(TaskCompletionSource tcs, Callable<TResult>  callable) {
        this.tcs = tcs;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            tcs.setResult(callable.call());
        } catch (CancellationException e) {
            tcs.cancel();
        } catch (Exception e) {
            tcs.setError(e);
        }
    }
}
