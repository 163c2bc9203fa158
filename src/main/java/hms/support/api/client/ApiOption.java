/*
 * Marker interface with no methods, used as the upper bound for option type parameters.
 */
package hms.support.api.client;

public interface ApiOption {
}
