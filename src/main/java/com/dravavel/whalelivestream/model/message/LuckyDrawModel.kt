/*
 * Holds a lucky draw's name and its item name, both nullable.
 */
package com.dravavel.whalelivestream.model.message

import java.io.Serializable

data class LuckyDrawModel(
    var itemName: String?,
    var luckyDrawName: String?
): Serializable
