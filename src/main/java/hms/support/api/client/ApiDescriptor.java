/*
 * Generic descriptor bound to an option type; the constructor stores nothing, not even the name.
 */
package hms.support.api.client;

public class ApiDescriptor<O extends ApiOption> {
    public ApiDescriptor(String name) {
    }
}
