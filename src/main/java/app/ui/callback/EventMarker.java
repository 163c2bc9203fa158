/*
 * Empty interface without methods, so implementing it adds only a type tag.
 */
package app.ui.callback;

public interface EventMarker {}
