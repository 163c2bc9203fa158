/*
 * Unchecked exception carrying only a message, with no cause or extra fields.
 */
package app.error;

public class ProcessingException extends RuntimeException {

    public ProcessingException(String message) {
        super(message);
    }

}
