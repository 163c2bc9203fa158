/*
 * Runs the host's side of a live stream in three stages: a setup screen, the broadcast, and an end
 * screen. On setup it loads the channel categories and the host's KYC and fan badge state, creates
 * the Agora engine as a broadcaster and uploads the cover, category and optional access code to
 * create the channel. During the broadcast, NIM custom notifications, chat room messages and
 * EventBus events drive audience link requests, VJ connections, PK points, gifts and room
 * statistics. State lives in the activity's fields and in the static LocalVideoHelper holder of
 * engine, camera and beauty renderer, which each teardown path releases and sets to null.
 * fetchChannelTypes must answer before the engine exists and before the NIM observers are
 * registered.
 */
package com.dravavel.whalelivestream.livestream.vj.activity

import app.notify.NotificationSender
import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer as LiveDataObserver

import com.dravavel.whalelivestream.MyApplication
import app.live.ui.DialogHelper
import app.ui.callback.ConnectorCallback
import app.ui.callback.ItemSelectionCallback
import app.ui.callback.MarkerCallback
import app.ui.callback.TextCallback
import app.util.setOnThrottledClickListener as click
import app.ui.callback.AppUtils.dpToPxApp as dpToPx
import app.ui.callback.AppUtils.formatTime as formatDuration
import app.ui.callback.AppUtils.getStringPref as getPreference
import app.ui.callback.AppUtils.hideKeyboard
import app.util.postEvent
import app.ui.callback.AppUtils.removeStringPref as removePreference
import app.util.subscribeWithCallbacks
import com.dravavel.whalelivestream.enumtype.AgoraViewType
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.EventBusAction
import com.dravavel.whalelivestream.enumtype.KYCStatusType
import com.dravavel.whalelivestream.enumtype.LiveConnectMode
import com.dravavel.whalelivestream.enumtype.MessageType
import com.dravavel.whalelivestream.enumtype.NotificationType
import app.event.EventMessage
import app.image.ImageLoader
import app.leaderboard.contribution.PkAudienceDialogFragment
import app.beauty.agora.LocalVideoHelper
import com.dravavel.whalelivestream.livestream.service.LiveStreamHostService
import app.livestream.dialog.BeautifyDialogFragment
import app.livestream.dialog.BeautifyToolsSheet
import app.livestream.dialog.GiftReceivedDialog
import app.livestream.dialog.LiveLinkRequestDialog
import app.livestream.dialog.VjConnectDialogFragment
import app.livestream.dialog.VjConnectRejectDialog
import app.livestream.dialog.VjInfoFragment
import app.livestream.agora.event.ActivityCallbackImpl
import app.livestream.agora.event.AgoraEventHandler
import app.livestream.agora.event.BackPressHandler
import app.livestream.agora.event.ChannelCoverObserver
import app.livestream.agora.event.ChannelTypeSelector
import app.livestream.agora.event.ConnectVjNotificationObserver
import app.livestream.agora.event.EndLinkConfirmListener
import app.livestream.agora.event.FanBadgeClickListener
import app.livestream.agora.event.GiftMerger
import app.livestream.agora.event.GiftTotalCalculator
import app.livestream.agora.event.KycClickListener
import app.livestream.agora.event.ListConfirmClickListener
import app.livestream.agora.event.MessageObserver
import app.livestream.agora.event.PkSettingObserver
import app.livestream.agora.event.StopLiveObserver
import app.livestream.agora.event.VjDisconnectClickListener
import com.dravavel.whalelivestream.model.ErrorInfo
import com.dravavel.whalelivestream.network.websocket.receive.PkModelData
import io.agora.capture.video.camera.CameraVideoManager
import io.reactivex.Observable
import app.livechat.connect.ChannelTypeSuccessHandler
import app.livechat.connect.ErrorMessageNotifier as CreateChannelErrorHandler
import app.livechat.connect.ChannelCoverListener as CreateChannelSuccessHandler
import app.livechat.connect.ErrorMessageResetListener as DisconnectErrorHandler
import app.livechat.connect.TransporterRelayListener as DisconnectSuccessHandler
import app.livechat.connect.ErrorMessageNotifier
import app.livechat.connect.ErrorMessageResetListener
import app.livechat.connect.FailErrorMessageNotifier
import app.livechat.connect.PkSettingSuccessHandler
import app.livechat.connect.TransporterRelayListener
import livestream.chatroom.LiveRoomViewModel
import com.dravavel.whalelivestream.livestream.widget.AgoraLiveStreamViewV2
import com.dravavel.whalelivestream.model.livestream.PkAudienceModel
import com.dravavel.whalelivestream.model.livestream.VJLiveInfoModel
import com.dravavel.whalelivestream.model.message.ConnectorCover
import com.dravavel.whalelivestream.model.message.ConnectorModel
import com.dravavel.whalelivestream.model.message.CustomMessageModel
import com.dravavel.whalelivestream.model.message.CustomNotificationModel
import com.dravavel.whalelivestream.model.message.LiveLinkConnectorModel
import com.dravavel.whalelivestream.model.message.VjPkInfoModel
import app.network.api.LiveStreamApi
import com.dravavel.whalelivestream.network.body.VJConnectRejectModel
import com.dravavel.whalelivestream.network.response.ChannelTypeCategory
import com.dravavel.whalelivestream.network.response.CreateChannelCover
import com.dravavel.whalelivestream.network.response.GetChannelTypeCover
import com.dravavel.whalelivestream.network.response.Gift
import com.dravavel.whalelivestream.network.response.PkSettingCover
import com.dravavel.whalelivestream.network.response.ProfileCover
import com.dravavel.whalelivestream.network.response.Transporter
import com.dravavel.whalelivestream.network.response.VJConnectCover
import com.dravavel.whalelivestream.network.response.VjConnect
import com.dravavel.whalelivestream.network.response.VjConnectRejectOption
import com.dravavel.whalelivestream.network.websocket.WebSocket
import com.dravavel.whalelivestream.room.table.HostOfflineTableUtil
import app.state.AppState
import app.media.AlbumLauncher
import app.media.PriceFormatter
import app.media.RandomStringGenerator
import app.media.StringResultCallback
import app.media.UserSession
import com.dravavel.whalelivestream.util.addLiveConnectItem
import app.notify.AutoLogin
import com.dravavel.whalelivestream.util.removeLiveConnectItem
import com.dravavel.whalelivestream.util.removeVjConnectItem
import com.dravavel.whalelivestream.widget.CustomSpinner
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.faceunity.nama.ui.BeautyControlView
import com.google.gson.Gson
import com.jakewharton.rxbinding3.view.clicks
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.whalemediamy.whalelive.livestream.R
import com.whalemediamy.whalelive.R.drawable as MainDrawable
import com.whalemediamy.whalelive.R.mipmap as MainMipmap
import com.whalemediamy.whalelive.R.string as MainString
import com.yanzhenjie.album.Album

import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.ChannelMediaInfo
import io.agora.rtc.video.ChannelMediaRelayConfiguration
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.greenrobot.eventbus.Subscribe

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

import java.io.File
import java.util.concurrent.TimeUnit

import kotlin.math.abs

class LiveStreamActivity: DialogHelper(), SensorEventListener {

    /**
     * Source of the repository whose connectionStatus drives the progress and retry UI, and of the
     * chat room calls used here: deleteChannel, leaveChatRoom and sendCustomMessage.
     */
    val viewModel by viewModels<LiveRoomViewModel>()

    @JvmField
    var channelCover: CreateChannelCover? = null
    /**
     * Host and connector pair built by showVideoLink. updateVideoLink reuses it to announce the
     * disconnect, and it keeps its last value after the link ends.
     */
    var connectorCover: ConnectorCover? = null
    /**
     * Set when the chat room reports a multiple login. From then on, showLiveEnd clears the stored
     * session and relabels the back button, and onBackPressed stops the service without finishing.
     */
    @JvmField
    var isMultipleLogin: Boolean = false

    @JvmField
    var viewType = AgoraViewType.Single

    /**
     * Cover chosen from camera or gallery. startLiveClicked uploads it only if the file still
     * exists at that moment.
     */
    var photoFile: File? = null

    @JvmField
    var liveInfoModel: VJLiveInfoModel? = null

    // The Java helpers read the field as liveInfoModel; the screen's code uses liveInfo.
    var liveInfo: VJLiveInfoModel?
        get() = liveInfoModel
        set(value) {
            liveInfoModel = value
        }

    @JvmField
    var currentConnector: LiveLinkConnectorModel? = null

    /**
     * Registered for accelerometer updates in onCreate and unregistered in onDestroy.
     */
    var sensorManager: SensorManager? = null

    /**
     * Pending audience link requests. PUSH_MIC notifications add to it; POP_MIC, LEAVE_ROOM
     * messages, event ordinal 24 and an accepted request remove from it. Each change is broadcast
     * as UPDATED_LIVE_LINK_REQUEST_LIST.
     */
    var liveLinkRequests = arrayListOf<LiveLinkConnectorModel>()
    @JvmField
    var connectWithVjList = arrayListOf<VjConnect>()

    @JvmField
    var channelTypeCategory: ChannelTypeCategory? = null
    /**
     * Filled from the channel types response; startLiveClicked refuses to start until it is true.
     */
    var isKycApproved: Boolean = false
    /**
     * Nullable on purpose: only an explicit false blocks starting, while null, as when the
     * response omits the field, lets the host through.
     */
    var fansBadgeExist: Boolean? = false
    /**
     * True once the host has typed a custom access code, so that switching privacy back on keeps
     * that code instead of generating a new one.
     */
    var isPasswordEdited: Boolean = false
    /**
     * Created on first use by showBeautify and reused afterwards, so beauty settings stay on one
     * control view.
     */
    var beautifyDialog: BeautifyDialogFragment? = null

    /**
     * Incoming VJ connect requests. REQUEST_CONNECTVJ and CANCEL_CONNECTVJ notifications keep it
     * up to date, and event ordinal 73 removes the requester being rejected.
     */
    var vjConnectRequests = ArrayList<LiveLinkConnectorModel>()

    /**
     * Wires the setup screen: buttons, privacy and password handling, and the start and PK
     * buttons. It then fetches the channel types, whose answer creates the engine, and starts
     * listening to the accelerometer for the beauty renderer's orientation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared again in onDestroy, so the flag covers exactly this activity's lifetime.
        AppState.isActive = true
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        AutoLogin.autoLogin()

        // Only a status whose ordinal is 3 opens the retry dialog; every other status is left to
        // other observers.
        observeConnectionStatus(viewModel) {
            if (it.ordinal == 3) {
                DialogHelper.showRetryDialog(this, true, ActivityCallbackImpl(this), null, 0, null)
            }
        }

        findViewById<FrameLayout>(R.id.flipBtn).click {
            LocalVideoHelper.cameraVideoManager?.switchCamera()
        }

        findViewById<FrameLayout>(R.id.beautifyBtn).click {
            showBeautify()
        }

        findViewById<ImageView>(R.id.endBtn).click {
            // The end button goes through onBackPressed, so it follows the same rules as the
            // system back key.
            onBackPressed()
        }

        findViewById<SimpleDraweeView>(R.id.liveCover).click {
            showCoverChooser()
        }

        // Turning privacy on shows the access code field, filling in a generated code unless the
        // host has edited one. Turning it off hides the field and the keyboard; the code text
        // itself stays.
        findViewById<SwitchCompat>(R.id.privacySwitch).setOnCheckedChangeListener { _, isChecked ->
            findViewById<LinearLayout>(R.id.passwordLayout).visibility = if (isChecked) {
                if (!isPasswordEdited) {
                    // Fills all six slots with symbols drawn at random from the generator's
                    // alphabet, so each switch-on without edits yields a fresh six-character code.
                    val generator = RandomStringGenerator(6)
                    for (index in generator.buffer.indices) {
                        generator.buffer[index] = generator.symbols[generator.random.nextInt(generator.symbols.size)]
                    }
                    findViewById<EditText>(R.id.password).setText(String(generator.buffer))
                }
                VISIBLE
            } else {
                hideKeyboard(this)
                GONE
            }
        }

        // Starts the screen as a public live.
        findViewById<SwitchCompat>(R.id.privacySwitch).isChecked = false

        findViewById<EditText>(R.id.password).addTextChangedListener(object : TextWatcher {
            // setText of the six-character generated code reports after = 6, so it leaves the flag
            // alone. Typing one character reports after = 1 and marks the code as edited. Pasting
            // exactly six characters does not set the flag through this call.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (after != 6) {
                    isPasswordEdited = true
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the field undoes the edited state, so the next switch-on generates a
                // code again.
                if (s.isEmpty()) {
                    isPasswordEdited = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // throttleFirst drops taps within one second of the last accepted one. For example, taps
        // at 0 s, 0.4 s and 1.2 s start two attempts, at 0 s and 1.2 s.
        findViewById<AppCompatButton>(R.id.startLiveBtn).clicks().throttleFirst(
            1, TimeUnit.SECONDS).subscribe {
            startLiveClicked()
        }
        fetchChannelTypes()
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Readings arrive in onSensorChanged, which maps them to one of four device orientations.
        val defaultSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager?.registerListener(
            this,
            defaultSensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )

        findViewById<ImageView>(R.id.startPkBtn).click {
            startPkClicked()
        }
    }

    /**
     * Handles NIM custom notifications sent point-to-point to the host. It updates the audience
     * link and VJ connect request lists and posts EventBus events for accepted VJ connects and
     * do-not-disturb replies. It is registered by setLiveMode(true).
     */
    val customNotificationObserver = Observer<CustomNotification> {
        it.fromAccount
        // Notifications that carry a push payload or have no content are skipped; only
        // payload-free JSON content is parsed here.
        if (it.pushPayload != null || it.content.isNullOrBlank()) {
            return@Observer
        }

        // Content that is not valid CustomNotificationModel JSON is dropped silently instead of
        // throwing on the NIM callback.
        val data = runCatching { Gson().fromJson(it.content, CustomNotificationModel::class.java) }.getOrNull()
            ?: return@Observer

        // Audience requests must name this room. VJ connect notifications come from other hosts'
        // rooms, so isVJConnect lets them through whatever their roomID.
        if (data.roomID != liveInfo?.roomInfo?.roomId && !data.isVJConnect) {
            return@Observer
        }

        when (data.type) {
            NotificationType.PUSH_MIC.value -> {
                // The NIM session id becomes the request's key; POP_MIC and the dialog later
                // remove the request by that id.
                liveLinkRequests.addLiveConnectItem(
                    LiveLinkConnectorModel(
                        it.sessionId,
                        data.senderName,
                        data.senderAvatar,
                        data.mediaType,
                        data.uid,
                        data.memberID),
                    EventBusAction.UPDATED_LIVE_LINK_REQUEST_LIST)
            }
            NotificationType.POP_MIC.value -> {
                liveLinkRequests.removeLiveConnectItem(it.sessionId,
                    EventBusAction.UPDATED_LIVE_LINK_REQUEST_LIST)
            }
            NotificationType.REQUEST_CONNECTVJ.value -> {
                vjConnectRequests.addLiveConnectItem(
                    LiveLinkConnectorModel(
                        it.sessionId,
                        data.senderName,
                        data.senderAvatar,
                        data.mediaType,
                        data.uid,
                        data.memberID),
                    EventBusAction.UPDATED_VJ_CONNECT_REQUEST_LIST)
            }
            NotificationType.CANCEL_CONNECTVJ.value -> {
                vjConnectRequests.removeLiveConnectItem(it.sessionId,
                    EventBusAction.UPDATED_VJ_CONNECT_REQUEST_LIST)
            }
            NotificationType.ACCEPT_CONNECTVJ.value -> {
                // The accepted VJ leaves the outgoing list, any open VJ connect dialog is told to
                // close, and its member id is broadcast as INTENT_ID for the accept handling.
                connectWithVjList.removeVjConnectItem(data.memberID)
                postEvent(EventMessage(EventBusAction.CLOSE_VJCONNECT_FRAGMENT))
                val nextIntent = Intent()
                nextIntent.putExtra("INTENT_ID", data.memberID)
                postEvent(EventMessage(
                    EventBusAction.UPDATE_ACCEPT_CONNECT_VJ,
                    nextIntent))
            }
            NotificationType.REJECT_CONNECTVJ.value -> {
                connectWithVjList.removeVjConnectItem(data.memberID)
            }
            // Only broadcasts the member id; the list is left as it is.
            NotificationType.DO_NOT_DISTURB_CONNECTVJ.value -> {
                val nextIntent = Intent()
                nextIntent.putExtra("INTENT_ID", data.memberID)
                postEvent(EventMessage(
                    EventBusAction.UPDATE_DO_NOT_DISTURB,
                    nextIntent))
            }
            else -> {
            }
        }
    }

    /**
     * EasyPermissions calls this again with request code 1003 once both storage permissions are
     * granted, so the same method both asks and then opens the album.
     */
    @AfterPermissionGranted(1003)
    private fun selectGallery() {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            AlbumLauncher.launchAlbum(this, object : TextCallback {
                override fun onTextSubmitted(path: String) {
                    setCoverImage(path)
                }

            })
        } else {
            EasyPermissions.requestPermissions(this,
                getString(MainString.request_permission_storage),
                1003,
                *permissions)
        }
    }

    @AfterPermissionGranted(1002)
    private fun takePicture() {
        val permissions = Manifest.permission.CAMERA
        if (EasyPermissions.hasPermissions(this, permissions)) {
            val callback = object : TextCallback {
                override fun onTextSubmitted(path: String) {
                    setCoverImage(path)
                }
            }
            Album.camera(this)
                .image()
                .onResult(StringResultCallback<Any>(callback))
                .start()
        } else {
            EasyPermissions.requestPermissions(this,
                getString(MainString.request_permission_camera),
                1002,
                permissions)
        }
    }

    /**
     * Keeps the file for upload and previews it as a circular image with a 4-pixel border in the
     * cover view, showing the user placeholder until it loads.
     */
    private fun setCoverImage(path: String) {
        photoFile = File(path)
        val imageLoader = ImageLoader(this)
        imageLoader.options.file = photoFile
        imageLoader.options.placeholderResId = MainMipmap.placeholder_user
        imageLoader.options.view = findViewById<SimpleDraweeView>(R.id.liveCover)
        imageLoader.options.circle = true
        imageLoader.options.borderWidth = 4f
        imageLoader.load()
    }

    /**
     * Checks the KYC and fan badge gates, then sends one multipart createChannel request built
     * from the form. ChannelCoverObserver receives the resulting CreateChannelCover through
     * apiCall, and the error handler reports failures through the repository.
     */
    private fun startLiveClicked() {
        if (!isKycApproved) {
            showDialogWithButton(R.string.complete_kyc_msg.let { MainString.complete_kyc_msg },
                MainString.authentication,
                KycClickListener(this))
            return
        }
        if (fansBadgeExist == false) {
            showDialogWithButton(MainString.complete_fan_badge_msg,
                MainString.submit,
                FanBadgeClickListener(this))
            return
        }

        // The access code is sent only for a private live; a public one sends an empty
        // privateAccessCode.
        val password =
            if (findViewById<SwitchCompat>(R.id.privacySwitch).isChecked) findViewById<EditText>(R.id.password).text.toString() else ""
        val category = channelTypeCategory?.key ?: ""
        val file = photoFile
        val isPrivate = findViewById<SwitchCompat>(R.id.privacySwitch).isChecked
        val title = findViewById<EditText>(R.id.liveTitle).text.toString()

        val repository = viewModel.repository
        val apiCall = MutableLiveData<CreateChannelCover>()
        // Shows the progress state until the success or error handler updates the repository.
        repository.connectionStatus.value = ConnectionStatus.DISPLAY_PROGRESS_BAR
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("", "")
        // The MIME type comes from the file extension, for example "cover.jpg" gives "jpg" and
        // then "image/jpeg". An unknown extension gives a null media type, and the file part is
        // still added.
        if (file != null && file.exists()) {
            val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            val body = file.asRequestBody(mimeType?.toMediaTypeOrNull())
            builder.addFormDataPart("fileUpload", file.name, body)
        }
        builder.addFormDataPart("category", category)
        builder.addFormDataPart("privateLive", isPrivate.toString())
        builder.addFormDataPart("privateAccessCode", password)
        // An empty title is left out of the form entirely rather than sent blank.
        if (title.isNotEmpty()) {
            builder.addFormDataPart("title", title)
        }
        LiveStreamApi.Companion.INSTANCE.instance.createChannel(builder.build()).subscribeApi(
            CreateChannelSuccessHandler(apiCall),
            CreateChannelErrorHandler(repository))
        // The observer is attached after the call is subscribed; apiCall is a LiveData, so a value
        // posted before then is still delivered.
        apiCall.observe(this, ChannelCoverObserver<Any>(this))
    }


    /**
     * Loads the PK settings and hands the result to PkSettingObserver. On error, the reset
     * listener receives the same apiCall together with the repository.
     */
    private fun startPkClicked() {
        val repository = viewModel.repository
        val apiCall = MutableLiveData<PkSettingCover>()
        repository.connectionStatus.value = ConnectionStatus.DISPLAY_PROGRESS_BAR
        LiveStreamApi.Companion.INSTANCE.instance.getPkSetting().subscribeApi(
            PkSettingSuccessHandler(repository, apiCall),
            ErrorMessageResetListener(repository, apiCall))
        apiCall.observe(this,
            PkSettingObserver<Any>(this))
    }

    /**
     * Loads categories and the host's KYC, fan badge and private live settings. On the answer it
     * creates and configures the RtcEngine as a live broadcaster, shows the single view and
     * registers the NIM observers. This runs once from onCreate.
     */
    fun fetchChannelTypes() {
        val repository = viewModel.repository
        val apiCall = MutableLiveData<GetChannelTypeCover>()
        repository.connectionStatus.value = ConnectionStatus.LOADING
        LiveStreamApi.Companion.INSTANCE.instance.getChannelTypes().subscribeApi(
            ChannelTypeSuccessHandler(repository, apiCall),
            FailErrorMessageNotifier(repository))

        apiCall.observe(this, LiveDataObserver { channelTypes: GetChannelTypeCover ->
            isKycApproved = channelTypes.kycStatus == KYCStatusType.APPROVED.value
            fansBadgeExist = channelTypes.fansBadgeExist

            // If creation throws, the error is logged and rtcEngine stays null, so the null-safe
            // engine calls below and elsewhere do nothing.
            try {
                LocalVideoHelper.rtcEngine = RtcEngine.create(MyApplication.getInstance(),
                    "YOUR_AGORA_APP_ID",
                    AgoraEventHandler(this))
            } catch (e: Exception) {
                Log.e("LiveStreamActivity", "RtcEngine.create failed", e)
            }

            LocalVideoHelper.rtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
            LocalVideoHelper.rtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
            LocalVideoHelper.rtcEngine?.enableVideo()
            LocalVideoHelper.rtcEngine?.enableAudio()

            // Encodes 1280x720 at 30 fps with the standard bitrate, locked to portrait, and
            // balances frame rate against resolution when bandwidth drops.
            val configuration = VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_1280x720,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
            configuration.mirrorMode = 2
            configuration.degradationPrefer = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_BALANCED
            LocalVideoHelper.rtcEngine?.setVideoEncoderConfiguration(configuration)
            // Resetting to Single also clears any stale VJ connect info on the channel before the
            // view is drawn.
            setViewType(AgoraViewType.Single)
            findViewById<AgoraLiveStreamViewV2>(R.id.agoraView).updateViewType(viewType, channelCover?.liveStream, null)

            // Observers are registered only after the engine exists, so chat room events that
            // start a media relay have an engine to use.
            setLiveMode(true)

            // A null category list from the server becomes an empty spinner instead of failing.
            val categories = ArrayList(channelTypes.categoryList ?: ArrayList())
            findViewById<CustomSpinner>(R.id.spinnerCategory).setItems(categories,
                ChannelTypeSelector(this, categories))
            // A null privateLive hides the privacy controls, same as false.
            findViewById<LinearLayout>(R.id.privacyLayout).visibility =
                if (channelTypes.privateLive == true) VISIBLE else GONE
        })
    }

    /**
     * Registers both NIM observers when isLive is true and unregisters them when false; onDestroy
     * passes false.
     */
    fun setLiveMode(isLive: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeCustomNotification(customNotificationObserver,
                isLive)
        NIMClient.getService(ChatRoomServiceObserver::class.java)
            .observeReceiveMessage(chatRoomObserver,
                isLive)
    }

    /**
     * Stores the new type. Single drops the channel's VJ connect info; any other type ends a
     * running audience link through updateVideoLink. It then refreshes the VJ connect icon of the
     * message fragment, but only while that fragment is added, so requireView cannot fail.
     */
    fun setViewType(viewType: AgoraViewType) {
        this.viewType = viewType
        if (viewType == AgoraViewType.Single) {
            channelCover?.liveStream?.vjConnectInfo = null
        } else {
            updateVideoLink()
        }

        findViewById<AgoraLiveStreamViewV2>(R.id.agoraView).messageFragment?.let {
            if (it.isAdded) {
                it.viewType = this.viewType

                // For the type whose ordinal is 2 the icon becomes the disconnect one and the
                // pending request marker is hidden; every other type shows the connect icon.
                if (this.viewType.ordinal != 2) {
                    it.requireView().findViewById<ImageView>(R.id.vjConnectImage)
                        .setImageResource(MainDrawable.ic_vj_connect)
                } else {
                    it.requireView().findViewById<ImageView>(R.id.vjConnectImage)
                        .setImageResource(MainDrawable.ic_vj_disconnect)
                    it.requireView().findViewById<View>(R.id.vjHasRequestView).visibility = GONE
                }
            }
        }
    }

    /**
     * Handles chat room messages whose attachment is a CustomMessageModel: leave notices, channel
     * blocks, multiple logins, gifts and the start and end of a VJ connect relay. Other
     * attachments are ignored.
     */
    val chatRoomObserver: Observer<List<ChatRoomMessage>> = object : GiftReceivedCallback() {
        override fun onEvent(messages: List<ChatRoomMessage>?) {
            // Nothing is handled before the room info is known, because several branches need the
            // room and channel ids.
            if (messages.isNullOrEmpty() || liveInfo?.roomInfo == null) {
                return
            }
            messages.forEach {
                val attachment: MsgAttachment? = it.attachment

                if (attachment is CustomMessageModel) {
                    val model = attachment
                    when (model.type) {
                        MessageType.LEAVE_ROOM.value -> {
                            // A leaving member's pending link request is dropped, matched by
                            // sender id against the stored session ids.
                            liveLinkRequests.removeLiveConnectItem(model.senderID,
                                EventBusAction.UPDATED_LIVE_LINK_REQUEST_LIST)
                        }
                        MessageType.BLOCK_CHANNEL.value -> {
                            // The message content becomes the end reason shown on the end screen.
                            endLive(model.content)
                        }
                        MessageType.MULTIPLE_LOGIN.value -> {
                            // Set before endLive so that showLiveEnd sees it and clears the stored
                            // login.
                            isMultipleLogin = true
                            val dialogTitle: String? = getString(MainString.multiple_login_title)
                            val dialogInstruction: String = getString(MainString.multiple_login_subtitle)
                            val positiveText: String = getString(MainString.ok)
                            try {
                                val builder = AlertDialog.Builder(this@LiveStreamActivity)
                                if (!dialogTitle.isNullOrEmpty()) {
                                    builder.setTitle(dialogTitle)
                                }
                                builder.setMessage(dialogInstruction)
                                builder.setPositiveButton(positiveText, null)
                                builder.setCancelable(false)
                                builder.create().show()
                            } catch (e: Exception) {
                                e.fillInStackTrace()
                            }
                            // The live is ended whether or not the dialog could be shown.
                            endLive()
                        }
                        MessageType.GIFT_MESSAGE.value -> {
                            try {
                                val nextGift = Gson().fromJson(attachment.content,
                                    Gift::class.java)
                                // Merging runs on its own thread; content that fails to parse as a
                                // Gift is dropped.
                                Thread(GiftMerger(this, nextGift)).start()
                            } catch (e: Exception) {
                            }
                        }
                        // Stores the VJ connect entries on the channel and picks the one whose
                        // channelId is this channel. It then relays this stream from that entry's
                        // source channel to its destination channel. A missing field gives a null
                        // name or a uid of 0.
                        MessageType.VJ_CONNECT_START.value -> {
                            val vjArray =
                                Gson().fromJson(model.content, VJConnectCover::class.java)
                            channelCover?.liveStream?.vjConnectInfo = vjArray
                            val info =
                                vjArray.firstOrNull { it.channelId == channelCover?.liveStream?.channelId }

                            val config = ChannelMediaRelayConfiguration()
                            config.setSrcChannelInfo(
                                ChannelMediaInfo(info?.srcChannelName, info?.srcToken, info?.srcUid ?: 0))
                            val destInfo =
                                ChannelMediaInfo(info?.destChannelName, info?.destToken, info?.destUid ?: 0)
                            config.setDestChannelInfo(info?.destChannelName, destInfo)
                            LocalVideoHelper.rtcEngine?.startChannelMediaRelay(config)
                        }
                        MessageType.VJ_CONNECT_END.value -> {
                            // Returns to the single layout, redraws it with the channel and stops
                            // the relay that VJ_CONNECT_START began.
                            setViewType(AgoraViewType.Single)
                            findViewById<AgoraLiveStreamViewV2>(R.id.agoraView).updateViewType(viewType, array = null, channel =
                                channelCover?.liveStream)

                            LocalVideoHelper.rtcEngine?.stopChannelMediaRelay()
                        }
                    }
                }
            }
        }
    }

    /**
     * The control view is linked to the renderer's face beauty module only if that module exists
     * when the dialog is first built; later calls reuse the same dialog.
     */
    fun showBeautify() {
        if (beautifyDialog == null) {
            val controlView = BeautyControlView(this, null)
            LocalVideoHelper.faceUnityRenderer?.faceBeautyModule?.also { beautyManager ->
                controlView.setFaceBeautyManager(beautyManager)
            }
            beautifyDialog = BeautifyDialogFragment(controlView)
        }
        beautifyDialog?.show(supportFragmentManager, "BeautifyBottomFragment")
    }

    private fun showCoverChooser() {
        val items = ArrayList(listOf(getString(MainString.camera), getString(MainString.gallery)))
        // Item order matches the list above: camera first, then gallery
        val listener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                0 -> takePicture()
                1 -> selectGallery()
            }
        }
        // A failure to build or show the dialog is caught, leaving the screen unchanged.
        try {
            val builder = AlertDialog.Builder(this)
            builder.setItems(items.toTypedArray<CharSequence>(), listener)
            builder.create().show()
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    /**
     * Dispatches EventBus messages by the ordinal of their action; ordinals not listed here are
     * ignored. Most branches open a dialog or update view or list state, and several read extras
     * from the event's intent.
     */
    @Subscribe
    fun onEvent(event: EventMessage) {
        when (event.type.ordinal) {
            EventBusAction.SEND_NOTIFICATION.ordinal -> {
                // Sends the notification described by the intent extras for this room. An event
                // without an intent is dropped.
                NotificationSender.send(event.bundle ?: return, liveInfo?.roomInfo?.roomId, null)
            }
            17 -> {
                // Ordinal 17 opens the beauty tools sheet with a BeautifyListener, whose back
                // button returns to the beautify dialog.
                val beautifyToolsSheet = BeautifyToolsSheet(BeautifyListener())
                beautifyToolsSheet.arguments = Bundle()
                beautifyToolsSheet.show(supportFragmentManager, BeautifyToolsSheet::class.java.simpleName)
            }
            19 -> {
                // Ordinal 19 lists the received gifts, or an empty list when none are known yet.
                val receivedGift = liveInfo?.receivedGift ?: ArrayList()
                val giftReceivedDialog = GiftReceivedDialog()
                giftReceivedDialog.arguments = Bundle().also {
                    it.putSerializable("INTENT_OBJECT_LIST", receivedGift)
                }
                giftReceivedDialog.show(supportFragmentManager, "GiftReceivedDialogFragment")
            }
            24 -> {
                // Ordinal 24 removes the link request whose session id arrives as INTENT_ID; a
                // missing id ends the handling.
                val sessionId = event.bundle?.getStringExtra("INTENT_ID") ?: return
                liveLinkRequests.removeLiveConnectItem(sessionId,
                    EventBusAction.UPDATED_LIVE_LINK_REQUEST_LIST)
            }
            21 -> {
                val roomInfo: ChatRoomInfo? =
                    event.bundle?.getSerializableExtra("INTENT_OBJECT") as? ChatRoomInfo
                // Ordinal 21 updates room statistics. Each missing extra reads as -1 and is
                // skipped by the checks below. For example, INTENT_NEW_FANS = 3 with no follower
                // extra updates fans to 3 and leaves follower unchanged.
                // INTENT_HOST_RECEIVED_POINT is read but not applied.
                val maxCount: Int = event.bundle?.getIntExtra("INTENT_MAX_COUNT", -1) ?: -1
                val price: Double = event.bundle?.getDoubleExtra("INTENT_HOST_RECEIVED_POINT", -1.0) ?: -1.0
                val fans: Int = event.bundle?.getIntExtra("INTENT_NEW_FANS", -1) ?: -1
                val follower: Int = event.bundle?.getIntExtra("INTENT_NEW_FOLLOWER", -1) ?: -1

                roomInfo?.let {
                    liveInfo?.roomInfo = it
                }

                if (fans >= 0) {
                    liveInfo?.fans = fans
                }

                if (follower >= 0) {
                    liveInfo?.follower = follower
                }

                if (maxCount >= 0) {
                    liveInfo?.maxAudienceCount = maxCount
                    // The service's view count follows the highest audience count so its display
                    // matches the end screen.
                    LiveStreamHostService.viewCount = maxCount
                }
            }
            22 -> {
                // Ordinal 22 opens the link request dialog, but not during PK.
                if (viewType == AgoraViewType.PK) {
                    return
                }

                val requests = liveLinkRequests
                val liveLinkRequestFragment = LiveLinkRequestDialog()
                liveLinkRequestFragment.arguments = Bundle().also {
                    it.putSerializable("INTENT_OBJECT_LIST", requests)
                }

                liveLinkRequestFragment.listener = object : ConnectListDialogCallback() {
                    override fun onAccept(data: LiveLinkConnectorModel?) {
                        val videoLinkLayout = findViewById<View>(R.id.videoLinkLayout)
                        if (videoLinkLayout.visibility == VISIBLE) {
                            showMessage(MainString.connected_with_others_message)
                            return
                        }

                        // Accepting is refused while another link is showing. With outgoing VJ
                        // connects pending, the host is asked to cancel them first and the request
                        // is left untouched.
                        if (!connectWithVjList.isNullOrEmpty()) {
                            showDialogWithButton(MainString.cancel_vj_request_msg,
                                MainString.ok,
                                ListConfirmClickListener(this))
                        } else {
                            currentConnector = data
                            val sender = data?.sender
                            val isVideo = data?.mediaType == LiveConnectMode.MODE_VIDEO.value
                            val intent = Intent()
                            // The accept notification goes out as another SEND_NOTIFICATION event.
                            // INTENT_IS_VIDEO is added only for video requests, so audio ones
                            // carry no flag.
                            intent.putExtra("INTENT_TYPE", NotificationType.CONNECT_AGREE)
                            intent.putExtra("INTENT_TO_ACCOUNT", sender)
                            if (isVideo) {
                                intent.putExtra("INTENT_IS_VIDEO", isVideo)
                            }
                            postEvent(EventMessage(EventBusAction.SEND_NOTIFICATION, intent))
                            (liveLinkRequests as MutableCollection<LiveLinkConnectorModel?>).remove(data)
                            val listIntent = Intent()
                            listIntent.putExtra("INTENT_OBJECT_LIST", liveLinkRequests)
                            postEvent(EventMessage(EventBusAction.UPDATED_LIVE_LINK_REQUEST_LIST, listIntent))
                            liveLinkRequestFragment.dismiss()
                        }
                    }

                    // Rejecting sends a CONNECT_REJECT notification but leaves the request in the
                    // list and the dialog open.
                    override fun onReject(data: LiveLinkConnectorModel?) {
                        val videoLinkLayout = findViewById<View>(R.id.videoLinkLayout)
                        if (videoLinkLayout.visibility == VISIBLE) {
                            showMessage(MainString.connected_with_others_message)
                            return
                        }

                        val sender = data?.sender
                        val isVideo = data?.mediaType == LiveConnectMode.MODE_VIDEO.value
                        val intent = Intent()
                        intent.putExtra("INTENT_TYPE", NotificationType.CONNECT_REJECT)
                        intent.putExtra("INTENT_TO_ACCOUNT", sender)
                        if (isVideo) {
                            intent.putExtra("INTENT_IS_VIDEO", isVideo)
                        }
                        postEvent(EventMessage(EventBusAction.SEND_NOTIFICATION, intent))
                    }

                }

                liveLinkRequestFragment.show(supportFragmentManager, "LiveLinkRequestFragment")
            }
            71 -> {
                // Ordinal 71. During PK the button asks to disconnect the VJ connect. While an
                // audience link is showing nothing opens. Otherwise the VJ connect dialog gets
                // both VJ lists and whether it was opened by a click.
                val byClick = event.bundle?.getBooleanExtra("INTENT_OPEN_TYPE", false)
                if (viewType == AgoraViewType.PK) {
                    showDialogWithButton(MainString.dialog_confirm_disconnect_vj_connect,
                        MainString.ok,
                        VjDisconnectClickListener(this))
                    return
                }
                val videoLinkLayout = findViewById<View>(R.id.videoLinkLayout)
                when (videoLinkLayout.visibility) {
                    VISIBLE -> return
                }
                VjConnectDialogFragment().apply {
                    this.arguments = Bundle().also {
                        it.putSerializable("INTENT_CONNECT_WITH_VJ_LIST", connectWithVjList)
                        it.putSerializable("INTENT_VJ_CONNECT_REQUEST_LIST", vjConnectRequests)
                        it.putBoolean("INTENT_OPEN_TYPE", byClick ?: false)
                    }
                    this.show(supportFragmentManager, VjConnectDialogFragment::class.java.simpleName)
                }
            }
            73 -> {
                // Ordinal 73 rejects an incoming VJ request. The requester is removed at once, and
                // the host picks a reason from the channel's reject options.
                val requester = event.bundle?.getSerializableExtra("INTENT_OBJECT") as? LiveLinkConnectorModel
                    ?: return
                vjConnectRequests.removeLiveConnectItem(requester.sender,
                    EventBusAction.UPDATED_VJ_CONNECT_REQUEST_LIST)
                val description = channelCover?.vjConnectRejectDesc
                val options = ArrayList(channelCover?.vjConnectRejectOptions!!)
                val listener = object : ConnectVjListener(requester) {
                    override fun onItemSelected(item: VjConnectRejectOption?, position: Int) {
                        // An option whose key is "0" sends nothing to the server. Any other key
                        // posts the rejection with the requester's member id, and
                        // ConnectVjNotificationObserver handles the answer.
                        if (item?.key != "0") {
                            val body = VJConnectRejectModel(requester.memberID, item?.key)
                            val repository = viewModel.repository
                            val apiCall = MutableLiveData<Transporter>()
                            repository.connectionStatus.value = ConnectionStatus.DISPLAY_PROGRESS_BAR
                            LiveStreamApi.Companion.INSTANCE.instance.rejectVJConnect(body).subscribeApi(
                                TransporterRelayListener(repository, apiCall),
                                ErrorMessageNotifier(repository))
                            apiCall.observe(this@LiveStreamActivity, ConnectVjNotificationObserver<Any>(this))
                        }
                    }
                }
                val rejectDialog = VjConnectRejectDialog()
                // The dialog takes its callback from a static field, so it is set before the
                // dialog is shown.
                VjConnectRejectDialog.resultCallback = listener
                rejectDialog.arguments = Bundle().also {
                    it.putString("INTENT_CONTENT", description)
                    it.putSerializable("INTENT_OBJECT", options)
                }
                rejectDialog.show(supportFragmentManager, VjConnectRejectDialog::class.java.simpleName)
            }
            74 -> {
                // Ordinal 74 replaces the outgoing VJ list when the event carries one and clears
                // it otherwise.
                val vjList = event.bundle?.getSerializableExtra("INTENT_OBJECT_LIST") as? ArrayList<VjConnect>
                if (vjList != null) {
                    connectWithVjList = vjList
                    return
                }
                connectWithVjList.clear()
            }
            80 -> {
                // Ordinal 80 shows the host info panel. Any existing panel is removed first so
                // only one stays in the container. The add uses commitAllowingStateLoss and may
                // run after the state is saved.
                if (liveInfo == null) {
                    return
                }
                supportFragmentManager.findFragmentByTag("VJInfoFragment")?.let {
                    supportFragmentManager.beginTransaction()
                        .remove(it)
                        .commit()
                }
                val transaction = supportFragmentManager.beginTransaction()
                val vjInfoFragment = VjInfoFragment()
                vjInfoFragment.arguments = Bundle().also {
                    it.putSerializable("INTENT_OBJECT", liveInfo)
                }
                transaction.add(R.id.vjInfoContainer, vjInfoFragment, "VJInfoFragment")
                transaction.commitAllowingStateLoss()
            }
            81 -> {
                // Ordinal 81 starts the PK display when the event carries PK info.
                val pkInfo = event.bundle?.getSerializableExtra("INTENT_OBJECT") as? VjPkInfoModel
                if (pkInfo != null) {
                    findViewById<AgoraLiveStreamViewV2>(R.id.agoraView).showPk(pkInfo)
                }
            }
            82 -> {
                // Ordinal 82 refreshes PK points from the event's list; an event without one is
                // ignored.
                val pkList = event.bundle?.getSerializableExtra("INTENT_OBJECT") as? ArrayList<*>
                if (pkList != null) {
                    findViewById<AgoraLiveStreamViewV2>(R.id.agoraView).updatePkPoints(pkList as ArrayList<PkModelData>)
                }
            }
            83 -> {
                // Ordinal 83 queues a gift animation and ordinal 84 shows a lucky draw winner;
                // both need a CustomMessageModel payload.
                if (event.data != null && event.data is CustomMessageModel) {
                    findViewById<AgoraLiveStreamViewV2>(R.id.agoraView)
                        .enqueueGift(event.data as CustomMessageModel)
                }
            }
            84 -> {
                if (event.data != null && event.data is CustomMessageModel) {
                    findViewById<AgoraLiveStreamViewV2>(R.id.agoraView)
                        .showLuckyDrawWinner(event.data as CustomMessageModel)
                }
            }
            85 -> {
                // Ordinal 85 ends the PK through the API and shows the server's message when one
                // comes back.
                val repository = viewModel.repository
                val apiCall = MutableLiveData<Transporter>()
                repository.connectionStatus.value = ConnectionStatus.DISPLAY_PROGRESS_BAR
                LiveStreamApi.Companion.INSTANCE.instance.endPk().subscribeApi(
                    DisconnectSuccessHandler(repository, apiCall),
                    DisconnectErrorHandler(repository, apiCall))
                apiCall.observe(this, LiveDataObserver { transporter: Transporter? ->
                    if (transporter != null) {
                        showMessage(transporter.message)
                    }
                })
            }
            86 -> {
                // Ordinal 86 opens the PK audience dialog for the model carried by the event.
                val pkAudience = event.bundle?.getSerializableExtra("INTENT_OBJECT") as? PkAudienceModel
                    ?: return
                val pkAudienceDialog = PkAudienceDialogFragment()
                pkAudienceDialog.arguments = Bundle().also {
                    it.putSerializable("INTENT_OBJECT", pkAudience)
                }
                pkAudienceDialog.show(supportFragmentManager, PkAudienceDialogFragment::class.java.simpleName)
            }
        }
    }

    /**
     * Releases the renderer, camera and engine before closing, so leaving by any finish path frees
     * the camera.
     */
    override fun finish() {
        LocalVideoHelper.faceUnityRenderer?.onSurfaceDestroyed()
        LocalVideoHelper.faceUnityRenderer = null
        LocalVideoHelper.cameraVideoManager?.stopCapture()

        LocalVideoHelper.rtcEngine?.leaveChannel()
        RtcEngine.destroy()

        LocalVideoHelper.rtcEngine = null

        super.finish()
    }

    /**
     * Closes the host info panel first if it is open. After that, with a channel, back either
     * leaves the end screen or asks to end the live. Without a channel, endLive finds no ids and
     * simply finishes.
     */
    override fun onBackPressed() {
        when (val fragment = supportFragmentManager.findFragmentByTag("VJInfoFragment")) {
            null -> {
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commit()
                return
            }
        }

        if (channelCover != null) {
            // On the end screen the host service is stopped. With a multiple login the activity
            // stays open, so the relabelled login button handles leaving.
            if (findViewById<View>(R.id.liveStreamEndLayout).visibility == VISIBLE) {
                startLiveService(true)
                if (!isMultipleLogin) {
                    finish()
                }
                return
            }

            showConfirmDialog(MainString.dialog_confirm_end_live) { _, _ ->
                endLive()
            }
        } else {
            endLive(null)
        }
    }

    /**
     * Tears down in order: socket, active flag, host service, NIM observers, sensor, stop
     * observer, then renderer, camera and engine. The chat room is left only if the end screen
     * never appeared, since endLive has already run when it did.
     */
    override fun onDestroy() {
        WebSocket.close()
        AppState.isActive = false
        startLiveService(true)
        setLiveMode(false)
        sensorManager?.unregisterListener(this)
        AppState.stopLiveObserver = null

        LocalVideoHelper.faceUnityRenderer?.onSurfaceDestroyed()
        LocalVideoHelper.faceUnityRenderer = null
        LocalVideoHelper.cameraVideoManager?.stopCapture()

        LocalVideoHelper.rtcEngine?.leaveChannel()
        RtcEngine.destroy()

        LocalVideoHelper.rtcEngine = null

        if (findViewById<View>(R.id.liveStreamEndLayout).visibility != VISIBLE) {
            endLiveStream()
        }

        super.onDestroy()
    }

    /**
     * Deletes the channel when both ids exist and hands the result to StopLiveObserver behind a
     * progress dialog. Without them it only drops the channel and returns to the setup screen.
     */
    fun cancelLive() {
        if (!channelCover?.liveStream?.roomId.isNullOrBlank()
            && !channelCover?.liveStream?.channelId.isNullOrBlank()) {
            showProgressDialog(getString(MainString.loading), false)
            viewModel.deleteChannel(channelCover?.liveStream?.channelId!!, liveInfo?.maxAudienceCount ?: 0)
                .observe(this, StopLiveObserver<Any>(this))
            return
        }
        channelCover = null
        findViewById<ConstraintLayout>(R.id.startLiveLayout).visibility = VISIBLE
    }

    /**
     * With a created channel, deletes it on the server and then releases renderer, camera and
     * engine, stopping the relay first in PK. It then announces END_LIVE to the room and shows the
     * end screen. Without both ids the activity just finishes.
     */
    fun endLive(reason: String? = null) {
        if (!channelCover?.liveStream?.roomId.isNullOrBlank()
            && !channelCover?.liveStream?.channelId.isNullOrBlank()) {
            viewModel.deleteChannel(channelCover?.liveStream?.channelId!!, liveInfo?.maxAudienceCount ?: 0)
                .observe(this, LiveDataObserver { transporter: Transporter? ->
                    LocalVideoHelper.faceUnityRenderer?.onSurfaceDestroyed()
                    LocalVideoHelper.faceUnityRenderer = null
                    LocalVideoHelper.cameraVideoManager?.stopCapture()
                    if (viewType == AgoraViewType.PK) {
                        LocalVideoHelper.rtcEngine?.stopChannelMediaRelay()
                    }
                    LocalVideoHelper.rtcEngine?.leaveChannel()
                    RtcEngine.destroy()
                    LocalVideoHelper.rtcEngine = null
                    viewModel.sendCustomMessage(channelCover?.liveStream, MessageType.END_LIVE, null, null)
                        .observe(this, MessageObserver(this))
                    showLiveEnd(reason)
                    // A null answer records the session locally. For example, a start 95,500 ms
                    // before now stores a duration of 95 seconds; a start of 0 or less is first
                    // set to now and stores 0.
                    if (transporter == null) {
                        val currentTime = System.currentTimeMillis()
                        if ((liveInfo?.startTimeStamp ?: 0L) <= 0L) {
                            liveInfo?.startTimeStamp = currentTime
                        }
                        val duration = (currentTime - (liveInfo?.startTimeStamp ?: 0L)) / 1000
                        HostOfflineTableUtil.INSTANCE.insertOrUpdate(channelCover?.liveStream?.channelId,
                            duration,
                            liveInfo?.maxAudienceCount ?: 0)
                    }
                })
            return
        }
        finish()
    }

    /**
     * Releases media again, so it also works when reached without endLive, and fills the end
     * screen. The screen shows the channel id, the duration since the start timestamp, the
     * audience figures and a reason if one was given.
     */
    private fun showLiveEnd(reason: String?) {
        LocalVideoHelper.faceUnityRenderer?.onSurfaceDestroyed()
        LocalVideoHelper.faceUnityRenderer = null
        LocalVideoHelper.cameraVideoManager?.stopCapture()
        LocalVideoHelper.rtcEngine?.leaveChannel()
        RtcEngine.destroy()
        LocalVideoHelper.rtcEngine = null

        findViewById<AgoraLiveStreamViewV2>(R.id.agoraView).reset(supportFragmentManager)
        val liveStreamEndLayout = findViewById<View>(R.id.liveStreamEndLayout)
        liveStreamEndLayout.visibility = VISIBLE
        if (!channelCover?.liveStream?.avatarUrl.isNullOrBlank()) {
            liveStreamEndLayout.findViewById<SimpleDraweeView>(R.id.avatarBg)
                .setImageURI(channelCover?.liveStream?.avatarUrl)
            // Blurred copy of the avatar as the end screen background
            val requestBuilder =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(channelCover?.liveStream?.avatarUrl))
            // Blur radius 30 over the avatar for the end screen background.
            requestBuilder.postprocessor = IterativeBoxBlurPostProcessor(30)
            liveStreamEndLayout.findViewById<SimpleDraweeView>(R.id.avatarBg)
                .setImageRequest(requestBuilder.build())
        }
        liveStreamEndLayout.findViewById<TextView>(R.id.cid).text =
            "cid: " + channelCover?.liveStream?.channelId

        val currentTime = System.currentTimeMillis()
        if ((liveInfo?.startTimeStamp ?: 0L) <= 0L) {
            liveInfo?.startTimeStamp = currentTime
        }
        liveStreamEndLayout.findViewById<TextView>(R.id.liveDuration).text =
            formatDuration(currentTime - (liveInfo?.startTimeStamp ?: 0L))
        liveStreamEndLayout.findViewById<TextView>(R.id.totalAudience).text =
            ((liveInfo?.roomInfo?.onlineUserCount ?: 1) - 1).toString()
        liveStreamEndLayout.findViewById<TextView>(R.id.maximumAudience).text =
            liveInfo?.maxAudienceCount.toString()
        liveStreamEndLayout.findViewById<TextView>(R.id.totalWhalePoint).text =
            PriceFormatter.instance.formatPriceSuffix(0.0, "", false)
        if (!reason.isNullOrBlank()) {
            liveStreamEndLayout.findViewById<TextView>(R.id.liveEndReason).visibility = VISIBLE
            liveStreamEndLayout.findViewById<TextView>(R.id.liveEndReason).text = reason
        }
        // After a multiple login, the stored user data and the cached session are cleared and the
        // back button becomes a login button.
        if (isMultipleLogin) {
            removePreference(MyApplication.getInstance(), "KEY_YUN_XIN_MODEL")
            removePreference(MyApplication.getInstance(), "KEY_USER_OBJECT")
            removePreference(MyApplication.getInstance(), "KEY_PROFILE_COVER")
            UserSession.cachedYunXin = null
            UserSession.cachedProfile = null
            UserSession.cachedUser = null
            liveStreamEndLayout.findViewById<AppCompatButton>(R.id.backHomeBtn).setText(MainString.login)
        }
        Thread(GiftTotalCalculator(this)).start()
        liveStreamEndLayout.findViewById<AppCompatButton>(R.id.backHomeBtn).click(BackPressHandler(this) as (View) -> Unit)
    }

    /**
     * Leaves the channel's chat room; with no channel the room id sent is an empty string.
     */
    fun endLiveStream() {
        val roomID = channelCover?.liveStream?.roomId ?: ""
        viewModel.leaveChatRoom(roomID)
    }

    /**
     * true sends STOP_SERVICE to the host service. false starts it with the channel and start
     * timestamp, as a foreground service on Android O and later, and does nothing when no channel
     * exists.
     */
    fun startLiveService(isStop: Boolean) {
        val intent = Intent(MyApplication.getInstance(), LiveStreamHostService::class.java)
        if (isStop) {
            intent.action = "STOP_SERVICE"
        } else {
            channelCover ?: return
            intent.putExtra("INTENT_CHANNEL", channelCover?.liveStream)
            intent.putExtra("INTENT_STARTING_TIMESTAMP", liveInfo?.startTimeStamp)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
                return
            }
        }
        startService(intent)
    }

    /**
     * Camera capture restarts on every resume, matching the stopCapture calls in the teardown
     * paths.
     */
    override fun onResume() {
        LocalVideoHelper.cameraVideoManager?.startCapture()
        super.onResume()
    }

    /**
     * Converts gravity into one of four orientations for the beauty renderer. Readings of 3 or
     * less on both axes are ignored. The larger axis wins: dx = 8, dy = 1 gives 0; dx = -7, dy = 2
     * gives 180; dx = -2, dy = -9 gives 270.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        val cameraManager = LocalVideoHelper.faceUnityRenderer ?: return

        val dx = event?.values?.get(0) ?: 0f
        val dy = event?.values?.get(1) ?: 0f
        if (abs(dx) > 3 || abs(dy) > 3) {
            if (abs(dx) > abs(dy)) {
                cameraManager.onDeviceOrientationChanged(if (dx > 0) 0 else 180)
            } else {
                cameraManager.onDeviceOrientationChanged(if (dy > 0) 90 else 270)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Shows the accepted audience member in the small link window. During PK the link is ended
     * instead.
     */
    fun showVideoLink(uid: Int, isVideo: Boolean) {
        if (currentConnector == null) {
            return
        }
        if (viewType == AgoraViewType.PK) {
            updateVideoLink()
            return
        }
        if (isVideo) {
            findViewById<View>(R.id.videoLinkLayout)
                .findViewById<FrameLayout>(R.id.connectorSurfaceView).visibility = VISIBLE
        }
        val videoLinkLayout = findViewById<View>(R.id.videoLinkLayout)
        val params = videoLinkLayout.layoutParams as RelativeLayout.LayoutParams
        // A video link gets a 120x150 dp window and an audio link 90x120 dp, converted to pixels.
        if (currentConnector?.mediaType == LiveConnectMode.MODE_VIDEO.value) {
            params.width = dpToPx(120)
            params.height = dpToPx(150)
        } else {
            params.width = dpToPx(90)
            params.height = dpToPx(120)
        }
        videoLinkLayout.layoutParams = params
        // The setup below runs only on the first call for a link: it announces the link to the
        // room, loads the avatar and name, attaches the remote video and sets the close button.
        if (videoLinkLayout.visibility != VISIBLE) {
            videoLinkLayout.findViewById<FrameLayout>(R.id.connectorSurfaceView).visibility =
                if (isVideo) VISIBLE else GONE

            // The host's profile comes from the cached session, which is parsed from the stored
            // JSON only when not yet cached; no stored profile gives a null host member.
            val profileJson = getPreference(MyApplication.getInstance(), "KEY_PROFILE_COVER")
            val profile: ProfileCover? = if (TextUtils.isEmpty(profileJson)) {
                null
            } else {
                if (UserSession.cachedProfile == null) {
                    UserSession.cachedProfile = Gson().fromJson(profileJson, ProfileCover::class.java)
                }
                UserSession.getProfileCover()
            }
            connectorCover = ConnectorCover(
                ConnectorModel(profile?.memberId, profile?.username),
                ConnectorModel(currentConnector?.memberID, currentConnector?.nickName))

            val messageType = if (currentConnector?.mediaType == LiveConnectMode.MODE_AUDIO.value) {
                MessageType.AUDIO_LINK_WITH
            } else {
                MessageType.VIDEO_LINK_WITH
            }
            // The AUDIO or VIDEO link message goes out only when both names are present, since the
            // room displays them.
            if (connectorCover?.host != null && connectorCover?.connector != null
                && !connectorCover?.host?.connectorName.isNullOrBlank()
                && !connectorCover?.connector?.connectorName.isNullOrBlank()) {
                val roomId = liveInfo?.roomInfo?.roomId
                val content = Gson().toJson(connectorCover)
                val intent = Intent()
                intent.putExtra("INTENT_ID", roomId)
                intent.putExtra("INTENT_TYPE", messageType)
                if (!content.isNullOrBlank()) {
                    intent.putExtra("INTENT_CONTENT", content)
                }
                postEvent(EventMessage(EventBusAction.SEND_MESSAGE, intent))
            }

            videoLinkLayout.visibility = VISIBLE
            val imageLoader = ImageLoader(this)
            imageLoader.options.fileUrl = currentConnector?.avatarURL
            imageLoader.options.circle = true
            imageLoader.options.placeholderResId = MainMipmap.placeholder_user
            imageLoader.options.view = videoLinkLayout.findViewById<SimpleDraweeView>(R.id.videoLinkAvatar)
            imageLoader.load()
            videoLinkLayout.findViewById<TextView>(R.id.videoLinkUserName).text = currentConnector?.nickName
            videoLinkLayout.visibility = VISIBLE
            videoLinkLayout.findViewById<FrameLayout>(R.id.connectorSurfaceView)?.let { surfaceContainer ->
                // Only one remote texture view is attached at a time
                if (surfaceContainer.childCount != 1) {
                    val textureView = RtcEngine.CreateTextureView(MyApplication.getInstance())
                    surfaceContainer.addView(textureView)
                    val canvas = VideoCanvas(textureView, VideoCanvas.RENDER_MODE_HIDDEN, uid)
                    LocalVideoHelper.rtcEngine?.setupRemoteVideo(canvas)
                }
            }
            videoLinkLayout.findViewById<RelativeLayout>(R.id.videoLinkCloseBtn)
                .click(EndLinkConfirmListener(this))
        }
    }

    /**
     * Ends the current audience link. It notifies the member with CONNECT_DISCONNECT, removes the
     * remote video and hides the window, then tells the room and clears currentConnector. With no
     * connector it does nothing. The work is posted to the UI thread because it touches views.
     */
    fun updateVideoLink() {
        currentConnector ?: return

        runOnUiThread {
            val sender = currentConnector?.sender
            val isVideo = currentConnector?.mediaType == LiveConnectMode.MODE_VIDEO.value
            val intent = Intent()
            intent.putExtra("INTENT_TYPE", NotificationType.CONNECT_DISCONNECT)
            intent.putExtra("INTENT_TO_ACCOUNT", sender)
            if (isVideo) {
                intent.putExtra("INTENT_IS_VIDEO", isVideo)
            }
            postEvent(EventMessage(EventBusAction.SEND_NOTIFICATION, intent))

            findViewById<View>(R.id.videoLinkLayout)
                ?.findViewById<FrameLayout>(R.id.connectorSurfaceView)?.let {
                    if (it.childCount != 0) {
                        it.removeAllViews()
                    }
                }
            findViewById<View>(R.id.videoLinkLayout)?.visibility = GONE

            if (connectorCover?.host != null && connectorCover?.connector != null
                && !connectorCover?.host?.connectorName.isNullOrBlank()
                && !connectorCover?.connector?.connectorName.isNullOrBlank()) {
                val roomId = liveInfo?.roomInfo?.roomId
                val content = Gson().toJson(connectorCover)
                val messageIntent = Intent()
                messageIntent.putExtra("INTENT_ID", roomId)
                messageIntent.putExtra("INTENT_TYPE", MessageType.DISCONNECT_LINK_WITH)
                if (!content.isNullOrBlank()) {
                    messageIntent.putExtra("INTENT_CONTENT", content)
                }
                postEvent(EventMessage(EventBusAction.SEND_MESSAGE, messageIntent))
            }
            currentConnector = null
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_livestream
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    /**
     * Yes runs the given callback, Cancel only closes, and the dialog cannot be dismissed by
     * tapping outside it.
     */
    private fun showConfirmDialog(
        resId: Int,
        x: ((DialogInterface, Int) -> Unit),
    ) {
        try {
            val builder = AlertDialog.Builder(this@LiveStreamActivity)
            builder.setMessage(resId)
            builder.setPositiveButton(MainString.yes) { dialog, which ->
                x.invoke(dialog, which)
            }
            builder.setNegativeButton(MainString.cancel, null)
            builder.setCancelable(false)
            builder.create().show()
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    /**
     * Non-cancelable dialog whose positive button runs the listener and whose Cancel button only
     * closes.
     */
    private fun showDialogWithButton(
        messageId: Int,
        positiveText: Int,
        listener: DialogInterface.OnClickListener?,
    ) {
        try {
            val builder = AlertDialog.Builder(this@LiveStreamActivity)
            builder.setMessage(messageId)
            builder.setPositiveButton(positiveText, listener)
            builder.setNegativeButton(MainString.cancel, null)
            builder.setCancelable(false)
            builder.create().show()
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }


    /**
     * Base of the chat room observer. GiftMerger reaches the activity through it.
     */
    abstract inner class GiftReceivedCallback : Observer<List<ChatRoomMessage>> {
        @JvmField
        val activity = this@LiveStreamActivity
    }

    /**
     * Base of the link request dialog's listener. ListConfirmClickListener reaches the activity
     * through it.
     */
    abstract inner class ConnectListDialogCallback : ConnectorCallback {
        @JvmField
        val activity = this@LiveStreamActivity
    }

    /**
     * Base of the reject reason listener. It keeps the requester whose VJ connect is rejected, for
     * the notification sent once the server answers.
     */
    abstract inner class ConnectVjListener(@JvmField val linkConnector: LiveLinkConnectorModel) :
        ItemSelectionCallback<VjConnectRejectOption> {
        @JvmField
        val activity = this@LiveStreamActivity
    }

    /**
     * Listener of the beauty tools sheet. Its back button returns to the beautify dialog of this
     * activity.
     */
    inner class BeautifyListener : MarkerCallback {
        @JvmField
        val activity = this@LiveStreamActivity
    }

    /**
     * The child view with the given id, looked up through the view cache.
     */
    fun findCachedView(id: Int): View? = `_$_findCachedViewById`(id)

    /**
     * Same cache lookup as findCachedView.
     */
    fun findCachedViewById(id: Int): View? = `_$_findCachedViewById`(id)

    /**
     * The handlers are the app's Java lambda classes, some of them declared raw; the casts only
     * restore the types their invoke methods expect.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Observable<T>.subscribeApi(onSuccess: Function1<*, *>, onError: Function1<*, *>) =
        subscribeWithCallbacks(this, onSuccess as (T) -> Unit, onError as (ErrorInfo) -> Unit)

    /**
     * The event's intent, read under the name this activity uses.
     */
    private val EventMessage.bundle: Intent?
        get() = intent

    /**
     * The event's payload object.
     */
    private val EventMessage.data: Any?
        get() = payload

    /**
     * The helper's camera manager, which capture start, stop and camera switching use.
     */
    private val LocalVideoHelper.cameraVideoManager: CameraVideoManager?
        get() = cameraManager
}
