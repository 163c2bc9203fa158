/*
 * Holds a PK session's timing and mode settings, which Gson reads from camelCase JSON keys. Every
 * field is nullable, so any key missing from the payload stays null.
 */
package com.dravavel.whalelivestream.model.message

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Must stay Serializable because VjPkInfoModel, itself Serializable, holds one as its pkSetting
 * field.
 */
data class PkSetting(
    @field:SerializedName("countdownEndDuration")
    var countdownEndDuration: Int?,
    @field:SerializedName("countdownStartDuration")
    var countdownStartDuration: Int?,
    @field:SerializedName("currentPkRound")
    var currentPkRound: Int?,
    @field:SerializedName("pkDuration")
    var pkDuration: Int?,
    @field:SerializedName("pkDurationSetting")
    var pkDurationSetting: Int?,
    @field:SerializedName("pkModeSetting")
    var pkModeSetting: String?,
    @field:SerializedName("startDuration")
    var startDuration: Int?,
    @field:SerializedName("pkEnded")
    var pkEnded: Boolean?,
    @field:SerializedName("punishmentDuration")
    var punishmentDuration: Int?,
): Serializable
