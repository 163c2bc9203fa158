/*
 * Declares an empty abstract class with no fields, methods or behavior.
 */
package app.media;

public abstract class NoOpBase {

}
