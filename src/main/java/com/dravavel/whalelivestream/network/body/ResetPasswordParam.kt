/*
 * Gson body with password, phoneno and verifyCode; unlike the other bodies here, it does not
 * implement Serializable.
 */
package com.dravavel.whalelivestream.network.body

import com.google.gson.annotations.SerializedName

data class ResetPasswordParam(@SerializedName("password") var password: String?, @SerializedName("phoneno") var phoneno: String?,
                              @SerializedName("verifyCode") var verifyCode: String?)
