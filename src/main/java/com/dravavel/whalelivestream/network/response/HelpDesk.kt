/*
 * Holds one support ticket and its reply thread, each reply parsed as a ReplyMessage, with every
 * field nullable.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * createTicketDate is parsed into a java.util.Date, so the JSON text must match the date format of
 * the Gson instance in use, or parsing throws.
 */
data class HelpDesk(
	@SerializedName("createTicketDate") var createTicketDate: Date?,
	@SerializedName("maxUploadAllow") var maxUploadAllow: Int?,
	@SerializedName("notifyUser") var notifyUser: Boolean?,
	@SerializedName("replyMessages") var replyMessages: List<ReplyMessage>?,
	@SerializedName("status") var status: String?,
	@SerializedName("subject") var subject: String?,
	@SerializedName("ticketId") var ticketId: String?,
	@SerializedName("ticketNo") var ticketNo: String?,
	@SerializedName("ticketType") var ticketType: String?
) : Serializable
