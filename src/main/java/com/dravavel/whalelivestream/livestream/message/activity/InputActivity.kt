/*
 * A text input screen for a chat room. start() passes the channel, room id, draft text, reply
 * target and list scroll state as intent extras, and hands the existing messages over through the
 * companion's pendingMessages list. onCreate restores these into the message list and the input
 * field. It then registers NIM chat-room and custom-notification observers, which append incoming
 * room messages and close the screen on a mute aimed at this room. Sending posts a SEND_MESSAGE
 * event and appends a local copy of the message to the list. On destroy the current draft is
 * posted back on the event bus and both observers are unregistered.
 */
package com.dravavel.whalelivestream.livestream.message.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravavel.whalelivestream.enumtype.EventBusAction
import com.dravavel.whalelivestream.enumtype.MessageType
import com.dravavel.whalelivestream.enumtype.NotificationType
import com.dravavel.whalelivestream.model.message.ConnectorCover
import com.dravavel.whalelivestream.model.message.CustomMessageModel
import com.dravavel.whalelivestream.model.message.CustomNotificationModel
import com.dravavel.whalelivestream.model.message.LuckyDrawModel
import com.dravavel.whalelivestream.model.message.ReplyToModel
import com.dravavel.whalelivestream.network.response.Channel
import com.dravavel.whalelivestream.network.response.Gift
import com.dravavel.whalelivestream.network.response.LuckyDrawMsg
import com.dravavel.whalelivestream.network.response.TopUpMsg
import com.dravavel.whalelivestream.widget.LegionFansBadgeView
import com.dravavel.whalelivestream.widget.NestedScrollableHost
import com.dravavel.whalelivestream.widget.TopFadeEdgeRecyclerView
import com.google.gson.Gson
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.CustomNotification
import app.live.ui.DialogHelper
import app.event.EventMessage
import app.input.listener.MessageAdapter
import app.message.listener.InputLayoutListener
import app.message.listener.MessageItemListener
import com.streaming.app.helper.ScreenUtils
import app.media.UserSession
import app.ui.callback.AppUtils
import com.whalemediamy.whalelive.livestream.R
import org.greenrobot.eventbus.Subscribe

class InputActivity: DialogHelper() {

    private var channel: Channel? = null
    private var roomId: String? = null
    /**
     * Set from the intent extra or by replyToMessage, and read by the send handler at click time.
     */
    private var replyTo: ReplyToModel? = null
    /**
     * Mirrors the input field through the TextWatcher, so it holds the current draft that
     * onDestroy posts out.
     */
    private var lastInputText: String = ""
    /**
     * Layout-manager state from the caller's list, restored into this list so it opens at the same
     * scroll position.
     */
    private var listPosition: Parcelable? = null
    /**
     * Incoming messages that arrived while the list was not scrolled to its end; reset to 0 once
     * the last item is visible.
     */
    private var unreadCount = 0
    private var savedScrollIndex = 0
    private var selectedIndex = -1

    private var cursorIndex = -1

    override fun getLayoutId(): Int
        = R.layout.activity_input

    override fun isToolbarEnabled(): Boolean
        = false

    override fun getToolbarTitle(): String
        = ""

    companion object Launcher {
        /**
         * Shared by all instances: start fills it and onCreate copies it into the adapter. It is
         * not emptied after the copy, so it keeps the last handed-over list until the next start.
         */
        var pendingMessages = ArrayList<CustomMessageModel?>()

        /**
         * context must be an Activity, because the launch goes through a cast. The message list
         * travels through pendingMessages rather than the intent; every other argument becomes an
         * extra whose key onCreate reads back.
         */
        fun start(
            context: Context,
            lastInputText: String,
            channel: Channel?,
            roomId: String?,
            messageList:ArrayList<CustomMessageModel?>?,
            replyTo: ReplyToModel? = null,
            listPosition: Parcelable? = null,
            unreadCount: Int = 0
        ){ // Clear old pending messages first
            pendingMessages.clear()
            if (messageList != null) {
                // A null messageList leaves pendingMessages empty, so onCreate skips the restore
                // block.
                pendingMessages.addAll(messageList)
            }
            val intent =Intent(context, InputActivity::class.java).apply {
                putExtra(
                    "INTENT_OBJECT",
                    channel
                )
                putExtra(
                    "INTENT_ID",
                    roomId
                )
                putExtra(
                    "INTENT_REPLY_TO_OBJECT",
                    replyTo
                )
                putExtra(
                    "INTENT_LAST_INPUT_TEXT",
                    lastInputText
                )
                putExtra(
                    "INTENT_POSITION",
                    listPosition
                )
                putExtra(
                    "INTENT_UNREAD_COUNT",
                    unreadCount
                )
            }
            (context as Activity).startActivity(intent)
        }
    }

    /**
     * Created on first use. The send handler and the chat-room observer both append to its items
     * directly and then refresh the whole list.
     */
    private val adapter: MessageAdapter by lazy { MessageAdapter(MessageItemListener(this)) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are read back with safe casts or defaults, so a missing or mismatched extra
        // becomes null, an empty draft or 0 instead of throwing.
        channel = intent.getSerializableExtra("INTENT_OBJECT") as? Channel
        roomId = intent.getStringExtra("INTENT_ID")
        replyTo = intent.getSerializableExtra("INTENT_REPLY_TO_OBJECT") as? ReplyToModel
        lastInputText = intent.getStringExtra("INTENT_LAST_INPUT_TEXT") ?: ""
        listPosition = intent.getParcelableExtra("INTENT_POSITION")
        unreadCount = intent.getIntExtra("INTENT_UNREAD_COUNT", 0)

        // Without a channel there is no room to filter by or send to. The screen shows an error
        // and closes before any listener or observer is set up.
        if (channel == null){
            showMessage(com.whalemediamy.whalelive.R.string.multi_usage_error)
            closeActivity()
            return
        }

        // With a reply target, the hint quotes the member and the saved draft is not put back.
        // Otherwise the caller's draft is restored into the field.
        if (replyTo != null){
            findViewById<EditText>(R.id.inputMessage)
                .hint = getString(com.whalemediamy.whalelive.R.string.quote_with_param,replyTo?.memberName)
        }else{
            findViewById<EditText>(R.id.inputMessage)
                .hint = getString(com.whalemediamy.whalelive.R.string.add_comment)
            findViewById<EditText>(R.id.inputMessage)
                .setText(lastInputText)
        }

        // The badge shows only when both its URL and its name are non-blank; missing either hides
        // the whole badge layout.
        findViewById<ConstraintLayout>(R.id.fansBadgeLayout).visibility =
            if (channel?.audienceFansBadgeUrl.isNullOrBlank() ||
                channel?.audienceFansBadgeName.isNullOrBlank()) {
                View.GONE
            } else {
                findViewById<LegionFansBadgeView>(R.id.fanBadgeView).apply {
                    setIcon(channel?.audienceFansBadgeUrl)
                    setText(channel?.audienceFansBadgeName)
                    setTextColor(channel?.audienceFansBadgeTextColor)
                    setTextSize(10F)
                }
                View.VISIBLE
            }

        AppUtils.setOnThrottledClickListener(
            findViewById<TextView>(R.id.sendBtn)
        ){
            // Blank input, including text made only of spaces, sends nothing.
            if(!findViewById<EditText>(R.id.inputMessage)
                        .text.toString().isBlank()
                ){

                // The room id comes from the channel, not from the INTENT_ID extra. The local
                // replyTo captures the field's value at click time.
                val id = channel?.roomId
                val type = MessageType.TEXT
                val content = findViewById<EditText>(R.id.inputMessage).text.toString()
                val replyTo = replyTo

                val intent = Intent().apply {
                    putExtra("INTENT_ID", id)
                    putExtra("INTENT_TYPE", type)

                    if (!content.isBlank()) {
                        putExtra("INTENT_CONTENT", content)
                    }

                    if (replyTo != null) {
                        putExtra("INTENT_REPLY_TO_OBJECT", replyTo)
                    }
                }

                // Delivery is left to whatever subscribes to SEND_MESSAGE; this screen only posts
                // the intent carrying id, type, content and the optional reply target.
                AppUtils.postEvent(
                    EventMessage(
                        EventBusAction.SEND_MESSAGE,
                        intent
                    )
                )

                val userCover = UserSession.getUserCover()

                val nameCover = UserSession.getProfileCover()
                val avatarCover = UserSession.getProfileCover()
                val idCover = UserSession.getProfileCover()

                // A local copy of the outgoing message, built from session and channel data, so
                // the sender sees it in this list at once.
                val result = CustomMessageModel(
                    type = type.value,
                    senderID = userCover?.notifAccId,
                    senderName = nameCover?.username,
                    senderAvatarURL = avatarCover?.profilePicture,
                    whaleLiveID = idCover?.memberId
                )

                result.content = findViewById<EditText>(R.id.inputMessage).text.toString()
                result.levelURL = channel?.levelUrl
                result.fansBadgeName = channel?.audienceFansBadgeName
                result.fansBadgeTextColor = channel?.audienceFansBadgeTextColor
                result.fansBadgeURL = channel?.audienceFansBadgeUrl
                this.replyTo?.let {
                    result.replyTo = it
                }

                // Chat Messages Profile ROLE Icon
                result.fanRoleURL = channel?.fanRoleUrl

                adapter.items.add(result)
                adapter.notifyDataSetChanged()
                // Clearing the field also runs the TextWatcher, so lastInputText becomes empty and
                // onDestroy later posts an empty draft.
                findViewById<EditText>(R.id.inputMessage).text.clear()
                // Scrolls to the new last index; for example, 12 items lead to position 11.
                findViewById<TopFadeEdgeRecyclerView>(R.id.recyclerView).scrollToPosition(adapter.items.size - 1)
            }
        }

        findViewById<TopFadeEdgeRecyclerView>(R.id.recyclerView).apply {

            // Items run top to bottom with the newest at the end, which matches the append order
            // used by every handler here.
            val lm = androidx.recyclerview.widget.LinearLayoutManager(context).apply {
                setStackFromEnd(false)
                setReverseLayout(false)
            }
            layoutManager = lm
            adapter = this@InputActivity.adapter

            addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: androidx.recyclerview.widget.RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    val layoutManager = recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
                    val last = layoutManager.findLastVisibleItemPosition()

                    // The alert clears once the last item is visible: with 10 items, a last
                    // visible position of 9 meets 10 - 1 and hides it.
                    if (last >= this@InputActivity.adapter.items.size - 1) {
                        this@InputActivity.findViewById<TextView>(R.id.newMessageAlert)?.visibility =
                            View.GONE
                        unreadCount = 0
                    }
                }
            })
        }

        // Handed-over messages are added before the scroll state is restored, so the saved
        // position refers to rows that exist. The caller's unread count is shown only in this
        // case.
        if (pendingMessages.isNotEmpty()) {
            adapter.items.addAll(pendingMessages)
            adapter.notifyDataSetChanged()
            findViewById<TopFadeEdgeRecyclerView>(R.id.recyclerView)
                .layoutManager?.onRestoreInstanceState(listPosition)

            findViewById<TextView>(R.id.newMessageAlert)
            .visibility =
                if (unreadCount > 0) {
                    findViewById<TextView>(R.id.newMessageAlert).text =
                        getString(com.whalemediamy.whalelive.R.string.new_message_with_param, unreadCount.toString())
                    View.VISIBLE
                } else View.GONE
        }

        findViewById<EditText>(R.id.inputMessage)
            .addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

           override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Every edit copies the text here, including the setText of a restored draft and
                // the clear after sending.
                lastInputText = s?.toString() ?: ""
            }

           override fun afterTextChanged(s: Editable?) {
            }

        })

        // The IME send action reuses the send button's click handler. Returning true for every
        // action marks it as handled, so the keyboard's default action does not run.
        findViewById<EditText>(R.id.inputMessage)
            .setOnEditorActionListener{ _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND){
                if(!findViewById<EditText>(R.id.inputMessage).text.toString().isBlank()){
                  findViewById<TextView>(R.id.sendBtn)
                      .performClick()
                }
            }
            return@setOnEditorActionListener true
        }

        // A tap on the hidden area hides the keyboard and closes without a transition.
        findViewById<View>(R.id.hiddenView)
            .setOnClickListener {
            AppUtils.hideKeyboard(this)
            closeActivity()
        }

        // Matched by registerObservers(false) in onDestroy.
        registerObservers(true)
        findViewById<ConstraintLayout>(R.id.rootView)
            .viewTreeObserver.addOnGlobalLayoutListener(InputLayoutListener(this))

        findViewById<EditText>(R.id.inputMessage).requestFocus()

        // Queued on the view's message queue, so the HIDE_MESSAGE_LIST event goes out after the
        // current onCreate work rather than during it.
        findViewById<TopFadeEdgeRecyclerView>(R.id.recyclerView)
            .post(HideMessageListRunnable.instance)

        // Get screen dimensions
        val notchHeight =
            if (ScreenUtils.hasNotch(this)) ScreenUtils.notchHeight(resources)
                    else 0

        val statusBarHeight = ScreenUtils.statusBarHeight(resources)
        val screenHeight = ScreenUtils.screenHeight(resources)
        // Set the height of the scrollable message host
        val recyclerViewHeight = screenHeight + notchHeight + statusBarHeight

        // Two ninths of the summed height, with integer division first: 1800 + 0 + 72 gives 1872,
        // 1872 / 9 = 208 and 208 * 2 = 416 pixels.
        findViewById<NestedScrollableHost>(R.id.nestedScrollableHost)
            .layoutParams
            .height = recyclerViewHeight / 9 * 2
    }

    /**
     * Property initializers run during construction, so this observer exists before onCreate
     * registers it. Messages from other rooms and attachments that are not CustomMessageModel are
     * skipped. Types outside the listed set fall through the when and change nothing.
     */
    private val chatRoomMessageObserver = Observer<List<ChatRoomMessage?>?> { messages ->
        if (!messages.isNullOrEmpty()) {
            for (message in messages) {

                if (message?.sessionId != channel?.roomId) {
                    continue
                }

                val customMessageModel = message?.attachment as? CustomMessageModel

                if (customMessageModel != null) {

                    when (customMessageModel.type) {
                        MessageType.TEXT.value,
                        MessageType.JOIN_ROOM.value,
                        MessageType.VIDEO_LINK_WITH.value,
                        MessageType.AUDIO_LINK_WITH.value,
                        MessageType.DISCONNECT_LINK_WITH.value,
                        MessageType.GIFT_MESSAGE.value,
                        MessageType.TOP_UP_MESSAGE.value,
                        MessageType.LUCKY_DRAW.value,
                        MessageType.NEW_JOIN_FAN_ANNOUNCEMENT.value -> {

                            customMessageModel.entryMessageCode = channel?.defaultEntryMsgCode
                            // The size before adding lets the code below tell whether this message
                            // produced any row.
                            val sizeBefore = adapter.items.size

                            // A gift is added only if its content parses into a Gift; a parse
                            // failure drops the message.
                            if (customMessageModel.type == MessageType.GIFT_MESSAGE.value) {
                                try {
                                    val gift = Gson()
                                        .fromJson(
                                            customMessageModel.content,
                                            Gift::class.java
                                        )
                                    customMessageModel.gift = gift
                                    adapter.items.add(customMessageModel)
                                } catch (e: Exception) {
                                    e.message
                                }
                            } else if (customMessageModel.type == MessageType.TOP_UP_MESSAGE.value) {

                                try {
                                    val model = Gson()
                                        .fromJson(
                                            customMessageModel.content,
                                            TopUpMsg::class.java
                                        )
                                    val array =
                                        model?.let {
                                            AppUtils.getTopUpMessageArray(
                                                it
                                            )
                                        }

                                    // Each element becomes its own row carrying the original
                                    // sender fields and entry code. A top-up whose array holds 3
                                    // strings adds 3 rows, and the original model itself is not
                                    // added.
                                    array?.let {
                                        for (i in 0 until it.length()) {
                                            val custMsg = CustomMessageModel(
                                                type = customMessageModel.type,
                                                senderID = customMessageModel.senderID,
                                                senderName = customMessageModel.senderName,
                                                senderAvatarURL = customMessageModel.senderAvatarURL,
                                                whaleLiveID = customMessageModel.whaleLiveID
                                            )
                                            custMsg.entryMessageCode =
                                                customMessageModel.entryMessageCode

                                            custMsg.topUpMsg = it.getString(i)

                                            adapter.items.add(custMsg)
                                        }
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.message
                                }
                            } else if (customMessageModel.type == MessageType.LUCKY_DRAW.value) {
                                try {
                                    customMessageModel.content

                                    val model = Gson()
                                        .fromJson(
                                            customMessageModel.content,
                                            LuckyDrawMsg::class.java
                                        )
                                    // A lucky draw is added only when AppUtils returns a model; a
                                    // null model or a failed parse drops the message.
                                    val luckyDrawModel: LuckyDrawModel? = model?.let {
                                        AppUtils.getLuckyDrawModel(
                                            it
                                        )
                                    }
                                    luckyDrawModel?.let {
                                        customMessageModel.luckyDrawModel = it
                                        adapter.items.add(customMessageModel)
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.message
                                }
                            } else {
                                // The remaining listed types are added whether or not the content
                                // parses. connectorCover is filled in only when parsing succeeds.
                                try {
                                    customMessageModel.connectorCover = Gson().fromJson(
                                        customMessageModel.content,
                                        ConnectorCover::class.java
                                    )
                                } catch (_: java.lang.Exception) {
                                }

                                adapter.items.add(customMessageModel)
                            }

                            adapter.notifyDataSetChanged()

                            val position = (findViewById<TopFadeEdgeRecyclerView>(R.id.recyclerView)
                                .layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                            // A reader who sees the item just before the newest still counts as
                            // being at the end: with 11 items, a last visible position of 9 passes
                            // the size - 2 check and scrolls to 10.
                            if (position >= adapter.items.size - 2) {
                                findViewById<TopFadeEdgeRecyclerView>(R.id.recyclerView)
                                    .scrollToPosition(adapter.items.size - 1)
                                findViewById<TextView>(R.id.newMessageAlert)
                                    .visibility = View.GONE
                                unreadCount = 0
                            } else if (adapter.items.size > sizeBefore) {
                                findViewById<TextView>(R.id.newMessageAlert).visibility = View.VISIBLE
                                unreadCount++
                                findViewById<TextView>(R.id.newMessageAlert)
                                    .text = getString(
                                    com.whalemediamy.whalelive.R.string.new_message_with_param,
                                    unreadCount.toString())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only notifications without a push payload and with non-blank content are read. runCatching
     * turns content that fails to parse as CustomNotificationModel into null, which is ignored.
     */
    private val customNotificationObserver = Observer<CustomNotification> {

        val customNotification: CustomNotification? = it

        if (customNotification != null) {
            val whaleID: String? = customNotification.fromAccount
        }

        if (customNotification != null) {

            if (customNotification.pushPayload == null) {
                var content = customNotification.content
                val nullOrBlank = if (customNotification.content != null && !customNotification.content.isBlank()) {
                    false
                } else {
                    true
                }

                if (!nullOrBlank) {
                    val model = runCatching {
                        Gson().fromJson(
                            content,
                            CustomNotificationModel::class.java
                        )
                    }.getOrNull()

                    // The match is against the roomId extra, not channel.roomId. A mute closes
                    // with finish alone, without the overridePendingTransition call that
                    // closeActivity makes.
                    if (model != null && model.roomID == roomId) {
                        when (model.type) {
                            NotificationType.USER_ACTION_MUTE.value -> {
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    fun onEvent(eventMessage: EventMessage){
        // The event action at ordinal 50 closes this screen
        if (eventMessage.type.ordinal == 50) {
            closeActivity()
        }
    }

    /**
     * The same flag registers or unregisters both NIM observers, so the single call with false in
     * onDestroy undoes the call with true in onCreate.
     */
    private fun registerObservers(register: Boolean){
       NIMClient.getService(ChatRoomServiceObserver::class.java)
           .observeReceiveMessage(
               chatRoomMessageObserver,
               register
           )

        NIMClient.getService(MsgServiceObserve::class.java)
            .observeCustomNotification(
                customNotificationObserver,
                register
            )
    }

    /**
     * Quotes the sender of a tapped message: the hint names the member, and every message sent
     * from then on carries the reply target. A message without a sender id changes nothing.
     */
    fun replyToMessage(model: CustomMessageModel?) {
        val memberId = model?.whaleLiveID ?: return
        replyTo = ReplyToModel(memberId, model.senderName)
        findViewById<EditText>(R.id.inputMessage).hint =
            getString(com.whalemediamy.whalelive.R.string.quote_with_param, model.senderName)
    }

   /**
    * overridePendingTransition(0, 0) right after finish removes the closing animation.
    */
   private fun closeActivity(){
       finish()
       overridePendingTransition(0, 0)
   }

    override fun onDestroy() {
        // The draft is posted before the observers are unregistered; after a send it is empty.
        AppUtils.postEvent(
            EventMessage(
                EventBusAction.UPDATE_LAST_INPUT_TEXT,
                lastInputText
            )
        )
        registerObservers(false)
        super.onDestroy()
    }
}
