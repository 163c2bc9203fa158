/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package app.ui.callback;

public interface MarkerCallback { }
