/*
 * Bundles a search result and a channels response, both null by default.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

data class FollowingTabModel(
    var searchResultCover: SearchResultCover? = null,
    var channelResponse: ChannelsResponse? = null
) : Serializable
