/*
 * Stand-in for the app's REST backend, which can't be had here: a small in-process server
 * (see BackendServer) that answers the app's endpoints from its own in-memory state.
 */
package backend;

/** A failed request: the HTTP status and the message the app shows (Transporter.message). */
final class ApiError extends RuntimeException {
    final int status;

    ApiError(int status, String message) {
        super(message);
        this.status = status;
    }
}
