/*
 * Holds one live-stream record that Gson decodes from JSON, with each property bound to its JSON
 * key by @SerializedName.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so a key missing from the JSON stays null. Unlike
 * the cover classes, it does not extend Transporter.
 */
data class LiveRecordData (

  @SerializedName("amount"        ) var amount        : Double?,
  @SerializedName("cid"           ) var cid           : String?,
  @SerializedName("desc"          ) var desc          : String?,
  @SerializedName("duration"      ) var duration      : Long?,
  @SerializedName("end"           ) var end           : Date?,
  @SerializedName("maxAudience"   ) var maxAudience   : Int?,
  @SerializedName("start"         ) var start         : Date?,
  @SerializedName("status"        ) var status        : String?,
  @SerializedName("totalAudience" ) var totalAudience : Int?,
  @SerializedName("trxDatetime"   ) var trxDatetime   : Date?

):Serializable
