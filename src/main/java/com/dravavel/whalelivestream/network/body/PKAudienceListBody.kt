/*
 * Gson body holding only a nullable channelId, written under that same key.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PKAudienceListBody(@SerializedName("channelId") var channelId:String?):Serializable
