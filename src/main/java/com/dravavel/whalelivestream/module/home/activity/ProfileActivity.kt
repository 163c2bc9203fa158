/*
 * Shows another member's profile, fetched by the member id passed in the launching intent, and
 * offers follow, block, report, kick, mute and unmute actions on it. onCreate reads the intent
 * extras, wires six throttled click handlers and then calls loadProfile, which sets the repository
 * status, subscribes to the profile request and fills the views when its LiveData emits a value.
 * The fetched ViewProfileCover is stored in profileCover, which the options menu,
 * updateFollowButton, toggleBlock and performAction all read later. The own-profile check compares
 * memberId with a ProfileCover parsed from the "KEY_PROFILE_COVER" preference and kept in
 * UserSession.cachedProfile. Mute confirmation goes through handleActionOption before
 * performAction, and results are passed on to other screens through the event bus.
 */
package com.dravavel.whalelivestream.module.home.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.dravavel.whalelivestream.MyApplication
import com.dravavel.whalelivestream.enumtype.ActionOptionType
import com.dravavel.whalelivestream.enumtype.BlockType
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.EventBusAction
import com.dravavel.whalelivestream.enumtype.NotificationType
import com.dravavel.whalelivestream.model.ErrorInfo
import com.dravavel.whalelivestream.network.body.BlockBody
import com.dravavel.whalelivestream.network.body.MuteBody
import com.dravavel.whalelivestream.network.response.Channel
import com.dravavel.whalelivestream.network.response.ProfileCover
import com.dravavel.whalelivestream.network.response.Transporter
import com.dravavel.whalelivestream.network.response.ViewProfileCover
import com.whalemediamy.whalelive.R
import com.facebook.common.util.UriUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder

import app.support.ViewInflater
import app.live.ui.DialogHelper
import app.event.EventMessage
import app.media.PopupWindows
import app.media.UserSession
import app.network.api.LiveStreamApi
import app.network.api.ProfileApi
import app.home.callback.ProfileActionClickListener
import app.home.callback.ProfileConnectionStatusHandler
import app.ranking.viewmodel.BlockViewModel
import app.ui.callback.AppUtils
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor

import org.greenrobot.eventbus.Subscribe

import java.util.Locale

import unnamed.CoverLiveDataUpdater
import unnamed.ErrorCallback
import unnamed.OptionClickHandler
import unnamed.ProfileClickHandler
import unnamed.ProfileOptionsListener

class ProfileActivity : DialogHelper() {

    /**
     * Holds the latest cover from loadProfile or performAction and stays null until the first
     * non-null emission, so readers use safe calls and treat null as neither blocked nor
     * following.
     */
    @JvmField
    var profileCover: ViewProfileCover? = null
    /**
     * Filled from the "INTENT_IS_FROM_LIVE" extra in onCreate and defaults to false when the extra
     * is absent.
     */
    @JvmField
    var isFromLive: Boolean = false
    /**
     * Read with a safe cast in onCreate, so a missing extra or one of another type leaves it null,
     * and a null channelId then goes into viewProfile and MuteBody.
     */
    @JvmField
    var channel = null as Channel?

    val viewModel: BlockViewModel by viewModels()

    /**
     * The "" default is overwritten in onCreate by getStringExtra, which can return null, and
     * loadProfile sends "" in that case.
     */
    @JvmField
    var memberId: String? = ""

    /**
     * Created lazily by findViewCached and maps view ids to the views found for them.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun isToolbarEnabled() = true

    override fun getLayoutId() = R.layout.activity_profile

    override fun getToolbarTitle() = ""

    /**
     * The extras must be read before loadProfile runs, because the request is built from memberId
     * and channel.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        memberId = intent.getStringExtra("INTENT_OBJECT")
        isFromLive = intent.getBooleanExtra("INTENT_IS_FROM_LIVE", false)
        channel = intent.getSerializableExtra("INTENT_CHANNEL") as? Channel

        // Connection-status handling is set up before loadProfile changes the repository status to
        // LOADING.
        observeConnectionStatus(blockViewModel, ProfileConnectionStatusHandler(this@ProfileActivity))

        // Each of the six views gets its own ProfileClickHandler index, 0 through 5, and the
        // handler receives this activity as well as the index.
        AppUtils.setOnThrottledClickListener(
            findViewCached(R.id.layout) as ConstraintLayout,
            ProfileClickHandler(0, this)
        )
        AppUtils.setOnThrottledClickListener(
            findViewCached(R.id.contribution) as LinearLayout,
            ProfileClickHandler(1, this)
        )
        AppUtils.setOnThrottledClickListener(
            findViewCached(R.id.follow) as LinearLayout,
            ProfileClickHandler(2, this)
        )
        AppUtils.setOnThrottledClickListener(
            findViewCached(R.id.fansBtn) as LinearLayout,
            ProfileClickHandler(3, this)
        )
        AppUtils.setOnThrottledClickListener(
            findViewCached(R.id.followingBtn) as LinearLayout,
            ProfileClickHandler(4, this)
        )
        AppUtils.setOnThrottledClickListener(
            findViewCached(R.id.topFan) as LinearLayout,
            ProfileClickHandler(5, this)
        )

        // Runs last, after all click handlers are in place.
        loadProfile()
    }

    /**
     * The click lambda builds its entry list each time it is tapped, so the popup reflects
     * profileCover as it is then, not as it was when the menu was created.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_more, menu)
        AppUtils.setOnMenuItemClickListener(menu) { itemId: Int ->
            if (itemId == R.id.moreBtn) {
                // Entries are ordered Report, then Block or Unblock, then action options in server
                // order; with blocked false and actionOptions ["Mute"] the list is [Report, Block,
                // Mute], and OptionClickHandler receives that same list.
                val list: ArrayList<String> = arrayListOf(getString(R.string.report))
                if (profileCover?.blocked == true) {
                    list.add(getString(R.string.unblock))
                } else {
                    list.add(getString(R.string.block))
                }
                profileCover?.actionOptions?.let {
                    for (action: String in it) {
                        // Both sides are lowercased with the default locale, so matching ignores
                        // case, unmatched options add nothing and repeated options add repeated
                        // entries.
                        when (action.lowercase(Locale.getDefault())) {
                            ActionOptionType.KICK.value.lowercase(Locale.getDefault()) -> {
                                list.add(getString(R.string.kick))
                            }

                            ActionOptionType.MUTE.value.lowercase(Locale.getDefault()) -> {
                                list.add(getString(R.string.mute))
                            }

                            ActionOptionType.UNMUTE.value.lowercase(Locale.getDefault()) -> {
                                list.add(getString(R.string.unmute))
                            }
                        }
                    }
                }
                // The popup is anchored to the menu item's own view.
                val view = findViewById<View>(R.id.moreBtn)
                PopupWindows.showPopupWindow(this, view, list, OptionClickHandler(0, ProfileOptionsListener(this), list))
            }
        }
        // Hide the options menu on the user's own profile
        val json = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER")
        // An empty preference gives null; otherwise the JSON is parsed only while
        // UserSession.cachedProfile is null, and later calls reuse that cached object.
        val cover: ProfileCover?
        if (TextUtils.isEmpty(json)) {
            cover = null
        } else {
            if (UserSession.cachedProfile == null) {
                UserSession.cachedProfile = ViewInflater.fromJson(json, ProfileCover::class.java) as ProfileCover?
            }
            cover = UserSession.cachedProfile
        }
        // When both ids are null, for example with no "INTENT_OBJECT" extra and no stored profile,
        // null == null also hides the menu.
        if (memberId == cover?.memberId) {
            menu.findItem(R.id.moreBtn).apply {
                isVisible = false
                isEnabled = false
            }
        }
        super.onCreateOptionsMenu(menu)
        return true
    }

    /**
     * Each call creates a new LiveData and a new lifecycle-bound observer, and only non-null
     * emissions update the screen.
     */
    fun loadProfile() {
        val repository = blockViewModel.getRepository()
        val liveData = MutableLiveData<ViewProfileCover>()
        // The status is set synchronously, before the request is subscribed.
        repository.connectionStatus.value = ConnectionStatus.LOADING
        // CoverLiveDataUpdater gets the repository and this call's LiveData for results, and
        // ErrorCallback gets the repository for failures.
        AppUtils.subscribeWithCallbacks(
            ProfileApi.Companion.instance.viewProfile(memberId ?: "", channel?.channelId),
            CoverLiveDataUpdater(1, repository, liveData),
            ErrorCallback(19, repository) as (ErrorInfo) -> Unit
        )
        liveData.observe(this@ProfileActivity, object : Observer<Any?> {
            override fun onChanged(data: Any?) {
                if (data != null) {
                    // The whole cover is replaced, so flags changed earlier by toggleBlock are
                    // overwritten by the server values.
                    profileCover = data as ViewProfileCover
                    var builder: ImageRequestBuilder
                    var processor: IterativeBoxBlurPostProcessor

                    // The avatar is set only for a non-blank picture. The background always gets a
                    // request, using the placeholder resource when there is no picture, and the
                    // same IterativeBoxBlurPostProcessor(30) postprocessor either way.
                    if (!profileCover!!.profilePic.isNullOrBlank()) {
                        (findViewCached(R.id.avatar) as SimpleDraweeView).setImageURI(
                            profileCover!!.profilePic
                        )

                        // With a picture, the blurred background uses the same URI as the avatar.
                        builder = ImageRequestBuilder.newBuilderWithSource(
                            Uri.parse(profileCover!!.profilePic)
                        )
                        processor = IterativeBoxBlurPostProcessor(30)
                    } else {
                        // Without a picture, the avatar view is left as it was and only the
                        // background gets the placeholder resource.
                        builder = ImageRequestBuilder.newBuilderWithSource(
                            UriUtil.getUriForResourceId(R.mipmap.ic_placeholder_profile_background)
                        )
                        processor = IterativeBoxBlurPostProcessor(30)
                    }

                    // The blur postprocessor is attached before build(), so it applies to the
                    // background request only.
                    builder.setPostprocessor(processor)
                    (findViewCached(R.id.avatarBg) as SimpleDraweeView).setImageRequest(
                        builder.build()
                    )
                    (findViewCached(R.id.liveStatus) as ImageView).visibility =
                        if (profileCover!!.channel != null) View.VISIBLE else View.GONE
                    (findViewCached(R.id.username) as TextView).text =
                        profileCover!!.profileName
                    (findViewCached(R.id.whaleliveId) as TextView).text =
                        getString(R.string.whalelive_id_value, profileCover!!.whaleliveId)
                    (findViewCached(R.id.region) as TextView).text =
                        profileCover!!.countryName
                    (findViewCached(R.id.gender) as TextView).text = profileCover!!.gender

                    // Region and gender are given their text first and hidden only when the value
                    // is null or empty.
                    if (profileCover!!.countryName.isNullOrEmpty()) {
                        (findViewCached(R.id.region) as TextView).visibility = View.GONE
                    }
                    if (profileCover!!.gender.isNullOrEmpty()) {
                        (findViewCached(R.id.gender) as TextView).visibility = View.GONE
                    }
                    (findViewCached(R.id.lvBadge) as SimpleDraweeView).setImageURI(
                        if (profileCover!!.levelUrl != null)
                            profileCover!!.levelUrl
                        else
                            ""
                    )
                    (findViewCached(R.id.fans) as TextView).text =
                        AppUtils.formatCompactInt(profileCover!!.followerCount ?: 0)
                    (findViewCached(R.id.following) as TextView).text =
                        AppUtils.formatCompactInt(profileCover!!.followingCount ?: 0)
                    (findViewCached(R.id.bio) as TextView).text = profileCover!!.profileBio
                    (findViewCached(R.id.fansfollowingLayout) as LinearLayout).visibility =
                        if (profileCover!!.blockBy == true) {
                            (findViewCached(R.id.bottomLayout) as LinearLayout).visibility =
                                View.GONE
                            // The if-expression both sets bottomLayout and returns the value for
                            // fansfollowingLayout, so blockBy true hides both, while false or null
                            // shows both.
                            View.GONE
                        } else {
                            (findViewCached(R.id.bottomLayout) as LinearLayout).visibility =
                                View.VISIBLE
                            View.VISIBLE
                        }
                    // Called after profileCover is assigned, because it reads the following flag.
                    updateFollowButton()
                    // Hide the follow button on the user's own profile
                    val json = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER")
                    // This repeats the own-profile lookup from onCreateOptionsMenu and fills the
                    // same UserSession cache.
                    val cover: ProfileCover?
                    if (TextUtils.isEmpty(json)) {
                        cover = null
                    } else {
                        if (UserSession.cachedProfile == null) {
                            UserSession.cachedProfile = ViewInflater.fromJson(json, ProfileCover::class.java) as ProfileCover?
                        }
                        cover = UserSession.cachedProfile
                    }
                    // On the user's own profile the follow button is hidden; the same null == null
                    // case hides it as well.
                    if (memberId == cover?.memberId) {
                        (findViewCached(R.id.follow) as LinearLayout).visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * A null cover or a null following flag shows the add icon and the Follow text.
     */
    fun updateFollowButton() {
        if (profileCover?.following == true) {
            (findViewCached(R.id.followIcon) as ImageView).setImageResource(R.drawable.ic_added)
            (findViewCached(R.id.followText) as TextView).text = getString(R.string.following)
        } else {
            (findViewCached(R.id.followIcon) as ImageView).setImageResource(R.drawable.ic_add)
            (findViewCached(R.id.followText) as TextView).text = getString(R.string.follow)
        }
    }

    /**
     * Just another name for viewModel; onCreate, loadProfile, toggleBlock and performAction all
     * use it.
     */
    val blockViewModel: BlockViewModel
        get() = viewModel
    /**
     * The action is chosen from the current blocked flag; when blocked is null, BLOCK is sent, and
     * after the emission blocked becomes true, so the next menu offers Unblock.
     */
    fun toggleBlock() {
        val action: String =
            (if (profileCover?.blocked == true) BlockType.UNBLOCK else BlockType.BLOCK).value
        blockViewModel.submitBlock(BlockBody(action, memberId))
            .observe(this@ProfileActivity, object : Observer<Any?> {
                override fun onChanged(data: Any?) {
                    // Any message in the response is shown, and the local flag is flipped on every
                    // emission even when the response is null.
                    val _data: Transporter? = (data as Transporter?)
                    _data?.message?.let {
                        showMessage(it)
                    }

                    profileCover?.apply {
                        blocked = !(blocked ?: false)
                    }
                }
            })
    }

    @Subscribe
    fun onEvent(event: EventMessage) {
        // The check uses the enum ordinal, so reordering the event enum would change which event
        // closes this screen.
        if (event.type.ordinal == 44) {
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun handleActionOption(activity: ProfileActivity, type: ActionOptionType) {
            if (type == ActionOptionType.MUTE) {
                var dialog: Dialog? = null
                try {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                    builder.setMessage(R.string.confirm_mute)
                    builder.setPositiveButton(R.string.confirm, ProfileActionClickListener(activity, type))
                    builder.setNegativeButton(R.string.cancel, null)
                    builder.setCancelable(false)
                    dialog = builder.create()
                    dialog.show()
                } catch (e: Exception) {
                    // Any exception thrown while building or showing the dialog is caught here,
                    // and the method then carries on.
                    e.fillInStackTrace()
                }
                dialog?.show()
            } else {
                activity.performAction(type)
            }
        }
    }

    fun performAction(actionType: ActionOptionType) {
        // The action value is lowercased before it is sent, together with the channel id and the
        // member id.
        val body = MuteBody(
            actionType.value.lowercase(Locale.getDefault()), channel?.channelId, memberId
        )
        val repository = blockViewModel.getRepository()
        val liveData = MutableLiveData<ViewProfileCover>()
        // This uses a progress-bar status rather than LOADING, and ErrorCallback gets a different
        // index than in loadProfile.
        repository.connectionStatus.value = ConnectionStatus.DISPLAY_PROGRESS_BAR
        AppUtils.subscribeWithCallbacks(
            LiveStreamApi.Companion.INSTANCE.instance.muteChatroomUser(body),
            CoverLiveDataUpdater(0, repository, liveData),
            ErrorCallback(18, repository) as (ErrorInfo) -> Unit
        )
        liveData.observe(this@ProfileActivity, object : Observer<Any?> {
            override fun onChanged(data: Any?) {
                if (data != null) {
                    // The response replaces profileCover, and a null message is shown as an empty
                    // string.
                    profileCover = data as ViewProfileCover
                    showMessage(profileCover?.message ?: "")
                    // A notification is posted only when the response has a yunXinAccountId, and
                    // only for MUTE or UNMUTE; it carries the notification type and the target
                    // account.
                    if (profileCover != null && profileCover?.yunXinAccountId != null) {
                        when (actionType) {
                            ActionOptionType.MUTE -> {
                                // isVideo is always false here, so "INTENT_IS_VIDEO" is never
                                // added.
                                val isVideo: Boolean? = false
                                val intent = Intent()
                                intent.putExtra("INTENT_TYPE", NotificationType.USER_ACTION_MUTE)
                                intent.putExtra("INTENT_TO_ACCOUNT", profileCover?.yunXinAccountId)
                                if (isVideo == true) {
                                    intent.putExtra("INTENT_IS_VIDEO", false)
                                }
                                AppUtils.postEvent(
                                    EventMessage(EventBusAction.SEND_NOTIFICATION, intent)
                                )
                            }

                            ActionOptionType.UNMUTE -> {
                                val isVideo: Boolean? = false
                                val intent = Intent()
                                intent.putExtra("INTENT_TYPE", NotificationType.USER_ACTION_UNMUTE)
                                intent.putExtra("INTENT_TO_ACCOUNT", profileCover?.yunXinAccountId)
                                if (isVideo == true) {
                                    intent.putExtra("INTENT_IS_VIDEO", false)
                                }
                                AppUtils.postEvent(
                                    EventMessage(EventBusAction.SEND_NOTIFICATION, intent)
                                )
                            }

                            else -> {

                            }
                        }
                    }
                    // The follow-status update is posted for every non-null response, KICK
                    // included, and carries the new cover under "INTENT_OBJECT".
                    AppUtils.postEvent(
                        EventMessage(
                            EventBusAction.UPDATE_FOLLOW_STATUS,
                            Intent().putExtra("INTENT_OBJECT", profileCover)
                        )
                    )
                }
            }
        })
    }

    /**
     * Lookups that return null are stored as null and therefore run again on the next call, while
     * views that are found are reused from the map.
     */
    fun findViewCached(viewId: Int): View? {
        if (viewCache == null)
            viewCache = hashMapOf()
        var view: View? = viewCache?.get(viewId)
        if (view == null) {
            view = findViewById(viewId)
            viewCache?.put(viewId, view)
        }
        return view
    }

}
