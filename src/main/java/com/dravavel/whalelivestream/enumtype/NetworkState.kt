/*
 * Models a screen's loading or result state: each status without a message is one shared instance,
 * and each failure is built per call with an optional message.
 */
package com.dravavel.whalelivestream.enumtype

data class NetworkState private constructor(val status: Status, val msg: String? = null) {
    companion object {
        val LOADED = NetworkState(Status.LOADED)
        val LOADING = NetworkState(Status.LOADING)
        val EMPTY = NetworkState(Status.EMPTY)
        val INIT = NetworkState(Status.INIT)
        val SUCCESS = NetworkState(Status.SUCCESS)
        fun error(msg: String?) = NetworkState(Status.FAILED, msg)
    }
}
