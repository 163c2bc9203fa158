/*
 * Data holder pairing a nullable index with two flags, both false by default, marking an empty
 * title or an empty ID.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable

data class MissionErrorParam(var index:Int?=null,
                             var isTitleEmpty:Boolean=false,
                             var isIDEmpty:Boolean=false): Serializable
