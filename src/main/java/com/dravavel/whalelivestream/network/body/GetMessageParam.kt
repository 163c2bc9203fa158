/*
 * Holds page and pageSize for a request body.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetMessageParam(
    @SerializedName("page") var page:Int?,
    @SerializedName("pageSize") var pageSize:Int?
):Serializable {
    /**
     * Lets callers create it with both fields null and set them later.
     */
    constructor() : this(null, null)
}
