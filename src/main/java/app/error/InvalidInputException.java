/*
 * Message-only exception that handlers catching IllegalArgumentException will also catch.
 */
package app.error;

public class InvalidInputException extends IllegalArgumentException {

    public InvalidInputException(String message) {
        super(message);
    }

}
