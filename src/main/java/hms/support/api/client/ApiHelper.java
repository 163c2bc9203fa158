/*
 * Abstract base class that declares no members of its own.
 */
package hms.support.api.client;

public abstract class ApiHelper {
}
