/*
 * Runs the app's main screen: four bottom tabs (home, follow, chat, me) share one container, a
 * separate button starts broadcasting, and incoming intents are routed to other screens. Intents
 * can carry a deep link, a notification object, a redirect list of live rooms or a single channel,
 * and each opens the matching player, product, web, VJ centre or settings screen. `currentView` is
 * the state every tab path shares: `switchTab` compares it with the requested tab to decide
 * between refreshing the visible fragment and switching to another one. On each resume the
 * activity checks the app version and the daily check-in, refreshes gift data and offline syncs,
 * and stops the player service. On each start it sends the user to login when no cached user is
 * stored.
 */
package com.dravavel.whalelivestream.module.main.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.URLUtil
import android.widget.ImageButton
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dravavel.whalelivestream.MyApplication
import com.dravavel.whalelivestream.base.BaseWebViewActivity
import com.dravavel.whalelivestream.enumtype.DeepLinkPath
import com.dravavel.whalelivestream.enumtype.EventBusAction
import com.dravavel.whalelivestream.enumtype.MainView
import com.dravavel.whalelivestream.enumtype.MarketTypeEnum
import com.dravavel.whalelivestream.enumtype.NotificationTypeEnum
import com.dravavel.whalelivestream.model.NotificationModel
import com.dravavel.whalelivestream.module.authenticate.activity.LoginActivity
import com.dravavel.whalelivestream.module.me.activity.SettingsActivity
import com.dravavel.whalelivestream.module.merchant.activity.MerchantProductDetailActivity
import com.dravavel.whalelivestream.module.vjcenter.activity.VJCenterActivity
import com.dravavel.whalelivestream.network.response.Channel
import com.dravavel.whalelivestream.network.response.ProfileCover
import com.dravavel.whalelivestream.network.response.UserCover
import com.dravavel.whalelivestream.network.response.VersionCover
import com.dravavel.whalelivestream.room.table.HostOfflineTableUtil
import com.dravavel.whalelivestream.room.table.PlayerOfflineTableUtil
import com.google.gson.Gson
import com.koushikdutta.ion.Ion
import com.whalemediamy.whalelive.R

import androidx.appcompat.app.AlertDialog

import java.io.File
import java.util.ArrayList
import java.util.Locale

import app.live.ui.DialogHelper
import app.dialog.DailyCheckInDialog
import app.event.EventMessage
import app.main.observer.DailyCheckInObserver
import app.main.observer.GiftsCoverObserver
import app.main.observer.VersionCheckObserver
import app.chat.ui.ChatsFragment
import app.chat.ui.FollowingFragment
import app.chat.ui.BannerFragment
import app.chat.ui.MeFragment
import app.following.VersionHandler
import app.following.DailyCheckInHandler
import app.following.GiftsHandler
import app.search.viewmodel.PaymentViewModel
import app.network.api.UserApi2
import app.network.api.UserApi
import app.network.api.GiftApi
import app.network.api.ProfileApi
import app.media.UserSession
import app.media.DownloadHelper
import app.media.ProgressDialogTask
import app.media.ApkDownloadCallback
import app.media.DownloadProgressListener
import app.media.NetworkStateReceiver
import app.media.GifCoverDownloader
import app.notify.AutoLogin
import app.util.formatUrl
import app.util.getPref
import app.util.getStringPref
import app.util.postEvent
import app.util.saveString
import app.util.setOnThrottledClickListener
import app.util.subscribeWithCallbacks

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class MainActivity : DialogHelper() {
    @JvmField var delegate: AlertDialog? = null
    @JvmField var isFirstResume = false
    @JvmField var cachedAdapter: DailyCheckInDialog? = null
    private var pendingChannel: Channel? = null // Biến lưu stream đang chờ
    /**
     * Set only on API 24 and above, where a default network callback can be registered; when it is
     * null, onDestroy has nothing to unregister.
     */
    private var networkCallback: NetworkStateReceiver? = null

    override fun isApplyWindowInsets(): Boolean
        = false

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    /**
     * The tab last selected, or null before the first switchTab; a tap on a tab equal to this
     * value counts as a re-tap and refreshes that tab instead of switching.
     */
    private var currentView: MainView? = null
    val viewModel: PaymentViewModel by viewModels()

    /**
     * Ignores intents with no data or whose data string is not a valid URL, and ignores any path
     * other than LIVE and PRODUCT; a LIVE link does nothing unless it has a non-blank channelID.
     */
    fun handleDeepLink(intent: Intent) {
        val appLinkData = intent.data ?: return
        val url = intent.dataString
        if (!URLUtil.isValidUrl(url)) {
            return
        }
        if (appLinkData.path == DeepLinkPath.LIVE.value) {
            // A missing or blank parameter gives false; otherwise toBoolean is case-insensitive,
            // so "TRUE" gives true and "yes" gives false.
            val isPrivate =
                appLinkData.getQueryParameter("isPrivate")?.let {
                    !it.isBlank() && it.toBoolean()
                } ?: false
            val liveChannelID = appLinkData.getQueryParameter("channelID")
            if (!liveChannelID.isNullOrBlank()) {
                val chatRoomID = appLinkData.getQueryParameter("chatRoomID")
                // Same value as liveChannelID, which the check above already proved non-blank.
                val channelID = appLinkData.getQueryParameter("channelID")
                val whaleliveID = appLinkData.getQueryParameter("whaleLiveID")
                val name = appLinkData.getQueryParameter("profileName")
                val avatarUrl = appLinkData.getQueryParameter("avatarURL")
                val coverUrl = appLinkData.getQueryParameter("coverURL")
                val channel =
                    Channel(
                        avatarUrl = avatarUrl,
                        channelId = channelID,
                        coverUrl = coverUrl,
                        privateLive = isPrivate,
                        profileName = name,
                        roomId = chatRoomID,
                        whaleLiveId = whaleliveID
                    )
                val intent = Intent().setClassName("com.whalemediamy.whalelive",
                                                   "com.dravavel.whalelivestream.livestream.audience.activity.LivePlayerViewPagerActivity")
                // The player gets a one-item list and starts at DEFAULT_INDEX, so it opens exactly
                // this channel.
                intent.putExtra("INTENT_OBJECT_LIST", arrayListOf(channel))
                intent.putExtra("INTENT_INDEX", DEFAULT_INDEX)
                startActivity(intent)
            }
        } else if (appLinkData.path == DeepLinkPath.PRODUCT.value) {
            // productId is passed on as read, so a link without it sends a null INTENT_ID to the
            // product screen.
            val productId = appLinkData.getQueryParameter("productId")
            val newIntent = Intent().apply {
                setClass(this@MainActivity, MerchantProductDetailActivity::class.java)
                putExtra("INTENT_ID", productId)
            }
            startActivity(newIntent)
        }
    }

    /**
     * First deactivates all four tab buttons and then activates only the chosen one, so exactly
     * one button looks selected whatever the previous state was.
     */
    fun switchTab(view: MainView) {
        findViewById<ImageButton>(R.id.menuHome).isActivated = false
        findViewById<ImageButton>(R.id.menuFollow).isActivated = false
        findViewById<ImageButton>(R.id.message).isActivated = false
        findViewById<ImageButton>(R.id.me).isActivated = false

        when (view) {
            MainView.HOME -> {
                findViewById<ImageButton>(R.id.menuHome).isActivated = true
            }
            MainView.FOLLOW -> {
                findViewById<ImageButton>(R.id.menuFollow).isActivated = true
            }
            MainView.CHAT -> {
                findViewById<ImageButton>(R.id.message).isActivated = true
            }
            MainView.ME -> {
                findViewById<ImageButton>(R.id.me).isActivated = true
            }
        }

        // Fragments are tagged with the enum name (e.g. "HOME"), so each tab has at most one
        // instance and a restored fragment is found again after recreation.
        var fragment = supportFragmentManager.findFragmentByTag(view.name)
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment == null) {
            val newFragment : androidx.fragment.app.Fragment = when (view) {
                MainView.HOME -> BannerFragment().apply {
                    arguments = Bundle()
                }
                MainView.FOLLOW -> FollowingFragment()
                MainView.CHAT -> ChatsFragment().apply {
                    arguments = Bundle().apply {
                        putString("param1", "")
                        putString("param2", "")
                    }
                }
                MainView.ME -> MeFragment()
            }
            fragment = newFragment
            // A newly created tab becomes current without a refresh, because its fragment loads
            // its own data.
            currentView = view
            // Added fragments start visible, so only the existing-fragment branch needs show().
            transaction.add(R.id.container, newFragment, view.name)
        } else {
            when (fragment) {
                is BannerFragment -> {
                    // A re-tap on Home posts an event for the home fragment to handle instead of
                    // calling it directly.
                    if (currentView == MainView.HOME) {
                        postEvent(EventMessage(EventBusAction.MAIN_SAME_TAB_REFRESH))
                    } else {
                        currentView = MainView.HOME
                    }
                }
                is FollowingFragment -> {
                    if (currentView == MainView.FOLLOW) {
                        // A re-tap while a refresh is already running does nothing. This needs the
                        // fragment's view to exist, because the swipe layout is looked up in it.
                        val swipeRefresh = fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                        if(!swipeRefresh.isRefreshing) {
                            // The cast is repeated inside the lambda because fragment is a
                            // reassigned local var, so Kotlin cannot smart-cast it where it is
                            // captured.
                            swipeRefresh.post {
                                (fragment as FollowingFragment).loadFollowing()
                            }
                        }
                    } else {
                        currentView = MainView.FOLLOW
                    }
                }
                is ChatsFragment -> {
                    if (currentView == MainView.CHAT) {
                        val swipeRefresh = fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                        if(!swipeRefresh.isRefreshing) {
                            swipeRefresh.post {
                                (fragment as ChatsFragment).refreshListener.onRefresh()
                            }
                        }
                    } else {
                        currentView = MainView.CHAT
                    }
                }
                is MeFragment -> {
                    if (currentView == MainView.ME) {
                        val swipeRefresh = fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                        if(!swipeRefresh.isRefreshing) {
                            swipeRefresh.post {
                                (fragment as MeFragment).refreshProfile(false)
                            }
                        }
                    } else {
                        currentView = MainView.ME
                        // Only the Me tab reloads when switched to from another tab: it refreshes
                        // the profile in the fragment and fetches it again through observeProfile.
                        fragment.refreshProfile(false)
                        observeProfile()
                    }
                }
            }
            transaction.show(fragment)
        }
        // Hides every other visible fragment by comparing tags, so after the commit only the
        // selected tab is shown.
        supportFragmentManager.fragments.forEach {
            if (it.tag != fragment.tag && !it.isHidden) transaction.hide(it)
        }
        // commitNow applies the transaction before returning, so a second switchTab right after
        // this one, as in handleNotification, finds the new fragment by its tag instead of adding
        // a duplicate.
        transaction.commitNow()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The connection observer gets an empty callback here, so the change itself is not handled
        // in this method.
        observeConnectionStatus(viewModel) { }
        AutoLogin.autoLogin()
        postEvent(EventMessage(EventBusAction.DESTROY_LOGIN))
        // Home is shown before any intent is handled, so notification handling that switches tabs
        // afterwards overrides it.
        switchTab(MainView.HOME)
        currentView = MainView.HOME
        val menuHome = findViewById<ImageButton>(R.id.menuHome)
        // Each tab button goes through switchTab, so tapping the current tab refreshes it instead
        // of rebuilding it.
        setOnThrottledClickListener(menuHome) {
            switchTab(MainView.HOME)
        }

        val menuFollow = findViewById<ImageButton>(R.id.menuFollow)
        setOnThrottledClickListener(menuFollow) {
            switchTab(MainView.FOLLOW)
        }

        val messageBtn = findViewById<ImageButton>(R.id.message)
        setOnThrottledClickListener(messageBtn) {
            switchTab(MainView.CHAT)
        }

        val meBtn = findViewById<ImageButton>(R.id.me)
        setOnThrottledClickListener(meBtn) {
            switchTab(MainView.ME)
        }

        val liveBtn = findViewById<ImageView>(R.id.live)
        setOnThrottledClickListener(liveBtn) {
            startLiveStream()
        }
        // Deep links are handled on every creation, including recreation, but notifications only
        // on a fresh start, so a restored activity does not reopen the notification's screen.
        handleDeepLink(intent)
        if (savedInstanceState == null) handleNotification(intent)

        // Open the live rooms passed along with the redirect action
        val action = intent?.action
        if (action != null) {
            when (action) {
                "ACTION_REDIRECT_LIVE_ROOM" -> {
                    // The cast yields null for a missing or wrong-typed extra, and the list is
                    // only forwarded when non-empty; unlike the other launches, no INTENT_INDEX is
                    // added here.
                    val intentObjectList = intent.getSerializableExtra("INTENT_OBJECT_LIST") as? ArrayList<Channel>
                    if (!intentObjectList.isNullOrEmpty()) {
                        val intent = Intent().setClassName("com.whalemediamy.whalelive",
                                                           "com.dravavel.whalelivestream.livestream.audience.activity.LivePlayerViewPagerActivity")
                        intent.putExtra("INTENT_OBJECT_LIST", intentObjectList)
                        startActivity(intent)
                    }
                }
            }
        }

        val connManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // registerDefaultNetworkCallback exists only from API 24, so older devices register no
        // callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val callback = NetworkStateReceiver()
            connManager.registerDefaultNetworkCallback(callback)
            networkCallback = callback
        }
        observeProfile()

        // Open the channel passed with the launch intent
        pendingChannel = intent?.getSerializableExtra("INTENT_CHANNEL") as? Channel
        pendingChannel?.let {
            val intent = Intent().setClassName("com.whalemediamy.whalelive",
                                               "com.dravavel.whalelivestream.livestream.audience.activity.LivePlayerViewPagerActivity")
            intent.putExtra("INTENT_OBJECT_LIST", arrayListOf(it))
            intent.putExtra("INTENT_INDEX", DEFAULT_INDEX)
            startActivity(intent)
        }
    }

    /**
     * Delivered on the main thread, so the handlers may touch views and fragments directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMessage: EventMessage?) {
        if (eventMessage == null) return
        when (eventMessage.type) {
            EventBusAction.CLOSE_ALL_DIALOG_APP_LAUNCH -> {
                refreshData()
            }
            EventBusAction.HAVING_GIFT -> {
                refreshData()
            }
            // currentView is set to ME before switching, so an existing Me fragment takes the
            // re-tap path and refreshes in place instead of going through the switch branch that
            // also calls observeProfile.
            EventBusAction.CHANGE_HOME_TAB -> {
                currentView = MainView.ME
                switchTab(MainView.ME)
            }
            else -> {}
        }
    }

    /**
     * Runs every time the screen returns to the foreground, so each check below runs again on each
     * resume.
     */
    override fun onResume() {
        super.onResume()
        // check version
        if (!DownloadHelper.downloading) {
            val activity = this@MainActivity
            viewModel.repository
            // A new LiveData is created per resume: the handler fills it from the response, and
            // the observer, bound to this activity's lifecycle, reacts to the version found.
            val result = MutableLiveData<VersionCover>()
            subscribeWithCallbacks(
                UserApi.Companion.INSTANCE.instance.getAppVersion("ANDROID", "googleplay"),
                VersionHandler(result),
                { }
            )

            val versionObserver = VersionCheckObserver<Any?>(activity)
            result.observe(activity, versionObserver)
        }

        // check daily check-in reward
        val activity = this@MainActivity
        viewModel.repository
        val result = MutableLiveData<Any?>()
        // The daily check-in result flows the same way: the handler fills the LiveData and the
        // observer bound to the activity reacts to it.
        subscribeWithCallbacks(ProfileApi.Companion.instance.getDailyCheckIn(), DailyCheckInHandler(result), { })

        val checkInObserver = DailyCheckInObserver<Any?>(activity)
        result.observe(activity, checkInObserver)

        refreshData()
        val intent = Intent().setClassName("com.whalemediamy.whalelive",
                                           "com.dravavel.whalelivestream.livestream.service.LiveStreamPlayerService")
        // The player service is addressed by class name and stopped whenever this screen resumes.
        stopService(intent)
    }

    /**
     * Fetches the profile and, on success, saves it as JSON in preferences, caches it in
     * UserSession and posts CHECK_LEVEL. Called from onCreate and when switching to the Me tab.
     */
    fun observeProfile() {
        val activity = this@MainActivity
        viewModel.repository
        val result = MutableLiveData<ProfileCover?>()
        // A failed request stores null, which the observer below ignores, so the saved and cached
        // profile keep their previous values.
        subscribeWithCallbacks(UserApi2.Companion.instance.getProfile(), { result.value = it }, { result.value = null })

        val profileCoverObserver = Observer<ProfileCover?> { value ->
            if (value == null) return@Observer
            MyApplication.getInstance().saveString("KEY_PROFILE_COVER", Gson().toJson(value))
            UserSession.cachedProfile = value
            postEvent(EventMessage(EventBusAction.CHECK_LEVEL))
        }

        result.observe(activity, profileCoverObserver)
    }

    /**
     * Checked on every start. The preference decides: if KEY_USER_OBJECT is empty, the local stays
     * null and login opens even when UserSession already holds a user.
     */
    override fun onStart() {
        super.onStart()
        var cachedUser: UserCover? = null
        val cachedUserJson = MyApplication.getInstance().getStringPref("KEY_USER_OBJECT")

        if (!TextUtils.isEmpty(cachedUserJson)) {
            // JSON is parsed only when the session has no user yet; an existing session user is
            // reused as is.
            if (UserSession.cachedUser == null) {
                UserSession.cachedUser = Gson().fromJson(cachedUserJson, UserCover::class.java)
            }
            cachedUser = UserSession.cachedUser
        }

        if (cachedUser == null) {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            // finish() removes this screen, so the back button on login does not return to it.
            finish()
        }
    }

    /**
     * The annotation ties this method to request code 2001, the code passed below, so
     * EasyPermissions can run it again once all three permissions are granted.
     */
    @AfterPermissionGranted(2001)
    fun startLiveStream() {
        val streamPermission = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS
        )
        // Broadcasting opens only when camera, microphone and audio-settings permissions are all
        // held; otherwise the rationale string is shown and they are requested.
        if (EasyPermissions.hasPermissions(this, *streamPermission)) {
            val intent = Intent().setClassName("com.whalemediamy.whalelive",
                                               "com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity")
            startActivity(intent)
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.request_permission_live_stream), 2001, *streamPermission)
        }
    }

    /**
     * Moves the task to the background instead of finishing, so the tabs and their state remain
     * when the user comes back.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    override fun onDestroy() {
        // Unregisters the callback from onCreate before super.onDestroy; clearing the field keeps
        // a second call from unregistering it again.
        networkCallback?.let {
            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        networkCallback = null
        super.onDestroy()
    }

    /**
     * Called from onResume and from the CLOSE_ALL_DIALOG_APP_LAUNCH and HAVING_GIFT events, and
     * each call adds a new LiveData observation for this activity.
     */
    fun refreshData(){
        val playerOfflineTableUtil = PlayerOfflineTableUtil.INSTANCE
        // A sync starts only when that table is not already syncing, so repeated calls never run
        // two syncs of the same table at once.
        if(!playerOfflineTableUtil.isDataSyncing()){
            playerOfflineTableUtil.syncData()
        }

        val hostOfflineTableUtil = HostOfflineTableUtil.INSTANCE
        if(!hostOfflineTableUtil.isDataSyncing()){
            hostOfflineTableUtil.syncData()
        }

        val preferences = MyApplication.getInstance().getPref()

        // request the gif gift resources of the next content version
        val localVersion = preferences.getInt("KEY_GIF_CONTENT_VERSION",0)
        UserSession.version = localVersion

        val api = GiftApi.Companion.instance.getGifGift((localVersion + 1).toString())
        // GifCoverDownloader.instance handles the response, and errors are ignored by the empty
        // callback.
        subscribeWithCallbacks(api, GifCoverDownloader.instance, { })

        // get all gifts again
        viewModel.repository
        val result = MutableLiveData<Any?>()
        subscribeWithCallbacks(GiftApi.Companion.instance.getGifts(), GiftsHandler(result), { })

        // All calls share the single GiftsCoverObserver instance as the observer of each new
        // result.
        result.observe(this, GiftsCoverObserver.instance)
    }
    
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // setIntent makes later getIntent() calls return this intent instead of the one that
            // first started the activity.
            setIntent(it)
            // Processing notification click events when receiving new Intent (when app is open/background)
            handleNotification(it)
            handleDeepLink(it)
        }
    }

    /**
     * Does nothing when INTENT_OBJECT is missing or is not a NotificationModel. Each known type
     * first switches to a tab and then may open a screen; unknown types change nothing.
     */
    fun handleNotification(intent: Intent?) {
        val notification = intent?.getSerializableExtra("INTENT_OBJECT")
        val obj = notification as? NotificationModel
        obj?.let { notificationModel ->
            val intent = Intent()
            when(notificationModel.type) {
                NotificationTypeEnum.LIVE_STREAM.value -> {
                    switchTab(MainView.HOME)
                    // Notification fields are mapped onto Channel as shown: id becomes whaleLiveId
                    // and redirectUrl becomes channelId.
                    val channel =
                        Channel(
                            whaleLiveId = notificationModel.id,
                            coverUrl = notificationModel.coverUrl,
                            channelId = notificationModel.redirectUrl,
                            privateLive = notificationModel.privateLive,
                            profileName = notificationModel.name,
                            avatarUrl = notificationModel.avatarUrl
                        )
                    val intent = Intent().setClassName("com.whalemediamy.whalelive",
                                                       "com.dravavel.whalelivestream.livestream.audience.activity.LivePlayerViewPagerActivity")
                    intent.putExtra("INTENT_OBJECT_LIST", arrayListOf(channel))
                    intent.putExtra("INTENT_INDEX", DEFAULT_INDEX)
                    startActivity(intent)
                    return
                }
                NotificationTypeEnum.ANNOUNCEMENT.value -> {
                    switchTab(MainView.CHAT)
                    intent.setClass(this, BaseWebViewActivity::class.java)
                    // formatUrl runs only when redirectUrl is non-null; otherwise INTENT_URL is
                    // put as null.
                    intent.putExtra("INTENT_URL", notificationModel.redirectUrl?.formatUrl())
                    intent.putExtra("INTENT_TITLE", "")
                }
                NotificationTypeEnum.VJ_MISSION_REQUEST.value -> {
                    switchTab(MainView.ME)
                    intent.setClass(this, VJCenterActivity::class.java)
                    intent.putExtra("INTENT_OBJECT", notificationModel)
                }
                NotificationTypeEnum.FEEDBACK_REPLIED.value -> {
                    switchTab(MainView.ME)
                    intent.setClass(this, SettingsActivity::class.java)
                    intent.putExtra("INTENT_OBJECT", notificationModel)
                }
                // A notice only switches to the chat tab and opens no screen.
                NotificationTypeEnum.NOTICE.value -> {
                    switchTab(MainView.CHAT)
                    return
                }
                else -> return
            }
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Index of the first item; every single-channel list opened here starts at it.
         */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun startVersionUpdate(activity: MainActivity, result: VersionCover) {
            when(result.favor?.lowercase(Locale.getDefault())) {
                MarketTypeEnum.AIO.value -> {
                    val url = result.updateUrl
                    val version = result.versionCode
                    val permission = arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    when {
                        // Without both storage permissions it only requests them with code 2002,
                        // and the download is not started in this call.
                        EasyPermissions.hasPermissions(activity, *permission) ->{
                            // The file name is the app name with spaces removed, followed by the
                            // version code and ".apk"; e.g. "My App" and version 120 give
                            // "MyApp120.apk" in the cache directory.
                            var filePath = DownloadHelper.getCacheDirPath(activity)  +
                                    File.separator +
                                    activity.getString(com.netease.nimlib.R.string.app_name)
                                        .replace(" ", "").trim() + version.toString() + ".apk"
                            val mFile = File(filePath)
                            mFile.parentFile.apply {
                                if (!exists()) {
                                    this.mkdirs()
                                }
                            }
                            // An existing file with the same name is deleted so the download
                            // writes a fresh file.
                            if (mFile.exists()) {
                                mFile.delete()
                            }
                            activity.runOnUiThread(ProgressDialogTask(activity))

                            // Set before the download starts, which makes onResume skip the
                            // version check while it runs.
                            DownloadHelper.downloading = true

                            // Ion writes the APK to mFile, reports progress to
                            // DownloadProgressListener and calls ApkDownloadCallback when it
                            // finishes.
                            Ion.with(activity)
                                .load(url)
                                .progress(DownloadProgressListener(url, activity))
                                .write(mFile)
                                .setCallback(ApkDownloadCallback(activity))
                        }
                        else -> EasyPermissions.requestPermissions(activity, activity.getString(R.string.request_permission_download_apk), 2002, *permission)
                    }
                }
                MarketTypeEnum.GOOGLEPLAY.value -> {
                    // Tries the store app through the market scheme first; if no activity can
                    // handle that, it opens the store's web page for the same package instead.
                    try {
                        activity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.packageName)
                            )
                        )
                    } catch (onfe: ActivityNotFoundException) {
                        activity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                            )
                        )
                    }
                }
            }
        }
    }
}
