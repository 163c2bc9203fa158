/*
 * Generic interface with one type parameter and no methods to implement.
 */
package app.ui.callback;

public interface TypedCallbackTertiary<T> { }
