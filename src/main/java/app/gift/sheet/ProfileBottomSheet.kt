/*
 * Shows a live-room member's profile in a bottom-sheet fragment and lets the viewer mute or block
 * that member. onCreate reads the member id and channel from the arguments. onViewCreated checks
 * the id, wires throttled click handlers and starts the profile request, whose success callback
 * fills a LiveData observed by ProfileCoverObserver. Mute and block requests follow the same
 * sequence: post a connection status to the shared repository, subscribe with success and error
 * callbacks, then observe the result LiveData. bindProfile fills every view from the profileCover
 * field, and onEvent replaces that field and rebinds when a follow-status event for the same
 * member arrives.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.gift.sheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.live.ui.LoadingFragment
import app.media.UserSession
import app.network.api.ProfileApi
import app.network.api.LiveStreamApi
import app.event.EventMessage
import com.dravavel.whalelivestream.enumtype.EventBusAction
import app.image.ImageLoader
import app.ui.callback.AppUtils
import app.ui.callback.FeedbackMarker
import livestream.chatroom.LiveRoomViewModel
import livestream.repository.BlockErrorCallback
import livestream.repository.BlockSuccessCallback
import livestream.repository.MuteErrorCallback
import livestream.repository.MuteSuccessCallback
import livestream.repository.ViewProfileErrorCallback
import livestream.repository.ViewProfileSuccessCallback
import com.dravavel.whalelivestream.MyApplication
import com.dravavel.whalelivestream.enumtype.ActionOptionType
import com.dravavel.whalelivestream.enumtype.BlockType
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.network.body.BlockBody
import com.dravavel.whalelivestream.network.body.MuteBody
import com.dravavel.whalelivestream.network.response.Channel
import com.dravavel.whalelivestream.network.response.ProfileCover
import com.dravavel.whalelivestream.network.response.ViewProfileCover
import com.google.gson.Gson
import com.whalemediamy.whalelive.R
import com.whalemediamy.whalelive.livestream.R as LivestreamR
import kotlinx.android.synthetic.main.fragment_profile_bottom.*
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

class ProfileBottomSheet(val listener: FeedbackMarker) : LoadingFragment(){
  @JvmField
  var memberId: String? = null
  @JvmField
  var channel: Channel? = null
  @JvmField
  var profileCover: ViewProfileCover? = null
  /**
   * Scoped to this fragment and created on first access; its repository carries the connection
   * status for every request below.
   */
  val viewModel by lazy {
    ViewModelProvider(this).get(LiveRoomViewModel::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing or non-Channel "INTENT_CHANNEL" value leaves channel null, so requests send a null
    // channel id.
    arguments?.let {
      memberId = it.getString("INTENT_ID")
      channel = it.getSerializable("INTENT_CHANNEL") as? Channel
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Without a usable member id the sheet shows an error and closes before any listener or
    // request is set up.
    if (memberId.isNullOrBlank()) {
      showStringRes(R.string.multi_usage_error)
      dismiss()
      return
    }
    observeStatus(viewModel, ConnectionStatusListener(this))
    AppUtils.setOnThrottledClickListener(profile, OpenProfileLambda(this))
    AppUtils.setOnThrottledClickListener(add, FollowToggleLambda(this))
    AppUtils.setOnThrottledClickListener(tagBottom, ReplyClickListener(this))
    AppUtils.setOnThrottledClickListener(moreBtn, ProfileActionClickHandler(this))
    AppUtils.setOnThrottledClickListener(fansBtn, FollowerListClickAction(this))
    AppUtils.setOnThrottledClickListener(followingBtn, FollowingListClickListener(this))

    // Cannot be null here, because the null or blank case returned above.
    val id = memberId!!
    val channelId = channel?.channelId
    val repository = viewModel.repository
    val result = MutableLiveData<ViewProfileCover>()
    // LOADING is posted before subscribing, so the status observer shows loading before any
    // callback can report a result.
    repository.connectionStatus.postValue(ConnectionStatus.LOADING)
    AppUtils.subscribeWithCallbacks(ProfileApi.Companion.instance.viewProfile(id, channelId), ViewProfileSuccessCallback(repository, result), ViewProfileErrorCallback(repository))
    // Tied to the view lifecycle, so the profile result stops being delivered once the sheet's
    // view is destroyed.
    result.observe(viewLifecycleOwner, ProfileCoverObserver<Any>(this))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(LivestreamR.layout.fragment_profile_bottom, container, false)
  }

  override fun setupDialog(dialog: Dialog, style: Int) {
    // A dim amount of 0 leaves the screen behind the sheet undarkened.
    dialog.window?.setDimAmount(0f)
  }

  // Muting asks for confirmation first; other actions go straight to the request.
  fun onActionSelected(type: ActionOptionType) {
    // The dialog cannot be dismissed by touch or back; only the confirm button, through
    // ActionOptionClickListener with the same type, continues the action.
    if (type == ActionOptionType.MUTE) {
      val context = requireContext()
      val confirmListener = ActionOptionClickListener(this, type)
      var dialog: Dialog? = null
      try {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(R.string.confirm_mute)
        builder.setPositiveButton(R.string.confirm, confirmListener)
        builder.setNegativeButton(R.string.cancel, null)
        builder.setCancelable(false)
        val created = builder.create()
        created.show()
        dialog = created
      } catch (e: Exception) {
        e.fillInStackTrace()
      }
      dialog?.show()
    } else {
      muteUser(type)
    }
  }

  fun muteUser(status: ActionOptionType) {
    // The action sent is the option's value lowercased in the default locale, together with the
    // channel id and member id.
    val body = MuteBody(status.value.toLowerCase(Locale.getDefault()), channel?.channelId, memberId)
    val repository = viewModel.repository
    val result = MutableLiveData<Any>()
    // Uses the progress-bar status rather than LOADING, which is the status the initial profile
    // fetch uses.
    repository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR)
    AppUtils.subscribeWithCallbacks(LiveStreamApi.Companion.INSTANCE.instance.muteChatroomUser(body), MuteSuccessCallback(repository, result), MuteErrorCallback(repository))
    result.observe(viewLifecycleOwner, MuteResultObserver<Any>(this, status))
  }

  @SuppressLint("SetTextI18n")
  fun bindProfile() {
    // The avatar loads from profilePic as a circle and shows the user placeholder until it
    // arrives.
    val imageLoader = ImageLoader(context)
    imageLoader.options.fileUrl = profileCover?.profilePic
    imageLoader.options.circle = true
    imageLoader.options.placeholderResId = R.mipmap.placeholder_user
    imageLoader.options.view = avatar
    imageLoader.load()
    username.text = profileCover?.profileName
    whaleliveId.text = getString(R.string.whalelive_id_value, profileCover?.whaleliveId)
    region.text = profileCover?.countryName
    gender.text = profileCover?.gender
    if (profileCover?.countryName.isNullOrEmpty()) {
      region.visibility = View.GONE
    }
    if (profileCover?.gender.isNullOrEmpty()) {
      gender.visibility = View.GONE
    }
    // A null level URL becomes an empty string before it is passed to the badge.
    lvBadge.setImageURI(profileCover?.levelUrl ?: "")
    whaleliveIntro.text = profileCover?.profileBio
    fans.text = AppUtils.formatCompactInt(profileCover?.followerCount ?: 0)
    following.text = AppUtils.formatCompactInt(profileCover?.followingCount ?: 0)
    // The branch sets the follow icon as a side effect and yields the label resource, so the icon
    // and label always match.
    followText.text = getString(if (profileCover?.following == true) {
      followIcon.setImageResource(R.drawable.ic_following)
      R.string.following
    } else {
      followIcon.setImageResource(R.drawable.ic_add_bottom)
      R.string.add
    })

    // A null or blank point string counts as 0.0; otherwise it is parsed, so "1250" becomes 1250.0
    // before compact formatting.
    val sentPointValue = if (profileCover?.sentPoint.isNullOrBlank()) 0.0 else profileCover?.sentPoint?.toDouble() ?: 0.0
    val receivedPointValue = if (profileCover?.receivedPoint.isNullOrBlank()) 0.0 else profileCover?.receivedPoint?.toDouble() ?: 0.0
    sendPoint.text = AppUtils.formatCompactNumber(sentPointValue)
    receivePoint.text = AppUtils.formatCompactNumber(receivedPointValue)

    // When blockBy is true, the counts row becomes INVISIBLE so it keeps its space, while the
    // bottom actions, bio and divider are removed with GONE.
    fansfollowingLayout.visibility = if (profileCover?.blockBy == true) {
      bottomLayout.visibility = View.GONE
      whaleliveIntro.visibility = View.GONE
      bottomLine.visibility = View.GONE
      View.INVISIBLE
    } else {
      bottomLayout.visibility = View.VISIBLE
      whaleliveIntro.visibility = View.VISIBLE
      bottomLine.visibility = View.VISIBLE
      View.VISIBLE
    }

    // The signed-in user's own cover is read from preferences once and cached.
    val profileCoverJson = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER")
    // An empty preference means no own cover. Otherwise the JSON is parsed only while
    // UserSession.cachedProfile is null, so later changes to the preference are not seen while the
    // cache is set.
    val ownProfileCover: ProfileCover? = if (TextUtils.isEmpty(profileCoverJson)) {
      null
    } else {
      if (UserSession.cachedProfile == null) {
        UserSession.cachedProfile = Gson().fromJson(profileCoverJson, ProfileCover::class.java)
      }
      UserSession.cachedProfile
    }
    // On the viewer's own profile the action row and more button are hidden; this runs after the
    // block branch, so it overrides the VISIBLE set there.
    if (memberId == ownProfileCover?.memberId) {
      bottomLayout.visibility = View.GONE
      moreBtn.visibility = View.GONE
    }
  }

  fun blockUser() {
    // Toggles the block state: a currently blocked member gets UNBLOCK, and anything else,
    // including a null cover, gets BLOCK.
    val body = BlockBody(if (profileCover?.blocked == true) {
      BlockType.UNBLOCK.value
    } else {
      BlockType.BLOCK.value
    }, memberId)
    val repository = viewModel.repository
    val result = MutableLiveData<Any>()
    repository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR)
    AppUtils.subscribeWithCallbacks(ProfileApi.Companion.instance.blockUser(body), BlockSuccessCallback(repository, result), BlockErrorCallback(repository))
    // Observed with the fragment itself as lifecycle owner, unlike the profile and mute results,
    // which use the view lifecycle.
    result.observe(this, ProfileBlockObserver<Any>(this))
  }

  @Subscribe
  fun onEvent(event: EventMessage) {
    when (event.type) {
      EventBusAction.UPDATE_FOLLOW_STATUS -> {
        val profileCover = event.intent?.getSerializableExtra("INTENT_OBJECT") as? ViewProfileCover
        // Rebinds only when the event carries a non-empty member id equal to the current cover's,
        // so a sheet with no cover loaded ignores the event.
        if (!profileCover?.memberId.isNullOrEmpty() && this.profileCover?.memberId == profileCover?.memberId) {
          this.profileCover = profileCover
          bindProfile()
        }
      }

      // Any close-all-dialogs broadcast dismisses this sheet, whichever member it shows.
      EventBusAction.CLOSE_ALL_DIALOG_FRAGMENT -> dismiss()

      else -> {

      }
    }
  }

}
