/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package app.error;

public class FailureException extends RuntimeException {

    public FailureException(String message) {
        super(message);
    }

}
