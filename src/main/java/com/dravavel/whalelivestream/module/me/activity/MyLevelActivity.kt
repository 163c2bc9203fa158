/*
 * Shows the signed-in user's level screen, with name, avatar, rank labels, experience figures, an
 * experience progress bar and an HTML rank description. The starting profile comes from a JSON
 * string in preferences, which is parsed once and kept in `UserSession.cachedProfile`.
 * `loadActivity` draws from that profile straight away when all four rank fields are present. It
 * then always asks the view model for the profile, and each non-null result replaces
 * `profileCover` and redraws through `updateView`. Connection status changes from the view model
 * can show a retry view or a retry dialog, and each one runs `loadActivity` again.
 */
package com.dravavel.whalelivestream.module.me.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dravavel.whalelivestream.MyApplication
import com.dravavel.whalelivestream.enumtype.EventBusAction
import com.dravavel.whalelivestream.network.response.ProfileCover
import com.facebook.drawee.view.SimpleDraweeView
import com.whalemediamy.whalelive.R

import java.util.ArrayList

import app.live.ui.DialogHelper
import app.media.TextImageGetter
import app.media.UserSession
import app.event.EventMessage
import app.viewmodel.ProfileViewModel
import app.ui.callback.AppUtils

import app.support.ViewInflater

class MyLevelActivity : DialogHelper() {

    private val viewModel by viewModels<ProfileViewModel>()
    /**
     * Null when the stored JSON is empty; after that, it holds whatever the last non-null view
     * model emission delivered.
     */
    private var profileCover: ProfileCover?

    init {
        ArrayList<Any>()
        // An empty or null preference string skips parsing entirely, so the screen starts with no
        // profile and `loadActivity` has to call the API.
        val json = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER")
        profileCover = if (TextUtils.isEmpty(json)) {
            null
        } else {
            // the parsed profile is cached after the first read
            if (UserSession.cachedProfile == null) {
                // Parsing only happens while the session cache is empty, so later instances reuse
                // the same parsed object even if the stored JSON has since changed.
                UserSession.cachedProfile = ViewInflater.fromJson(json, ProfileCover::class.java) as ProfileCover?
            }
            UserSession.cachedProfile
        }
    }

    override fun getLayoutId() = R.layout.activity_my_level

    override fun getToolbarTitle(): String = getString(R.string.my_level)

    fun fetchProfileCover(needCallApi: Boolean) {
        // Each non-null emission replaces the profile, redraws the screen and posts a
        // `CHECK_LEVEL` event, so a repeated emission posts the event again.
        viewModel.fetchProfile(needCallApi).observe(this) {
            it?.let {
                profileCover = it
                updateView()

                AppUtils.postEvent(EventMessage(EventBusAction.CHECK_LEVEL))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeConnectionStatus(viewModel) {
            // Only ordinals 1 and 3 get a response; every other status is ignored here.
            when (it.ordinal) {
                1 -> {
                    showRetryView {
                        loadActivity()
                    }
                }

                3 -> {
                    DialogHelper.showRetryDialog(this, true, {
                        loadActivity()
                    }, null, 4, null)
                }

                else -> {}
            }
        }

        loadActivity()

        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            loadActivity()
        }
    }

    fun loadActivity() {
        var callApi = false

        // If any of these four fields is null, the cached profile is not drawn and `true` is
        // passed on; otherwise the cached values show at once and `false` is passed.
        if (profileCover?.currentRank == null ||
            profileCover?.currentExp == null ||
            profileCover?.requiredExpToNextRank == null ||
            profileCover?.rankDesc == null
        ) {
            callApi = true
        } else {
            updateView()
        }

        // Runs on both branches, so a refresh always observes the view model again and may redraw
        // a second time.
        fetchProfileCover(callApi)
    }

    fun updateView() {
        findViewById<TextView>(R.id.name).text = profileCover?.username
        if ((profileCover?.profilePicture)?.isNotBlank() == true) {
            findViewById<SimpleDraweeView>(R.id.avatar).setImageURI(profileCover?.profilePicture)
        }
        // The HTML is built only after layout, because the image getter needs the measured width
        // of the text view; the listener removes itself so this happens once per `updateView`
        // call.
        findViewById<TextView>(R.id.levelDesc).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    findViewById<TextView>(R.id.levelDesc).viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )

                    val imageWidth = findViewById<TextView>(R.id.levelDesc).measuredWidth
                    // A null description becomes an empty string, which gives an empty text.
                    val id = profileCover?.rankDesc ?: ""
                    val imageGetter =
                        TextImageGetter(findViewById<TextView>(R.id.levelDesc), imageWidth)
                    // API 24 and later need the overload that takes flags; older versions use the
                    // two-getter form.
                    val spanned: Spanned = if (Build.VERSION.SDK_INT >= 24) {
                        Html.fromHtml(
                            id,
                            Html.FROM_HTML_MODE_LEGACY,
                            imageGetter,
                            null
                        )
                    } else {
                        Html.fromHtml(id, imageGetter, null)
                    }
                    findViewById<TextView>(R.id.levelDesc).setText(spanned as Spannable)
                }
            })
        val progress = findViewById<ProgressBar>(R.id.progress)
        // Progress is current / (required + current) * 100, truncated to an integer; for example,
        // current 30 and required 70 give 30. When both are missing or zero, the division is NaN
        // and `toInt` gives 0.
        progress.progress =
            ((profileCover?.currentExp ?: 0.0) / ((profileCover?.requiredExpToNextRank
                ?: 0.0) + (profileCover?.currentExp ?: 0.0)) * 100).toInt()

        findViewById<TextView>(R.id.levelLeft).text =
            getString(R.string.level_param, profileCover?.currentRank)
        // Shows the rank after `currentRank`; a null rank passes null to the format string.
        findViewById<TextView>(R.id.levelRight).text =
            getString(R.string.level_param, profileCover?.currentRank?.plus(1))
        // The fractional part of experience values is dropped, not rounded.
        findViewById<TextView>(R.id.currentExp).text =
            getString(R.string.current_exp, profileCover?.currentExp?.toInt())
        findViewById<TextView>(R.id.expRemain).text =
            getString(R.string.exp_to_next_level, profileCover?.requiredExpToNextRank?.toInt())
    }
    fun hasSwipe(): Boolean = true
}
