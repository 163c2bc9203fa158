/*
 * Abstract type combining Android's ServiceConnection callbacks with the ApiClient contract,
 * adding no members.
 */
package hms.support.api.client;

import android.content.ServiceConnection;

import hms.support.api.core.ApiClient;

public abstract class ConnectionBase implements ServiceConnection, ApiClient {
}
