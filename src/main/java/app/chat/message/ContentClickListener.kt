/*
 * Handles a tap on a message options sheet entry. It copies the selected message's text into the
 * chat screen's draft, then opens InputActivity with that draft, the channel, room id, message
 * list, saved layout state and unread count. The sheet is dismissed whether or not the activity
 * starts.
 */
package app.chat.message

import android.view.View
import com.dravavel.whalelivestream.livestream.message.activity.InputActivity
import com.dravavel.whalelivestream.model.message.CustomMessageModel
import com.dravavel.whalelivestream.widget.TopFadeEdgeRecyclerView
import com.whalemediamy.whalelive.livestream.R

internal class ContentClickListener(private val owner: MessageOptionsSheet) : (View) -> Unit {

    override fun invoke(view: View) {
        val listener = owner.listener as MessageOptionsTarget
        val content = listener.model?.content ?: ""
        // This is set before the context check, so the draft changes even when nothing launches. A
        // null model or content gives an empty draft.
        listener.outer.draftMessage = content
        val context = listener.outer.context
        if (context != null) {
            val manager = (listener.outer.findCachedView(R.id.recyclerView) as TopFadeEdgeRecyclerView).layoutManager

            val draftMessage = listener.outer.draftMessage
            val channel = listener.outer.channel
            val chatRoomInfo = listener.outer.chatRoomInfo
            val roomId = chatRoomInfo?.roomId
            val messages = listener.outer.messageAdapter.items as ArrayList<CustomMessageModel?>
            val state = manager?.onSaveInstanceState()
            val newMessageCount = listener.outer.newMessageCount

            InputActivity.Launcher.start(context, draftMessage, channel, roomId, messages, listPosition = state, unreadCount = newMessageCount)
        }
        owner.dismiss()
    }
}
