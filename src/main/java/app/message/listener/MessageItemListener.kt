package app.message.listener

import app.ui.callback.ItemClickCallback
import com.dravavel.whalelivestream.livestream.message.activity.InputActivity
import com.dravavel.whalelivestream.model.message.CustomMessageModel

/**
 * Row taps on the input screen's message list. A tap or a long press quotes the message's sender.
 */
class MessageItemListener(private val activity: InputActivity) : ItemClickCallback<CustomMessageModel> {

    override fun onItemClick(item: CustomMessageModel?, position: Int) {
        activity.replyToMessage(item)
    }

    override fun onItemLongClick(item: CustomMessageModel?, position: Int) {
        activity.replyToMessage(item)
    }
}
