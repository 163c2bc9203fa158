/*
 * Carries package name, product id and purchase token as Gson-serialized JSON fields.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * If quantity is left out, it is sent as "quantity":"1", a string rather than a number.
 */
data class InAppPurchaseBody(
        @SerializedName("packageName")
        var packageName: String?,
        @SerializedName("productId")
        var productId: String?,
        @SerializedName("purchaseToken")
        var purchaseToken: String?,
        @SerializedName("quantity")
        var quantity: String? = "1"
) : Serializable
