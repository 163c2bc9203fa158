/*
 * Holds a one-entry static int array that is reachable only through the class name.
 */
package app.ui.common;

public abstract class ApiCodes {
    public static final int[] CODES = {2113994754};
}
