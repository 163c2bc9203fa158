/*
 * Opens InputActivity in reply mode for the message chosen in a message options sheet, then
 * dismisses the sheet. It leaves the existing draft untouched and passes it on with the channel,
 * room id, message list, the layout manager's saved state and the unread count.
 */
package app.chat.message

import android.view.View
import com.dravavel.whalelivestream.livestream.message.activity.InputActivity
import com.dravavel.whalelivestream.model.message.CustomMessageModel
import com.dravavel.whalelivestream.model.message.ReplyToModel
import com.dravavel.whalelivestream.widget.TopFadeEdgeRecyclerView
import com.whalemediamy.whalelive.livestream.R

internal class ReplyClickListener(private val owner: MessageOptionsSheet) : (View) -> Unit {

    override fun invoke(view: View) {
        val listener = owner.listener as MessageOptionsTarget
        val context = listener.outer.context
        if (context != null) {
            val recycler = listener.outer.findCachedView(R.id.recyclerView) as TopFadeEdgeRecyclerView
            val manager = recycler.layoutManager

            val draftMessage = listener.outer.draftMessage
            val channel = listener.outer.channel
            val chatRoomInfo = listener.outer.chatRoomInfo
            val roomId = chatRoomInfo?.roomId
            val messages = listener.outer.messageAdapter.items as ArrayList<CustomMessageModel?>
            val model = listener.model
            // With no selected model, both fields are null, but the reply target is still built
            // and passed.
            val replyTo = ReplyToModel(model?.whaleLiveID, model?.senderName)
            val state = manager?.onSaveInstanceState()
            val newMessageCount = listener.outer.newMessageCount

            InputActivity.Launcher.start(context, draftMessage, channel, roomId, messages, replyTo, state, newMessageCount)
        }
        owner.dismiss()
    }
}
