/*
 * Abstract base implementing ApiClient and declaring no members of its own.
 */
package hms.support.base;

import hms.support.api.core.ApiClient;

public abstract class BaseClient implements ApiClient {
}
