package app.ui.callback;

/**
 * Single-method interface, so it can be implemented as a lambda.
 */
public interface StringCallback {
    /**
     * Receives a result.
     *
     * @param result the result
     */
    void onResult(String result);
}
