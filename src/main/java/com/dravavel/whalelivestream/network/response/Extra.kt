/*
 * Holds the province list read from the JSON key province, or null when that key is absent.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class Extra(@SerializedName("province")
                 var province: ArrayList<Province>?) : Serializable
