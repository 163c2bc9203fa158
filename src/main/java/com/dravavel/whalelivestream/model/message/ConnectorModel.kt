/*
 * Serializable data holder for a connector's nullable ID and name.
 */
package com.dravavel.whalelivestream.model.message

import java.io.Serializable

data class ConnectorModel(
        var connectorID: String?,
        var connectorName: String?): Serializable
