/*
 * Opens InputActivity in reply mode aimed at the member shown in a profile bottom sheet, then
 * dismisses the sheet. It reads the chat screen's draft, channel, room id, message list, saved
 * layout state and unread count through the sheet's ListenerStub owner and passes them on
 * unchanged.
 */
package app.gift.sheet

import android.view.View
import app.chat.message.ListenerStub
import com.dravavel.whalelivestream.livestream.message.activity.InputActivity
import com.dravavel.whalelivestream.model.message.CustomMessageModel
import com.dravavel.whalelivestream.model.message.ReplyToModel
import com.dravavel.whalelivestream.network.response.ViewProfileCover
import com.dravavel.whalelivestream.widget.TopFadeEdgeRecyclerView
import com.whalemediamy.whalelive.livestream.R

internal class ReplyClickListener(private val view: ProfileBottomSheet) : (View) -> Unit {

    override fun invoke(v: View) {
        val listener = view.listener as ListenerStub
        val data: ViewProfileCover? = view.profileCover
        val context = listener.owner.context
        if (context != null) {
            val recycler = listener.owner.findCachedView(R.id.recyclerView) as TopFadeEdgeRecyclerView
            val manager = recycler.layoutManager

            val draftMessage = listener.owner.draftMessage
            val channel = listener.owner.channel
            val chatRoomInfo = listener.owner.chatRoomInfo
            val roomId = chatRoomInfo?.roomId
            val messages = listener.owner.messageAdapter.items as ArrayList<CustomMessageModel?>
            // The reply target is the profile's memberId and profileName. Both are null when no
            // profile cover is loaded, and the activity still starts.
            val replyTo = ReplyToModel(data?.memberId, data?.profileName)
            val state = manager?.onSaveInstanceState()
            val newMessageCount = listener.owner.newMessageCount

            InputActivity.Launcher.start(context, draftMessage, channel, roomId, messages, replyTo, state, newMessageCount)
        }
        view.dismiss()
    }
}
