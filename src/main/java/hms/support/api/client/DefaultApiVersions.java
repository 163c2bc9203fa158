/*
 * Singleton subclass of ApiVersions that inherits the static VERSIONS map; referencing INSTANCE
 * loads the class and fills that map.
 */
package hms.support.api.client;

public final class DefaultApiVersions extends ApiVersions {
    public static final DefaultApiVersions INSTANCE = new DefaultApiVersions();
}
