/*
 * Runs one live stream for a viewer: it connects through a countdown timer, the Agora RTC engine
 * in the audience role and an init request, and it drives the connecting overlay through
 * setPlayerStatus. Watch time goes out as one START and one END report per connection. NIM custom
 * notifications, chat room messages and EventBus events feed the co-host link window, PK views,
 * gifts and the end of a live. The engine, renderer and camera sit in the static LocalVideoHelper
 * and are shared by every page of the pager, so teardown checks
 * LivePlayerViewPagerActivity.currentFragment first. The expected order is onCreate (read
 * channel), then onViewCreated (status, then startConnecting unless private), then onFinish
 * (engine and init), then leaveRoom and teardown.
 */
package app.gift.sheet

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer as LiveDataObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.EventMessage
import app.follows.adapter.HomeAdapter
import app.image.ImageLoader
import app.leaderboard.contribution.PkAudienceDialogFragment
import app.live.ui.LiveListFragment
import app.media.GridSideSpacingDecoration
import app.media.UserSession
import app.network.api.ProfileApi
import app.network.api.LiveStreamApi
import app.beauty.agora.LocalVideoHelper
import app.ui.callback.AppUtils
import app.ui.callback.MarkerCallbackTertiary
import com.dravavel.whalelivestream.MyApplication
import com.dravavel.whalelivestream.enumtype.AgoraViewType
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.EventBusAction
import com.dravavel.whalelivestream.enumtype.LiveConnectMode
import com.dravavel.whalelivestream.enumtype.LiveStreamPlayerStatus
import com.dravavel.whalelivestream.enumtype.MessageType
import com.dravavel.whalelivestream.enumtype.NotificationType
import com.dravavel.whalelivestream.enumtype.TrackWatchingTimeAction
import com.dravavel.whalelivestream.livestream.audience.activity.LivePlayerViewPagerActivity
import com.dravavel.whalelivestream.livestream.service.LiveStreamPlayerService
import com.dravavel.whalelivestream.livestream.widget.AgoraLiveStreamViewV2
import com.dravavel.whalelivestream.model.livestream.PkAudienceModel
import com.dravavel.whalelivestream.network.websocket.receive.PkModelData
import com.dravavel.whalelivestream.model.message.CustomMessageModel
import com.dravavel.whalelivestream.model.message.CustomNotificationModel
import com.dravavel.whalelivestream.model.message.ReplyToModel
import app.notify.NotificationSender
import com.dravavel.whalelivestream.model.message.VjPkInfoModel
import com.dravavel.whalelivestream.network.body.ChannelListParam
import com.dravavel.whalelivestream.network.body.TrackWatchingTimeBody
import com.dravavel.whalelivestream.network.body.VerifyPrivacyCodeBody
import com.dravavel.whalelivestream.network.response.Channel
import com.dravavel.whalelivestream.network.response.ChannelsResponse
import com.dravavel.whalelivestream.network.response.Gift
import com.dravavel.whalelivestream.network.response.ProfileCover
import com.dravavel.whalelivestream.network.response.SendGiftCover
import com.dravavel.whalelivestream.network.response.VJConnectCover
import com.dravavel.whalelivestream.network.response.VJConnectInfo
import com.dravavel.whalelivestream.network.websocket.WebSocket
import com.dravavel.whalelivestream.network.websocket.receive.BroadCaster
import com.dravavel.whalelivestream.widget.CustomScrollView
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.gson.Gson
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.whalemediamy.whalelive.livestream.R
import com.whalemediamy.whalelive.R as MainR
import com.whalemediamy.whalelive.R as FrameworkR
import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoEncoderConfiguration
import kotlin.jvm.internal.Ref
import livestream.chatroom.LiveRoomViewModel
import livestream.repository.EnterChannelError
import livestream.repository.EnterChannelSuccess
import livestream.repository.PrivacyCodeError
import livestream.repository.PrivacyCodeSuccess
import livestream.repository.SuggestedChannelsError
import livestream.repository.SuggestedChannelsSuccess
import livestream.repository.TrackWatchingError
import livestream.repository.TrackWatchingSuccess
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class LivePlayerFragment : LiveListFragment(){

    /**
     * Static helpers reached from Java through JvmStatic; each takes the fragment explicitly and
     * works on its views and fields.
     */
    companion object {
        /**
         * Passed as the bitrate argument of the VideoEncoderConfiguration built in onFinish.
         */
        const val DEFAULT_FLAG: Int = 0

        /**
         * setPlayerStatus in the form Java callers use for its default: bit 2 of mask leaves the
         * error message out, as a call without one does.
         */
        @JvmStatic
        fun setPlayerStatusDefault(fragment: LivePlayerFragment, status: LiveStreamPlayerStatus, errMsg: String?, mask: Int) {
            // Example: mask 3 has bit 2 set, so errMsg is dropped; mask 1 does not, so errMsg is
            // passed on to setPlayerStatus.
            fragment.setPlayerStatus(status, if (mask and 2 != 0) null else errMsg)
        }
        /**
         * Asks the room creator for a co-host link. When camera, microphone and audio-settings
         * permissions are all granted, it posts a PUSH_MIC notice, which onEvent's
         * SEND_NOTIFICATION branch hands to NotificationSender. When any permission is missing, it
         * asks EasyPermissions for all three and does not send the request.
         */
        @JvmStatic
        fun requestLinkPermissions(fragment: LivePlayerFragment, isVideo: Boolean) {
            val perms: Array<String> = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
            )

            if (EasyPermissions.hasPermissions(fragment.requireContext(), *perms)) {
                // Null while the viewer is in no chat room; the extra then carries null.
                val toAccount = fragment.chatRoomInfo?.creator
                val notiType = NotificationType.PUSH_MIC

                val intent = Intent()
                intent.putExtra("INTENT_TYPE", notiType)
                intent.putExtra("INTENT_TO_ACCOUNT", toAccount)
                // INTENT_IS_VIDEO is only added for video, so an audio request arrives without the
                // extra at all.
                if (isVideo) {
                    intent.putExtra("INTENT_IS_VIDEO", isVideo)
                }
                AppUtils.postEvent(
                    EventMessage(
                        EventBusAction.SEND_NOTIFICATION,
                        intent
                    )
                )
            }
            else {
                fragment.apply {
                    val rationale = getString(MainR.string.request_permission_live_stream)
                    // 2001 is the request code that EasyPermissions reports back to this fragment
                    // with the grant result.
                    val request = PermissionRequest.Builder(this, 2001, *perms)
                        .setRationale(rationale)
                        .build()
                    EasyPermissions.requestPermissions(request)
                }
            }
        }

        /**
         * Sizes the viewer's own link window (120x150 dp for video, 90x120 dp for audio), then
         * fills it on the first show only. With ROTATION_0 it sets up the local camera preview,
         * close button, avatar and name. Any other rotation except ROTATION_90 sets up a remote
         * view and hides the close button. ROTATION_90 only resizes. customNotificationObserver
         * calls it with ROTATION_0 when the host agrees.
         */
        @JvmStatic
        fun updateVideoLinkLayout(fragment: LivePlayerFragment, orientation: Int, isVideoMode: Boolean) {
            // The non-null assertion throws while the fragment has no view or the layout lacks the
            // window, so call this only while the view exists.
            val videoLinkLayout = fragment.findCachedView(R.id.videoLinkLayout)!!
            val linkLayoutParam = videoLinkLayout.layoutParams as RelativeLayout.LayoutParams
            if (isVideoMode) {
                linkLayoutParam.width = AppUtils.dpToPxApp(120)
                linkLayoutParam.height = AppUtils.dpToPxApp(150)
            } else {
                linkLayoutParam.width = AppUtils.dpToPxApp(90)
                linkLayoutParam.height = AppUtils.dpToPxApp(120)
            }
            videoLinkLayout.layoutParams = linkLayoutParam
            if (orientation != Surface.ROTATION_90 && fragment.findCachedView(R.id.videoLinkLayout) != null) {
                if (isVideoMode) {
                    videoLinkLayout.findViewById<FrameLayout>(R.id.connectorSurfaceView).visibility = View.VISIBLE
                }

                // The setup below runs only while the window is hidden; stopVideoLink hides it
                // again, so each new link repeats the setup.
                if (videoLinkLayout.visibility != View.VISIBLE) {
                    videoLinkLayout.visibility = View.VISIBLE
                    videoLinkLayout.findViewById<FrameLayout>(R.id.connectorSurfaceView).visibility =
                        if (isVideoMode) View.VISIBLE else View.GONE

                    val json = AppUtils.getStringPref(
                        MyApplication.getInstance(),
                        "KEY_PROFILE_COVER"
                    )

                    // The profile is parsed from the KEY_PROFILE_COVER preference only when
                    // UserSession has no cached copy. An empty preference gives null, so the
                    // avatar shows its placeholder and the name is null.
                    val profile: ProfileCover? = if (TextUtils.isEmpty(json)) {
                        null
                    } else {
                        if (UserSession.cachedProfile == null) {
                            UserSession.cachedProfile = Gson().fromJson(json, ProfileCover::class.java)
                        }
                        UserSession.cachedProfile
                    }

                    val closeBtn = videoLinkLayout.findViewById<RelativeLayout>(R.id.videoLinkCloseBtn)
                    // ROTATION_0 is the viewer's own publishing case; its close button ends the
                    // whole live through exitLive.
                    if (orientation == Surface.ROTATION_0) {
                        LocalVideoHelper.setupLocalView(
                            videoLinkLayout.findViewById<FrameLayout>(R.id.connectorSurfaceView),
                            fragment.context,
                            isVideoMode
                        )
                        AppUtils.setOnThrottledClickListener(
                            videoLinkLayout.findViewById<RelativeLayout>(R.id.videoLinkCloseBtn)
                        ) { fragment.exitLive() }

                        ImageLoader(fragment.context).apply {
                            options.fileUrl = profile?.profilePicture
                            options.circle = true
                            options.placeholderResId = MainR.mipmap.placeholder_user
                            options.view = videoLinkLayout.findViewById<SimpleDraweeView>(R.id.videoLinkAvatar)
                        }.load()
                        videoLinkLayout.findViewById<TextView>(R.id.videoLinkUserName)?.text = profile?.username
                        closeBtn.visibility = View.VISIBLE
                        // Returning here keeps the remote-view branch below from also running.
                        return
                    }

                    // For other rotations the preview container shows a remote view set up with
                    // the given orientation, and the viewer gets no close button.
                    with(LocalVideoHelper) {
                        videoLinkLayout.findViewById<FrameLayout>(R.id.connectorSurfaceView).setUpRemoteView(
                        orientation
                    ) }
                    closeBtn.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Map from view id to view, filled lazily by findCachedView. It is cleared in onDestroyView
     * and clearViewCache so that a new view hierarchy never returns views from an old one.
     */
    private var viewCache5: HashMap<Int, View?>? = null

    @JvmField
    var channel: Channel? = null
    @JvmField
    var chatRoomInfo: ChatRoomInfo? = null
    /**
     * Created once by startConnecting and reused; cancel followed by start restarts the countdown.
     * onDestroy and resetWithVjInfo cancel it to stop a pending connect.
     */
    var connectTimer: CountDownTimer? = null
    /**
     * Kept so that repeated SHOW_GIFT events reuse one sheet. reconnectLive drops it on a full
     * reconnect so the next sheet gets the new memberId.
     */
    var giftFragment: GiftFragment? = null
    val viewModel: LiveRoomViewModel by lazy {
        ViewModelProvider(this).get(LiveRoomViewModel::class.java)
    }

    /**
     * Link request state: UPDATED_CONNECT_LIVE_LINK events set it, ConnectLinkFragment receives it
     * when opened so it can show a pending request, and stopVideoLink resets it.
     */
    private var isRequesting: Boolean = false
    private var pendingNotification: CustomNotificationModel? = null
    /**
     * Holds the last CONNECT_AGREE notification for the current room.
     */
    private var acceptedConnection: CustomNotificationModel? = null
    @JvmField var trendingAdapter: HomeAdapter? = null

    /**
     * Sent only with END reports and handed to the player service.
     */
    @JvmField var refNo: String = ""
    /**
     * Last watch-time action recorded. trackWatchingTime uses it to drop a repeated action and an
     * END that has no start. onViewCreated and onFinish reset it to NONE for a new connection.
     */
    @JvmField var watchingAction: TrackWatchingTimeAction = TrackWatchingTimeAction.NONE
    /**
     * Status shown by the overlay. Once it is LIVE_END, setPlayerStatus ignores every later status
     * until the field is assigned directly, as onViewCreated does.
     */
    @JvmField var playerStatus: LiveStreamPlayerStatus = LiveStreamPlayerStatus.NONE
    /**
     * Start of watching in milliseconds; 0 means unknown, and an END report then counts from the
     * moment of the report.
     */
    @JvmField var watchStartTimestamp = 0L

    /**
     * With no view, it returns null without caching anything. Otherwise it looks the id up once
     * and stores the result; a null result is stored too but gets looked up again on the next
     * call.
     */
    override fun findCachedView(resId: Int): View? {
        if (viewCache5 == null) {
            viewCache5 = HashMap()
        }
        var v = viewCache5!!.get(resId)
        if (v == null) {
            val root = view ?: return null
            v = root.findViewById(resId)
            viewCache5!!.put(resId, v)
        }
        return v
    }

    /**
     * A missing or wrongly typed INTENT_OBJECT leaves channel null, and most methods then return
     * early or send null ids.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            channel = it.getSerializable("INTENT_OBJECT") as? Channel
        }
    }

    /**
     * The engine in LocalVideoHelper is static and shared by every page. It is therefore torn down
     * only when this fragment is the current page or no page is current, so destroying a
     * neighbouring page does not stop the stream being watched. The order is: release the
     * renderer, stop the camera, leave the channel, destroy the engine, then null the reference so
     * later calls on rtcEngine do nothing.
     */
    override fun onDestroy() {
        viewModel.disposables.clear()
        connectTimer?.cancel()
        val current = LivePlayerViewPagerActivity.currentFragment
        if (current == null || current == this) {
            LocalVideoHelper.faceUnityRenderer?.release()
            LocalVideoHelper.faceUnityRenderer = null
            LocalVideoHelper.cameraManager?.stopCapture()
            LocalVideoHelper.rtcEngine?.leaveChannel()
            RtcEngine.destroy()
            LocalVideoHelper.rtcEngine = null
        }
        // stopVideoLink needs chatRoomInfo to address its disconnect notice and leaveRoom clears
        // it, so this order lets the notice go out.
        stopVideoLink()
        leaveRoom()

        super.onDestroy()
    }

    /**
     * The link window is stopped while its views still exist, since stopVideoLink returns early
     * without a view. The cache is cleared after super so that a new view is looked up fresh.
     */
    override fun onDestroyView() {
        stopVideoLink()
        super.onDestroyView()
        viewCache5?.clear()
    }

    /**
     * The password field is cleared on every PRIVATE_ROOM call, even a repeated one. The method
     * then drops a repeat of the current status or any change away from LIVE_END, resets the
     * overlay's optional widgets, shows the widgets for the new status, and fills in host details
     * if the overlay stays visible. Example: CONNECTING then START hides the overlay and reports
     * START; a second START is ignored.
     */
    fun setPlayerStatus(status: LiveStreamPlayerStatus, errMsg: String? = null) {
        if (status == LiveStreamPlayerStatus.PRIVATE_ROOM) {
            findCachedView(R.id.connectingLayout)?.let {
                it.findViewById<EditText>(R.id.password)?.text?.clear()
            }
        }
        if (playerStatus == status || playerStatus == LiveStreamPlayerStatus.LIVE_END) {
            return
        }

        // The status is recorded even when there is no view, so a later call with the same status
        // will not draw it.
        playerStatus = status
        view?.findViewById<FrameLayout>(R.id.connectingLayout)?.let { layout ->
            layout.findViewById<CustomScrollView>(FrameworkR.id.scrollView).setEnableScrolling(false)
            layout.findViewById<RecyclerView>(R.id.topTrendingVJList).visibility = View.GONE
            layout.findViewById<Group>(R.id.passwordGroup).visibility = View.GONE
            layout.findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
            layout.findViewById<TextView>(R.id.desc).visibility = View.GONE
            layout.findViewById<AppCompatButton>(R.id.tryAgainBtn).visibility = View.GONE

            // ERROR, LIVE_END and NO_INTERNET tear down the engine the same way onDestroy does, so
            // a retry through startConnecting builds a new one.
            when (status) {
                LiveStreamPlayerStatus.CONNECTING -> {
                    layout.visibility = View.VISIBLE
                    layout.findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
                    layout.findViewById<TextView>(FrameworkR.id.title).text =
                        getString(MainR.string.connecting) + " ..."
                }
                LiveStreamPlayerStatus.START -> {
                    layout.visibility = View.GONE
                    trackWatchingTime(TrackWatchingTimeAction.START)
                }
                LiveStreamPlayerStatus.ERROR -> {
                    layout.visibility = View.VISIBLE
                    // Example: errMsg "timeout" gives a title like "Error (timeout)"; a blank
                    // errMsg gives the bare error title.
                    val title = if (errMsg.isNullOrBlank()) {
                        getString(MainR.string.error)
                    } else {
                        "${getString(MainR.string.error)} ($errMsg)"
                    }
                    LocalVideoHelper.faceUnityRenderer?.release()
                    LocalVideoHelper.faceUnityRenderer = null
                    LocalVideoHelper.cameraManager?.stopCapture()
                    LocalVideoHelper.rtcEngine?.leaveChannel()
                    RtcEngine.destroy()
                    LocalVideoHelper.rtcEngine = null

                    layout.findViewById<TextView>(R.id.desc).visibility = View.VISIBLE
                    layout.findViewById<AppCompatButton>(R.id.tryAgainBtn).visibility = View.VISIBLE
                    layout.findViewById<AppCompatButton>(R.id.tryAgainBtn).text =
                        getString(MainR.string.try_again)
                    layout.findViewById<TextView>(FrameworkR.id.title).text = title
                    layout.findViewById<TextView>(R.id.desc).text =
                        getString(MainR.string.player_connection_error)
                    layout.findViewById<AppCompatButton>(R.id.tryAgainBtn).setOnClickListener {
                        startConnecting()
                    }
                }
                // Shows the password prompt and keeps the focused field above the keyboard by
                // panning the window. Submit sends verifyPrivacyCode with the channel id and the
                // typed code, and SoftInputObserver handles the result.
                LiveStreamPlayerStatus.PRIVATE_ROOM -> {
                    layout.visibility = View.VISIBLE

                    val window: Window? = activity?.window
                    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                    layout.findViewById<EditText>(R.id.password).text.clear()
                    layout.findViewById<EditText>(R.id.password).setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            AppUtils.hideKeyboard(this)
                        }
                        // Returning false leaves the done action unconsumed, so the editor's
                        // default handling still runs after the keyboard is hidden.
                        false
                    }

                    // Scrolling is enabled only while the keyboard is open
                    KeyboardVisibilityEvent.setEventListener(requireActivity(), PasswordScrollCallback(layout))

                    layout.findViewById<Group>(R.id.passwordGroup).visibility = View.VISIBLE
                    layout.findViewById<TextView>(FrameworkR.id.title).text =
                        getString(MainR.string.join_privacy_room)

                    layout.findViewById<AppCompatButton>(R.id.tryAgainBtn).apply {
                        visibility = View.VISIBLE
                        text = getString(MainR.string.submit)
                        setOnClickListener(object : Owner(this@LivePlayerFragment) {
                            override fun onClick(v: View?) {
                                val repository = viewModel.getRepository()
                                val body = VerifyPrivacyCodeBody(
                                    channel?.channelId,
                                    layout.findViewById<EditText>(R.id.password).text.toString()
                                )
                                // Each tap creates a new LiveData and a new observer bound to the
                                // view's lifecycle, so the observers go away with the view.
                                val result = MutableLiveData<Any>()
                                repository.connectionStatus.setValue(ConnectionStatus.DISPLAY_PROGRESS_BAR)
                                AppUtils.subscribeWithCallbacks(
                                    LiveStreamApi.Companion.INSTANCE.instance.verifyPrivacyCode(body),
                                    PrivacyCodeSuccess(repository, result),
                                    PrivacyCodeError(repository)
                                )
                                result.observe(viewLifecycleOwner, SoftInputObserver<Any>(this))
                            }
                        })
                    }
                }
                // The live has ended: tear down the engine, send END, close open dialogs, tell the
                // follow list which channel ended, and fetch page 1 of the channel list to suggest
                // other lives.
                LiveStreamPlayerStatus.LIVE_END -> {
                    layout.visibility = View.VISIBLE
                    LocalVideoHelper.faceUnityRenderer?.release()
                    LocalVideoHelper.faceUnityRenderer = null
                    LocalVideoHelper.cameraManager?.stopCapture()
                    LocalVideoHelper.rtcEngine?.leaveChannel()
                    RtcEngine.destroy()
                    LocalVideoHelper.rtcEngine = null
                    trackWatchingTime(TrackWatchingTimeAction.END)

                    AppUtils.hideKeyboard(this)
                    layout.findViewById<TextView>(FrameworkR.id.title).text =
                        getString(MainR.string.the_sessions_live_over)
                    AppUtils.postEvent(EventMessage(EventBusAction.CLOSE_ALL_DIALOG_FRAGMENT))

                    val intent = Intent().putExtra("INTENT_OBJECT", channel)
                    AppUtils.postEvent(EventMessage(EventBusAction.FOLLOW_LIVE_ENDED, intent))

                    val suggestedChannels = MutableLiveData<ChannelsResponse>()
                    AppUtils.subscribeWithCallbacks(
                        ProfileApi.Companion.instance.getChannelList(ChannelListParam(1)),
                        SuggestedChannelsSuccess(suggestedChannels),
                        SuggestedChannelsError
                    )
                    suggestedChannels.observe(viewLifecycleOwner, object :
                        TrendingListener(this@LivePlayerFragment) {
                        override fun onChanged(data: ChannelsResponse?) {
                            // Only an empty list returns here. A null response or null list goes
                            // on, but the filter chain below then yields null, so the grid stays
                            // hidden.
                            if (data?.channels?.isEmpty() == true) {
                                return
                            }
                            trendingAdapter = HomeAdapter(this@LivePlayerFragment, null, null)
                            layout.findViewById<RecyclerView>(R.id.topTrendingVJList)
                                ?.layoutManager = GridLayoutManager(activity, 2)
                            layout.findViewById<RecyclerView>(R.id.topTrendingVJList)
                                ?.adapter = trendingAdapter
                            layout.findViewById<RecyclerView>(R.id.topTrendingVJList)
                                .addItemDecoration(
                                    GridSideSpacingDecoration(AppUtils.dpToPxApp(5))
                                )
                            trendingAdapter?.setOnItemClickListener(ChannelPageSelectAction(this))
                            trendingAdapter?.items?.clear()
                            // The current channel is left out of the suggestions, and at most 4 of
                            // the rest are shown. Example: 6 channels including the current one
                            // leave 5, of which 4 are shown; 2 leave 2.
                            data?.channels?.filter {
                                it?.channelId != channel?.channelId
                            }?.let {
                                val takeInt = if (4 < it.size) {
                                    4
                                } else {
                                    it.size
                                }
                                it.take(takeInt)
                            }?.let {
                                trendingAdapter?.items?.addAll(it)
                                trendingAdapter?.notifyDataSetChanged()
                                layout.findViewById<RecyclerView>(R.id.topTrendingVJList).visibility =
                                    View.VISIBLE
                                // Scrolling is turned on only once suggestions are shown;
                                // setPlayerStatus turned it off at the start.
                                layout.findViewById<CustomScrollView>(FrameworkR.id.scrollView)
                                    .setEnableScrolling(true)
                            }
                        }
                    })
                }
                // Same teardown and END report as LIVE_END, but without suggestions, since there
                // is no connection.
                LiveStreamPlayerStatus.NO_INTERNET -> {
                    layout.visibility = View.VISIBLE
                    LocalVideoHelper.faceUnityRenderer?.release()
                    LocalVideoHelper.faceUnityRenderer = null
                    LocalVideoHelper.cameraManager?.stopCapture()
                    LocalVideoHelper.rtcEngine?.leaveChannel()
                    RtcEngine.destroy()
                    LocalVideoHelper.rtcEngine = null
                    trackWatchingTime(TrackWatchingTimeAction.END)

                    AppUtils.hideKeyboard(this)
                    layout.findViewById<TextView>(FrameworkR.id.title).text =
                        getString(MainR.string.internet_not_connection)
                    AppUtils.postEvent(EventMessage(EventBusAction.CLOSE_ALL_DIALOG_FRAGMENT))
                }
                else -> layout.visibility = View.GONE
            }

            // START and statuses handled by the else branch hide the overlay, so host details are
            // not filled in for them.
            if (layout.visibility == View.GONE) {
                return
            }
            // The background uses the cover and falls back to the avatar. Example: cover blank and
            // avatar set gives the avatar URL. With both blank, the background is left unchanged.
            if (!channel?.avatarUrl.isNullOrBlank() || !channel?.coverUrl.isNullOrBlank()) {
                val url = if (channel?.coverUrl.isNullOrBlank()) {
                    channel?.avatarUrl
                } else {
                    channel?.coverUrl
                }
                layout.findViewById<SimpleDraweeView>(R.id.avatarBg).setImageURI(url)
                (findCachedView(R.id.avatarBg) as SimpleDraweeView).setImageURI(url)

                // The blurred request (blur radius 30) is set after the plain URI and replaces it
                // on both avatarBg lookups.
                val imageRequest: ImageRequest =
                    ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setPostprocessor(
                        IterativeBoxBlurPostProcessor(30)).build()

                layout.findViewById<SimpleDraweeView>(R.id.avatarBg).setImageRequest(imageRequest)
                (findCachedView(R.id.avatarBg) as SimpleDraweeView).setImageRequest(imageRequest)
            }

            // Host avatar, drawn as a circle with a placeholder while loading or when the URL is
            // null.
            ImageLoader(context).apply {
                options.fileUrl = channel?.avatarUrl
                options.circle = true
                options.view = layout.findViewById<SimpleDraweeView>(R.id.hostAvatar)
                options.placeholderResId = MainR.mipmap.placeholder_user
            }.load()
            layout.findViewById<TextView>(R.id.hostName).text = channel?.profileName
            layout.findViewById<TextView>(R.id.hostId).text = getString(
                MainR.string.whalelive_id_value,
                channel?.whaleLiveId
            )
        }
    }

    /**
     * Clearing currentFragment first makes the later onDestroy see no current page, so it tears
     * down the shared engine. The link, the room and the WebSocket are all closed before the
     * activity finishes.
     */
    fun exitLive() {
        LivePlayerViewPagerActivity.currentFragment = null
        stopVideoLink()
        leaveRoom()
        WebSocket.close()

        activity?.finish()
    }

    /**
     * Does nothing without a view or with the window already hidden, so repeated calls from
     * onDestroyView, onDestroy and exitLive act only once. sendNoti false is used when the host
     * ended the link, so no notice is sent back. The viewer stays in the Agora channel, dropping
     * back to the audience role.
     */
    fun stopVideoLink(sendNoti: Boolean = true) {
        if(findCachedView(R.id.videoLinkLayout) == null) return
        if (findCachedView(R.id.videoLinkLayout)?.visibility == View.GONE) {
            return
        }
        isRequesting = false
        // The pending request is marked NONE in place, so an open link dialog holding the same
        // object sees it as finished.
        pendingNotification?.type = NotificationType.NONE.value
        if (sendNoti) {
            chatRoomInfo?.let { roomInfo ->
                val toAccount = roomInfo.creator
                val notiType = NotificationType.CONNECT_DISCONNECT
                // Whether the link was video is judged by whether the preview container is
                // visible; an audio link sends no INTENT_IS_VIDEO extra.
                val isVideoOn =
                    (findCachedView(R.id.videoLinkLayout)?.findViewById<FrameLayout>(R.id.connectorSurfaceView)?.visibility == View.VISIBLE)
                val intent = Intent()
                intent.putExtra("INTENT_TYPE", notiType)
                intent.putExtra("INTENT_TO_ACCOUNT", toAccount)
                if (isVideoOn) {
                    intent.putExtra("INTENT_IS_VIDEO", isVideoOn)
                }
                AppUtils.postEvent(
                    EventMessage(
                        EventBusAction.SEND_NOTIFICATION,
                        intent
                    )
                )
            }
        }
        // Removes the local preview so the next link sets up a fresh one.
        findCachedView(R.id.videoLinkLayout)?.findViewById<FrameLayout>(R.id.connectorSurfaceView)?.let {
            if (it.childCount == 0) {
                //do nothing
            } else {
                it.removeAllViews()
            }
        }
        // Back to the audience role with the local camera and renderer stopped, so the viewer
        // keeps watching without publishing.
        LocalVideoHelper.rtcEngine?.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
        LocalVideoHelper.faceUnityRenderer?.release()
        LocalVideoHelper.faceUnityRenderer = null
        LocalVideoHelper.cameraManager?.stopCapture()
        findCachedView(R.id.videoLinkLayout)?.visibility = View.GONE
    }

    /**
     * Stops the background player service and sends END, which is dropped if no START was
     * recorded. In the room, it leaves the NIM chat room, announces LEAVE_ROOM and clears
     * chatRoomInfo. The NIM observers are removed whether or not the viewer was in the room.
     */
    fun leaveRoom() {
        controlPlayerService(true)
        trackWatchingTime(TrackWatchingTimeAction.END)
        if (chatRoomInfo != null) {
            // A missing roomId is sent as an empty string.
            viewModel.leaveChatRoom(channel?.roomId ?: "")

            viewModel.sendCustomMessage(
                channel,
                MessageType.LEAVE_ROOM,
                null,
                null
            )
            chatRoomInfo = null
        }
        observeNotifications(false)
    }

    /**
     * Shows CONNECTING and restarts the countdown; the actual connecting happens in onFinish.
     * Cancelling the timer, as onDestroy and resetWithVjInfo do, therefore stops a connect before
     * it begins.
     */
    fun startConnecting() {
        setPlayerStatus(LiveStreamPlayerStatus.CONNECTING)
        connectTimer?.cancel()
        if (connectTimer == null) {
            connectTimer = object : LivePlayerLoader(this@LivePlayerFragment) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    // The view is gone, so there is nothing to connect for.
                    if (view == null) {
                        return
                    }
                    val current = LivePlayerViewPagerActivity.currentFragment
                    // Only the page the pager marks as current may create the shared engine.
                    if (current != null && current != this@LivePlayerFragment) {
                        return
                    }

                    WebSocket.create("default", channel?.channelId)
                    (findCachedView(R.id.agoraView) as AgoraLiveStreamViewV2).showMessages(
                        childFragmentManager,
                        channel
                    )
                    // Reset so that this connection can report its own START and END.
                    watchingAction = TrackWatchingTimeAction.NONE
                    watchStartTimestamp = 0

                    val rtcEvent = AgoraEventHandler(this@LivePlayerFragment)
                    // If engine creation throws, the exception is logged and the error state is
                    // shown; no enterChannel request goes out.
                    try {
                        // The event handler gets the fragment, so engine callbacks reach this
                        // page.
                        LocalVideoHelper.rtcEngine = RtcEngine.create(
                            MyApplication.getInstance(),
                            "YOUR_AGORA_APP_ID",
                            rtcEvent
                        )
                    } catch (ex: Exception) {
                        Log.e("LivePlayerFragment", Log.getStackTraceString(ex))
                        setPlayerStatus(LiveStreamPlayerStatus.ERROR)
                        return
                    }
                    // Live broadcasting profile in the audience role. Any local renderer or camera
                    // left from an earlier link is stopped before video and audio are turned on.
                    LocalVideoHelper.rtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
                    LocalVideoHelper.rtcEngine?.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
                    LocalVideoHelper.faceUnityRenderer?.release()
                    LocalVideoHelper.faceUnityRenderer = null
                    LocalVideoHelper.cameraManager?.stopCapture()
                    LocalVideoHelper.rtcEngine?.enableVideo()
                    LocalVideoHelper.rtcEngine?.enableAudio()
                    // 1280x720 at 30 fps, fixed portrait, used if the viewer later publishes
                    // through a link.
                    val videoConfig = VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_1280x720,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                        DEFAULT_FLAG,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                    )
                    // mirror mode disabled
                    videoConfig.mirrorMode = 2
                    // Balanced degradation trades frame rate against resolution when bandwidth
                    // drops.
                    videoConfig.degradationPrefer =
                        VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_BALANCED
                    LocalVideoHelper.rtcEngine?.setVideoEncoderConfiguration(videoConfig)

                    // Init request for the channel; a null id is sent as an empty string. The
                    // disposable is kept in viewModel.disposables, so onDestroy and
                    // resetWithVjInfo cancel it, and InitCoverObserver handles the result for as
                    // long as the view lives.
                    val repository = viewModel.getRepository()
                    val channelId = channel?.channelId ?: ""
                    val result = MutableLiveData<Any>()
                    repository.connectionStatus.setValue(ConnectionStatus.LOADING)
                    val disposable = AppUtils.subscribeWithCallbacks(
                        LiveStreamApi.Companion.INSTANCE.instance.getLiveStreamInit(channelId),
                        EnterChannelSuccess(repository, result),
                        EnterChannelError(repository, result)
                    )
                    viewModel.disposables.add(disposable)
                    result.observe(viewLifecycleOwner, InitCoverObserver<Any>(this))
                }
            }
        }
        connectTimer?.start()
    }

    /**
     * Switches this page to another VJ. It unregisters from EventBus (reconnectLive registers
     * again), tears down the engine, the pending connect, requests, the link and the room, clears
     * the Agora view and child fragments, copies vjConnectInfo into channel, and shows the prompt
     * or the connecting state. Does nothing if channel is null.
     */
    fun resetWithVjInfo(vjConnectInfo: VJConnectInfo?) {
        if (channel == null) {
            return
        }
        // Exceptions from EventBus are swallowed, so a failed unregister does not stop the reset.
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        } catch (e: Exception) {
        }
        AppUtils.hideKeyboard(this)
        WebSocket.close()
        LocalVideoHelper.faceUnityRenderer?.release()
        LocalVideoHelper.faceUnityRenderer = null
        LocalVideoHelper.cameraManager?.stopCapture()
        LocalVideoHelper.rtcEngine?.leaveChannel()
        RtcEngine.destroy()
        LocalVideoHelper.rtcEngine = null
        connectTimer?.cancel()
        viewModel.disposables.clear()
        stopVideoLink()
        leaveRoom()

        (findCachedView(R.id.agoraView) as AgoraLiveStreamViewV2).reset(
            childFragmentManager
        )
        // childFragmentManager throws when the fragment is not attached. commitAllowingStateLoss
        // lets the removal happen after the state has been saved.
        if (isAdded) {
            val transaction = childFragmentManager.beginTransaction()
            childFragmentManager.fragments.forEach { transaction.remove(it) }
            transaction.commitAllowingStateLoss()
        }
        chatRoomInfo = null
        // With null info, channel keeps its old fields and the same channel is connected again.
        if (vjConnectInfo != null) {
            channel?.channelId = vjConnectInfo.channelId
            channel?.avatarUrl = vjConnectInfo.avatarUrl
            channel?.coverUrl = vjConnectInfo.coverPhotoUrl
            channel?.whaleLiveId = vjConnectInfo.whaleliveId
            channel?.profileName = vjConnectInfo.profileName
        }
        setPlayerStatus(
            if (channel?.privateLive == true) LiveStreamPlayerStatus.PRIVATE_ROOM else LiveStreamPlayerStatus.CONNECTING,
        )
    }

    /**
     * Registers with EventBus and recreates the WebSocket. A private channel with no room joined
     * gets the password prompt instead. resetRoom true with a room still joined only recreates the
     * WebSocket; otherwise the Agora view is cleared and startConnecting runs. SWITCH_VJ calls it
     * with false after resetWithVjInfo, so a switch always connects fully.
     */
    fun reconnectLive(resetRoom: Boolean) {
        if (channel == null) {
            return
        }

        AppUtils.hideKeyboard(this)
        // Exceptions from registration are swallowed, as in resetWithVjInfo.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } catch (e: Exception) {
        }

        if (channel?.privateLive == true && chatRoomInfo == null) {
            setPlayerStatus(LiveStreamPlayerStatus.PRIVATE_ROOM)
            return
        } else {
            WebSocket.create("default", channel?.channelId)

            if (!resetRoom || chatRoomInfo == null) {
                // The next SHOW_GIFT builds a new sheet for the current memberId.
                giftFragment = null
                (findCachedView(R.id.agoraView) as AgoraLiveStreamViewV2).let {
                    // Empties the three VJ containers, stops the view's timer and hides the PK,
                    // detail, countdown and win/lose overlays. The non-null assertions throw if
                    // the Agora view lacks any of these.
                    it.currentType = AgoraViewType.NONE

                    (it.findCachedView(R.id.leftVJView) as FrameLayout?)?.let {
                        if (it.childCount == 0) {
                            //do nothing
                        } else {
                            it.removeAllViews()
                        }
                    }

                    (it.findCachedView(R.id.rightVJView) as FrameLayout?)?.let {
                        if (it.childCount == 0) {
                            //do nothing
                        } else {
                            it.removeAllViews()
                        }
                    }

                    (it.findCachedView(R.id.currentVJView) as FrameLayout?)?.let {
                        if (it.childCount == 0) {
                            //do nothing
                        } else {
                            it.removeAllViews()
                        }
                    }

                    it.timer?.cancel()

                    it.findCachedView(R.id.pkGroup)!!.visibility = View.GONE
                    it.findCachedView(R.id.leftRightGroup)!!.visibility = View.GONE
                    it.findCachedView(R.id.detailLayout)!!.visibility = View.GONE
                    it.findCachedView(R.id.countDownCover)!!.visibility = View.GONE
                    it.findCachedView(R.id.winLoseLayout)!!.visibility = View.GONE
                }

                startConnecting()
            }
        }
    }

    /**
     * Reports START or END to the server. A repeat of the recorded action is dropped, and so is an
     * END when nothing was started. END is recorded before the request goes out, so the END from
     * leaveRoom after LIVE_END is dropped. START is not recorded here.
     */
    private fun trackWatchingTime(action: TrackWatchingTimeAction) {
        if (action == watchingAction && action == TrackWatchingTimeAction.START) {
            return
        }
        if (action == watchingAction) {
            return
        }
        if (action == TrackWatchingTimeAction.END && watchingAction == TrackWatchingTimeAction.NONE) {
            return
        }
        if (action == TrackWatchingTimeAction.END) {
            watchingAction = action
        }
        var durationSecond = 0L
        // Duration in whole seconds with a 1-second floor. Example: start 10_000 and now 15_500
        // give 5500 ms, so 5 s; 800 ms gives 1 s; an unknown start counts from now, which is 0 ms,
        // so 1 s.
        if (action == TrackWatchingTimeAction.END) {
            val curTimestamp: Long = System.currentTimeMillis()
            if (watchStartTimestamp <= 0) {
                watchStartTimestamp = curTimestamp
            }
            val time = curTimestamp - watchStartTimestamp
            durationSecond = if (time <= 1000) {
                1L
            } else {
                time / 1000
            }
        }
        // The fourth field is always false, and refNo is sent only with END.
        val body = TrackWatchingTimeBody(
            action.value,
            channel?.channelId,
            java.lang.Long.valueOf(durationSecond),
            java.lang.Boolean.FALSE,
            if (action == TrackWatchingTimeAction.END) refNo else ""
        )
        // Without an activity no request goes out, although an END is still recorded. The observer
        // is bound to the activity, so it still receives the result of the END sent from
        // onDestroy.
        activity?.let {
            val repository = viewModel.getRepository()
            val result = MutableLiveData<Any>()
            repository.connectionStatus.setValue(ConnectionStatus.LOADING)
            AppUtils.subscribeWithCallbacks(
                LiveStreamApi.Companion.INSTANCE.instance.trackWatchingTime(body),
                TrackWatchingSuccess(repository, result),
                TrackWatchingError(repository, result)
            )
            // The duration is wrapped in a LongRef for the observer.
            result.observe(it, TrackWatchingTimeObserver<Any>(this, body, Ref.LongRef().apply { element = durationSecond }, action))
        }
    }

    /**
     * The page may get a new view, so playerStatus and watchingAction go back to NONE before the
     * first status, which keeps an old LIVE_END from blocking setPlayerStatus. A page that is not
     * current stops listening to EventBus. The current page connects at once unless the channel is
     * private, which waits for the password.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        observeConnectionStatus(viewModel, null)

        // The end button goes through the activity's back handling rather than exitLive.
        AppUtils.setOnThrottledClickListener(findCachedView(R.id.endBtn)!!) {
            activity?.onBackPressed()
        }

        playerStatus = LiveStreamPlayerStatus.NONE
        watchingAction = TrackWatchingTimeAction.NONE
        setPlayerStatus(if (channel?.privateLive == true) LiveStreamPlayerStatus.PRIVATE_ROOM else LiveStreamPlayerStatus.CONNECTING)

        val current = LivePlayerViewPagerActivity.currentFragment
        if (current != null && current != this) {
            try {
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this)
                }
            } catch (ex: Exception) {
            }
        } else if (channel?.privateLive != true) {
            startConnecting()
        }
    }

    /**
     * Only notifications without a push payload and with non-blank JSON content are read.
     * Malformed JSON gives null and is ignored, as is a notification for another room. AGREE
     * closes the link dialog and opens the viewer's window (video if mediaType is video). REJECT
     * updates the dialog state. DISCONNECT stops the link without notifying back. KICK shows a
     * toast, stops the link with a notice and exits.
     */
    val customNotificationObserver: Observer<CustomNotification> = Observer {
        it.fromAccount

        if (it.pushPayload == null && !it.content.isNullOrBlank()) {
            val notification = runCatching { Gson().fromJson(
                it.content,
                CustomNotificationModel::class.java
            ) }.getOrNull()
            // With no room joined, chatRoomInfo?.roomId is null, so the check compares the
            // notification's room id with null.
            if (notification != null && notification.roomID == chatRoomInfo?.roomId) {
                if (notification.type == NotificationType.CONNECT_AGREE.value) {
                    val intent = Intent()
                    intent.putExtra("INTENT_OBJECT", notification)
                    // Posted with INTENT_IS_REQUESTING false; onEvent copies this into
                    // isRequesting.
                    intent.putExtra("INTENT_IS_REQUESTING", false)
                    AppUtils.postEvent(
                        EventMessage(
                            EventBusAction.UPDATED_CONNECT_LIVE_LINK,
                            intent
                        )
                    )
                    AppUtils.postEvent(
                        EventMessage(
                            EventBusAction.CLOSE_CONNECT_LIVE_LINK,
                        )
                    )

                    // The window opens with ROTATION_0, the viewer's own publishing case.
                    acceptedConnection = notification
                    updateVideoLinkLayout(
                        this, Surface.ROTATION_0,
                        (notification.mediaType == LiveConnectMode.MODE_VIDEO.value)
                    )
                }
                else if (notification.type == NotificationType.CONNECT_REJECT.value) {
                    val intent = Intent()
                    intent.putExtra("INTENT_OBJECT", notification)
                    // Posted with INTENT_IS_REQUESTING true; onEvent copies this into
                    // isRequesting.
                    intent.putExtra("INTENT_IS_REQUESTING", true)
                    AppUtils.postEvent(
                        EventMessage(
                            EventBusAction.UPDATED_CONNECT_LIVE_LINK,
                            intent
                        )
                    )
                }
                else if (notification.type == NotificationType.CONNECT_DISCONNECT.value) {
                    stopVideoLink(false)
                }
                else if (notification.type == NotificationType.USER_ACTION_KICK.value) {
                    val name = channel?.profileName
                    showToast(getString(MainR.string.kick_out_message, name))
                    stopVideoLink(true)
                    exitLive()
                }
            }
        }
    }

    /**
     * Reads only messages whose attachment is a CustomMessageModel, and only while in the room.
     * END_LIVE and BLOCK_CHANNEL end the live. VJ_CONNECT_START stores the parsed cover on
     * channel. VJ_CONNECT_END clears it and returns the Agora view to a single stream.
     */
    val chatMessageObserver: Observer<List<ChatRoomMessage>> = Observer {
        if (!it.isNullOrEmpty() && chatRoomInfo != null) {
            it.forEach {
                var data: CustomMessageModel? = null
                val attachment = it.attachment
                if (attachment is CustomMessageModel) {
                    data = attachment
                }
                if (data != null) {
                    if (data.type == MessageType.END_LIVE.value ||
                        data.type == MessageType.BLOCK_CHANNEL.value
                    ) {
                        setPlayerStatus(LiveStreamPlayerStatus.LIVE_END)
                    }
                    else if (data.type == MessageType.VJ_CONNECT_START.value) {
                        val cover = Gson().fromJson(
                            data.content,
                            VJConnectCover::class.java
                        )
                        channel?.vjConnectInfo = cover
                    }
                    else if (data.type == MessageType.VJ_CONNECT_END.value) {
                        channel?.vjConnectInfo = null

                        (findCachedView(R.id.agoraView) as AgoraLiveStreamViewV2).updateViewType(
                            AgoraViewType.Single,
                            channel,
                            null, true
                        )
                    }
                }
            }
        }
    }

    /**
     * Receives EventBus messages while registered, which reconnectLive arranges and
     * resetWithVjInfo and onViewCreated undo. Each branch reads its own extras and returns early
     * when they are missing or of the wrong type.
     */
    @Subscribe
    fun onEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            // The PK info is stored on channel and shown in the Agora view.
            EventBusAction.START_PK -> {
                val vjPkInfoModel =
                    eventMessage.intent?.getSerializableExtra("INTENT_OBJECT") as? VjPkInfoModel
                    ?: return

                channel?.vjPkInfo = vjPkInfoModel
                (findCachedView(R.id.agoraView) as  AgoraLiveStreamViewV2).showPk(vjPkInfoModel)
            }
            EventBusAction.SHOW_GIFT -> {
                // Needs both a channel and its memberId, which goes to the gift sheet as
                // INTENT_ID.
                val channelInstance = channel ?: return
                channelInstance.memberId ?: return
                if (giftFragment == null) {
                    val giftSender =
                        GiftSender(this)
                    giftFragment =
                        GiftFragment(giftSender).apply {
                            arguments = Bundle().apply {
                                putString("INTENT_ID", channelInstance.memberId)
                            }
                        }
                }
                giftFragment?.show(childFragmentManager, "Gift Fragment")
            }
            EventBusAction.EXIT_LIVE_ROOM -> {
                exitLive()
            }
            EventBusAction.UPDATE_PK_INFO -> {
                // Any ArrayList is accepted here, and its elements are used as PK point data.
                val gifts = eventMessage.intent?.getSerializableExtra("INTENT_OBJECT") as? ArrayList<*> ?: return
                (findCachedView(R.id.agoraView) as  AgoraLiveStreamViewV2).updatePkPoints(gifts as ArrayList<PkModelData>)
            }
            EventBusAction.WAITING_PK -> {
                // The PK view is shown only when the payload is a CustomMessageModel that carries
                // PK info.
                val customMessageModel = eventMessage.payload
                if (customMessageModel != null && customMessageModel is CustomMessageModel) {
                    (findCachedView(R.id.agoraView) as AgoraLiveStreamViewV2).showPk(
                        (eventMessage.payload as CustomMessageModel).vjPkInfoModel ?: return
                    )
                }
            }
            EventBusAction.VJ_PK_CANCEL -> {
                val customMessageModel = eventMessage.payload
                if (customMessageModel != null && customMessageModel is CustomMessageModel) {
                    (findCachedView(R.id.agoraView) as AgoraLiveStreamViewV2).resetPkState(
                    )
                }
            }
            // Re-posts the gift as a GIFT message with its JSON as content; the SEND_MESSAGE
            // branch below sends it to the room.
            EventBusAction.SEND_GIFT -> {
                val gift =
                    eventMessage.intent?.getSerializableExtra("INTENT_OBJECT") as? Gift
                        ?: return
                val content = Gson().toJson(gift)
                AppUtils.postEvent(
                    EventMessage(
                        EventBusAction.SEND_MESSAGE,
                        Intent().apply {
                            putExtra("INTENT_ID", chatRoomInfo?.roomId)
                            putExtra("INTENT_TYPE", MessageType.GIFT)
                            if (!content.isNullOrBlank()) {
                                putExtra("INTENT_CONTENT", content)
                            }
                        }
                    )
                )
            }
            EventBusAction.SEND_MESSAGE -> {
                // The chat input, the gift sheet and the combo button post this room's messages
                // here. A combo gift skips the sheet's request, so it is paid for before it is
                // shown in the room.
                val type = eventMessage.intent?.getSerializableExtra("INTENT_TYPE") as? MessageType ?: return
                val content = eventMessage.intent?.getStringExtra("INTENT_CONTENT")
                val replyTo = eventMessage.intent?.getSerializableExtra("INTENT_REPLY_TO_OBJECT") as? ReplyToModel
                // Gson returns null for null content, so a GIFT message without content takes the
                // plain send path.
                val gift = if (type == MessageType.GIFT) Gson().fromJson(content, Gift::class.java) else null
                if (gift?.combo == true) {
                    // A combo gift is charged through sendGift (quantity 1 when none is set), and
                    // the message goes out only if the result is a SendGiftCover, so a failed
                    // charge shows nothing. Combo messages are sent without replyTo.
                    viewModel.sendGift(channel?.memberId, gift.quantity ?: 1, gift).observe(viewLifecycleOwner) {
                        if (it is SendGiftCover) viewModel.sendCustomMessage(channel, type, content, null)
                    }
                } else {
                    viewModel.sendCustomMessage(channel, type, content, replyTo)
                }
            }
            EventBusAction.SEND_NOTIFICATION -> {
                // The intent is required; the room id and the viewer's Agora uid go with it.
                NotificationSender.send(eventMessage.intent ?: return, chatRoomInfo?.roomId, channel?.userAgoraUid)
            }
            EventBusAction.AGORA_LINK -> {
                // Shows the broadcaster's avatar and name in the link window.
                val broadCaster =
                    eventMessage.intent?.getSerializableExtra("INTENT_OBJECT") as? BroadCaster
                        ?: return
                val videoLinkLayout = findCachedView(R.id.videoLinkLayout)!!
                videoLinkLayout.findViewById<SimpleDraweeView>(R.id.videoLinkAvatar).visibility = View.VISIBLE
                videoLinkLayout.findViewById<TextView>(R.id.videoLinkUserName).visibility = View.VISIBLE
                ImageLoader(context).apply {
                    options.fileUrl = broadCaster.memberProfileUrl
                    options.circle = true
                    options.placeholderResId = MainR.mipmap.placeholder_user
                    options.view = videoLinkLayout.findViewById<SimpleDraweeView>(R.id.videoLinkAvatar)
                }.load()
                videoLinkLayout.findViewById<TextView>(R.id.videoLinkUserName)?.text = broadCaster.profileName
            }
            EventBusAction.SHOW_PK_CONTRIBUTOR_LIST -> {
                // Opens the PK contributor list with the received audience model as its argument.
                val pkUserList =
                    eventMessage.intent?.getSerializableExtra("INTENT_OBJECT") as? PkAudienceModel
                        ?: return
                val audienceDialog = PkAudienceDialogFragment()
                audienceDialog.arguments = Bundle().apply {
                    putSerializable("INTENT_OBJECT", pkUserList)
                }
                audienceDialog.show(childFragmentManager, PkAudienceDialogFragment::class.java.simpleName)
            }
            EventBusAction.SWITCH_VJ -> {
                (findCachedView(R.id.agoraView) as  AgoraLiveStreamViewV2).getOppositeVJChannel()?.let {
                    resetWithVjInfo(it)
                    reconnectLive(false)
                }
            }

            EventBusAction.OPEN_CONNECT_LIVE_LINK_DIALOG, EventBusAction.UPDATED_CONNECT_LIVE_LINK -> {
                // Opening the dialog while a link is shown only shows a toast. Otherwise the
                // dialog gets the channel and the current request state, so it can show a pending
                // request.
                if (eventMessage.type == EventBusAction.OPEN_CONNECT_LIVE_LINK_DIALOG) {
                    val visible = findCachedView(R.id.videoLinkLayout)?.visibility
                    if (visible == View.VISIBLE) {
                        showToastResource(MainR.string.connected_with_others_message)
                        return
                    }
                    val linkDialog = ConnectLinkFragment(LinkCallback(this@LivePlayerFragment))
                    linkDialog.arguments = Bundle().apply {
                        putSerializable("INTENT_OBJECT", channel)
                        putBoolean("INTENT_IS_REQUESTING", isRequesting)
                        putSerializable("INTENT_OBJECT2", pendingNotification)
                    }
                    linkDialog.show(childFragmentManager, "LiveStreamPlayerFragment")
                    return
                }

                // UPDATED_CONNECT_LIVE_LINK stores the request state. A missing intent or flag
                // gives false, and a missing or wrongly typed notification gives null.
                isRequesting =
                    eventMessage.intent?.getBooleanExtra("INTENT_IS_REQUESTING", false)
                        ?: false
                pendingNotification =
                    eventMessage.intent?.getSerializableExtra("INTENT_OBJECT") as? CustomNotificationModel?
            }
            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        // Inflated without attaching; the fragment system adds it to the container.
        return inflater.inflate(R.layout.activity_livestream_player, group, false)
    }

    /**
     * Same effect as the clearing in onDestroyView, for callers outside the fragment lifecycle.
     */
    override fun clearViewCache() {
        viewCache5?.clear()
    }

    /**
     * true registers both NIM observers and false removes them. The observers are fields, so
     * removal gets the same instances that were registered.
     */
    fun observeNotifications(enable: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java)
                .observeCustomNotification(customNotificationObserver, enable)
        NIMClient.getService(ChatRoomServiceObserver::class.java)
                .observeReceiveMessage(chatMessageObserver, enable)
    }

    /**
     * Starting hands the service the channel, refNo and start time; Android O and later need a
     * foreground-service start. Stopping sends an intent with the STOP_SERVICE action for the
     * service to handle, rather than calling stopService.
     */
    fun controlPlayerService(isStop: Boolean) {
        val intent = Intent(MyApplication.getInstance(), LiveStreamPlayerService::class.java)
        if (!isStop) {
            intent.putExtra("INTENT_CHANNEL", channel)
            intent.putExtra("INTENT_REF_NO", refNo)
            intent.putExtra("INTENT_STARTING_TIMESTAMP", watchStartTimestamp)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.activity?.startForegroundService(intent)
            } else {
                this.activity?.startService(intent)
            }
        } else {
            intent.action = "STOP_SERVICE"
            this.activity?.startService(intent)
        }
    }

    /**
     * Submit button of the private room's password prompt. The observer of the check's result
     * reaches the fragment through outer.
     */
    abstract class Owner(@JvmField val outer: LivePlayerFragment) : View.OnClickListener

    /**
     * Observer of the channels suggested when a live ends. A tap on a suggestion reaches the
     * fragment through this$0.
     */
    abstract class TrendingListener(@JvmField val `this$0`: LivePlayerFragment) : LiveDataObserver<ChannelsResponse?>

    /**
     * Listener handed to the link sheet. Its buttons reach the fragment through this$0.
     */
    class LinkCallback(@JvmField val `this$0`: LivePlayerFragment) : MarkerCallbackTertiary

    /**
     * Scrolling is on only while the keyboard is open, and the password field takes focus when it
     * opens.
     */
    class PasswordScrollCallback(val layout: FrameLayout) : KeyboardVisibilityEventListener {
        override fun onVisibilityChanged(isOpen: Boolean) {
            if (isOpen) {
                layout.findViewById<CustomScrollView>(FrameworkR.id.scrollView).setEnableScrolling(true)
                layout.findViewById<EditText>(R.id.password).requestFocus()
            } else {
                layout.findViewById<CustomScrollView>(FrameworkR.id.scrollView).setEnableScrolling(false)
            }
        }
    }
}
