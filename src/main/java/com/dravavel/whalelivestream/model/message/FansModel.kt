/*
 * Serializable holder for a fan badge's nullable ID and name.
 */
package com.dravavel.whalelivestream.model.message

import java.io.Serializable

data class FansModel (var fansBadgeId: String?,
                 var fansBadgeName: String?) : Serializable
