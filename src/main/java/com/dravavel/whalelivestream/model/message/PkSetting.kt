package com.dravavel.whalelivestream.model.message

import java.io.Serializable
import l2.i.c.h0.b

/**
 * Every property is nullable, so a missing value is null, not zero or false. Callers must not
 * assume pkEnded is false or durations are 0.
 */
data class PkSetting(
    @field:b("countdownEndDuration")
    var countdownEndDuration: Int?,
    @field:b("countdownStartDuration")
    var countdownStartDuration: Int?,
    @field:b("currentPkRound")
    var currentPkRound: Int?,
    @field:b("pkDuration")
    var pkDuration: Int?,
    @field:b("pkDurationSetting")
    var pkDurationSetting: Int?,
    @field:b("pkModeSetting")
    var pkModeSetting: String?,
    @field:b("startDuration")
    var startDuration: Int?,
    @field:b("pkEnded")
    var pkEnded: Boolean?,
    @field:b("punishmentDuration")
    var punishmentDuration: Int?,
): Serializable
