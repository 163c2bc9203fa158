/*
 * Wraps an exception thrown by an executor while scheduling work, keeping it as the cause.
 */
package app.task;

public class ExecutorException extends RuntimeException {

    public ExecutorException(Exception e) {
        super("An exception was thrown by an Executor", e);
    }
}
