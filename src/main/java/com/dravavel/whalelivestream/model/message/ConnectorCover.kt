/*
 * Pairs a host and a connector, each a nullable ConnectorModel, in one Serializable holder.
 */
package com.dravavel.whalelivestream.model.message

import java.io.Serializable

data class ConnectorCover (
        var host : ConnectorModel?,
        var connector : ConnectorModel?
): Serializable
