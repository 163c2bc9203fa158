/*
 * Pairs an FAQ category with the URL of its file.
 */
package com.dravavel.whalelivestream.network.response

data class FaqObject(
   var category: String?,
   var freqAskQuesFileUrl: String?
) : java.io.Serializable
