/*
 * Checked exception wrapping an ApiStatus, with the status also kept in a public field.
 */
package hms.support.api.manager;

import hms.support.api.kit.entity.core.ApiStatus;

public class ApiException extends Exception {
    public final ApiStatus error;

    public ApiException(ApiStatus status) {
        // A null statusMessage becomes empty, so code 404 with no message gives the text "404: ".
        super(status.statusCode + ": " + (status.statusMessage == null ? "" : status.statusMessage));
        this.error = status;
    }
}
