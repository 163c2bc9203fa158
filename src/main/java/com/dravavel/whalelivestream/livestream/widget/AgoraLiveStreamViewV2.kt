/*
 * Renders a live stream screen as one FrameLayout that switches between a single-video layout and
 * a two-video PK layout. It also plays queued gift animations and combo banners, and runs the PK
 * countdown, score bar, round icons and winner overlay. Callers push state in through
 * updateViewType, showPk, updatePkPoints, enqueueGift and showMessages. The view keeps the current
 * channel, the opposite channel, the side the current channel sits on and the PK model in fields
 * that later calls read. updateViewType has to run before showPk and updatePkPoints, because it
 * sets currentVJLeft and oppositeVJ, which decide which side each score and icon lands on. Gift
 * playback drives itself: each finished animation removes the queue head and calls
 * playNextAnimation or showGiftCombo again.
 */
package com.dravavel.whalelivestream.livestream.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

import com.dravavel.whalelivestream.MyApplication
import com.dravavel.whalelivestream.base.BaseWebViewActivity
import com.dravavel.whalelivestream.enumtype.AgoraViewType
import com.dravavel.whalelivestream.enumtype.EventBusAction
import com.dravavel.whalelivestream.enumtype.Folder
import com.dravavel.whalelivestream.enumtype.PKCountDownType
import com.dravavel.whalelivestream.enumtype.PKResultType
import com.dravavel.whalelivestream.enumtype.WebSocketType
import com.dravavel.whalelivestream.model.livestream.PkAudienceModel
import com.dravavel.whalelivestream.model.message.CustomMessageModel
import com.dravavel.whalelivestream.model.message.VjPkInfoModel
import com.dravavel.whalelivestream.network.body.LuckyDrawModel
import com.dravavel.whalelivestream.network.response.Channel
import com.dravavel.whalelivestream.network.response.Gift
import com.dravavel.whalelivestream.network.response.VJConnectInfo
import com.dravavel.whalelivestream.network.websocket.WebSocket
import com.dravavel.whalelivestream.network.websocket.receive.PkModelData
import com.dravavel.whalelivestream.network.websocket.receive.TopAudience
import com.dravavel.whalelivestream.network.websocket.send.WsChannelSend
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.whalemediamy.whalelive.livestream.R
import com.whalemediamy.whalelive.R as AppR

import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

import java.io.File
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.layout_agora_live_stream.view.*

import app.live.ui.BannerPagerAdapter
import app.event.EventMessage
import app.image.ImageLoader
import app.beauty.agora.LocalVideoHelper
import app.beauty.agora.WidthAnimation
import app.gift.sheet.EmptyFragment
import app.chat.message.MessageFragment
import app.ui.callback.AnimationListenerAdapter
import app.ui.callback.MarkerCallbackSecondary
import app.ui.callback.AppUtils.dpToPxApp
import app.ui.callback.AppUtils.dpToPxRounded
import app.ui.callback.AppUtils.getGiftName
import app.ui.callback.AppUtils.getLanguage2
import app.ui.callback.AppUtils.postEvent
import app.util.setOnThrottledClickListener
import livestream.overlay.ChannelWidgetState
import livestream.overlay.EndPkDialogListener
import livestream.overlay.PostSlideRunnable
import livestream.overlay.QueueAdvanceListener
import livestream.overlay.SwitchVjButtonListener
import livestream.overlay.SwitchVjClickListener
import livestream.overlay.WinnerAnimationHideListener

import com.facebook.drawee.drawable.ScalingUtils

import pl.droidsonroids.gif.GifDrawable

/**
 * Inflates layout_agora_live_stream into itself and reaches the children through synthetic view
 * properties, so every method here assumes that layout's ids exist.
 */
class AgoraLiveStreamViewV2 constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * Channel this view belongs to. PK winners and point data are compared with its channelId to
     * pick left or right, and its memberId decides which client ends a finished match.
     */
    var currentChannel: Channel? = null
    /**
     * The other entry of the connect list passed to updateViewType in PK mode. It is not cleared
     * when the view returns to Single.
     */
    var oppositeVJ: VJConnectInfo? = null
    /**
     * True for a viewer, false for the streaming host. It chooses remote or local video and hides
     * host-only buttons, and when it is set through updateViewType it also drops the swipe
     * listener.
     */
    private var audience = false
    private var pagerAdapter: BannerPagerAdapter? = null
    var messageFragment: MessageFragment? = null
    /**
     * Y of the last ACTION_DOWN on messageContainer, compared on ACTION_UP to detect a downward
     * swipe.
     */
    private var touchStartY = 0f
    /**
     * Model of the running PK match. Each showPk call replaces it, and the countdown and reset
     * methods read it.
     */
    var vjPkInfoModel: VjPkInfoModel? = null
    /**
     * The single running PK countdown; startCountDown cancels the previous one before replacing
     * it, so only one ticks at a time.
     */
    var timer: CountDownTimer? = null
    /**
     * True when the current channel's video sits in leftVJView; every left/right mapping of
     * points, round icons and win/lose icons flips on this value.
     */
    private var currentVJLeft = true
    var currentType = AgoraViewType.NONE
    /**
     * Drawable of the GIF gift now on screen. Its isRunning state, together with svgaPlaying,
     * tells enqueueGift whether a new item has to start playback itself.
     */
    private var gifDrawable: GifDrawable? = null
    @JvmField
    var svgaPlaying = false
    /**
     * Pending non-animated gifts per combo tag. The head is the gift whose bounce is showing or
     * about to show, and it is removed when that bounce ends.
     */
    private var giftQueues: HashMap<String, ArrayList<Gift>?> = HashMap()
    /**
     * Per combo tag, true while a bounce is running; showGiftCombo returns while it is set, so
     * gifts of one combo are shown one after another.
     */
    private var giftAnimating: HashMap<String, Boolean> = HashMap()
    @JvmField
    val animationQueue = ArrayList<Gift>()

    init {
        // Attached to this view, so the synthetic accessors used below resolve against these
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_agora_live_stream, this, true)
        // Swipe-down detector: a release below the press point posts VIEW_VJ_INFO. Returning true
        // consumes every event, so messageContainer's own touch handling (paging) does not run
        // while this listener is attached; updateViewType removes it for viewers.
        messageContainer.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    // Any positive difference counts, with no minimum distance, so even a small
                    // downward drift fires the event.
                    if (event.y > touchStartY) {
                        postEvent(EventMessage(EventBusAction.VIEW_VJ_INFO))
                    }
                }
                else -> {
                }
            }
            true
        }
    }

    /**
     * Scales currentVJView over 400 ms. With isShow it grows, X scale 0.5 to 1 and Y scale from
     * the free-space ratio to 1; otherwise it runs the reverse. The animation has no fillAfter, so
     * the view goes back to its laid-out size at the end, and the listener hides or clears it
     * after that.
     */
    fun animateCurrentVJ(isShow: Boolean, listener: Animation.AnimationListener?) {
        val displayMetrics = this.context.resources.displayMetrics
        val width = displayMetrics.widthPixels
        var navigationBarHeight = 0
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        val hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME)
        val context: Context = context
        if (context is Activity) {
            val visibleRect = Rect()
            val realDisplayMetric = DisplayMetrics()
            val decorView = context.window.decorView
            decorView.getWindowVisibleDisplayFrame(visibleRect)
            val display = context.windowManager.defaultDisplay
            display.getRealMetrics(realDisplayMetric)
            val realHeight = realDisplayMetric.heightPixels
            // When the real display height differs from the bottom of the visible frame, the
            // navigation bar counts as shown and its height is read from the platform dimen. For
            // example, a real height of 2400 against a frame with top 0 and height 2274 is a
            // mismatch, so the bar height is used.
            if (realHeight != visibleRect.height() + visibleRect.top) {
                val intResourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                navigationBarHeight = if (intResourceId > 0) {
                    context.resources.getDimensionPixelSize(intResourceId)
                } else {
                    0
                }
            }
        }
        // Pivot X is the screen's left edge when the current video is on the left and its right
        // edge otherwise, so the view shrinks toward or grows from that side.
        val scaleX = if (currentVJLeft) 0f else width.toFloat()
        val scaleYFrom = if (isShow) 0.5f else 1f
        val scaleYTo = if (isShow) 1f else 0.5f
        // The Y ratio is the height left after removing the top bar, the bottom area and the
        // navigation bar. For example, height 2400, top 200, bottom 800 and nav 126 give 1274 /
        // 2400, about 0.53.
        val scaleYFromPx = if(isShow)  (height - topView.height - bottomView.height - navigationBarHeight) /height.toFloat() else 1f
        val scaleYToPx = if(isShow) 1f else (height - topView.height - bottomView.height - navigationBarHeight) /height.toFloat()
        // Scale animation
        val scaleAnimation = ScaleAnimation(
            scaleYFrom,
            scaleYTo,
            scaleYFromPx,
            scaleYToPx, scaleX, topView.height * 2.toFloat()
        )
        // Scale animation duration
        scaleAnimation.duration = 400
        // The ScaleAnimation above pivots on Y at twice topView's height, so that horizontal line
        // stays in place while the rest of the view scales around it.
        currentVJView.startAnimation(scaleAnimation)
        // The listener is set just after startAnimation; the animation only begins on the next
        // draw, so its callbacks still arrive.
        scaleAnimation.setAnimationListener(listener)
    }

    /**
     * Completion of an SVGA gift decode; once playing, its animation's end advances the queue of
     * this view.
     */
    abstract inner class QueueTask : SVGAParser.ParseCompletion {
        /**
         * Outer view exposed as a plain field, so code holding only the task can reach this view
         * and its queue.
         */
        @JvmField
        val widget = this@AgoraLiveStreamViewV2
    }

    /**
     * Reset live stream view
     */
    fun reset(supportFragmentManager: FragmentManager) {
        //Clear gift animation queue
        animationQueue.clear()
        // Empties the pager's pages before dropping the adapter so the pager shows nothing; the
        // next showMessages builds a fresh adapter.
        pagerAdapter?.let {
            it.titleList.clear()
            it.fragmentList.clear()
            it.refresh()
        }
        supportFragmentManager.fragments.clear()
        pagerAdapter = null
    }

    /**
     * Play the next gift animation in the queue
     */
    fun playNextAnimation() {
        // Returns when the GIF view is unavailable and leaves the queue untouched.
        if (gifDisplay == null) return

        /**
         * If queue list is empty, hide the animation view
         */
        if (animationQueue.isEmpty()) {
            // An empty queue ends playback and hides both players.
            gifDisplay?.visibility = GONE
            svgaImageView.visibility = GONE
            return
        }
        // The queue head chooses the player. A download URL ending in .svga is fetched and
        // decoded; anything else is looked up as a local GIF file named by animationUrl.
        if (animationQueue[0].animationDownloadUrl?.endsWith(".svga") == true) {
            try {
                // The flag is set before decoding starts, so gifts enqueued in the meantime are
                // only queued and not started a second time.
                svgaPlaying = true
                SVGAParser.shareParser().decodeFromURL(
                    URL(animationQueue[0].animationDownloadUrl),
                    object : QueueTask() {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            svgaImageView.visibility = View.VISIBLE
                            svgaImageView.setVideoItem(videoItem)
                            svgaImageView.startAnimation()
                            // QueueAdvanceListener receives this task, whose widget field points
                            // back to this view, and handles the SVGA player's callbacks once
                            // playback has begun.
                            svgaImageView.callback = QueueAdvanceListener(this)
                        }

                        // On a decode failure the flag is cleared, the head is dropped and the
                        // next item is tried, so one bad file does not hold up the rest;
                        // exceptions during this are swallowed.
                        override fun onError() {
                            try {
                                svgaPlaying = false
                                if (animationQueue.isNotEmpty()) {
                                    animationQueue.removeAt(0)
                                    playNextAnimation()
                                }
                            } catch (_: Exception) {

                            }
                        }
                    }
                )
            } catch (e: MalformedURLException) {
                // A URL that cannot be parsed is handled like a decode error: the head is dropped
                // and playback moves on.
                e.printStackTrace()
                //Advance queue
                try {
                    svgaPlaying = false
                    if (animationQueue.isNotEmpty()) {
                        animationQueue.removeAt(0)
                        playNextAnimation()
                    }
                } catch (_: Exception) {
                }
            }
        } else {
            // GIFs are looked up under filesDir in the Folder.GIF subfolder, named by
            // animationUrl, and the folder is created if missing. A blank name yields no file, and
            // nothing plays.
            val file =
                if (animationQueue[0].animationUrl.isNullOrBlank()) null else {
                    val dir = File(MyApplication.getInstance().filesDir, Folder.GIF.value)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    File(dir, animationQueue[0].animationUrl!!)
                }

            if (file?.exists() == true) {
                // The previous drawable is recycled to release its native frame memory before the
                // new one replaces it.
                gifDrawable?.recycle()
                gifDrawable = GifDrawable(file.path)
                // One loop, so onAnimationCompleted fires once and the queue advances once per
                // GIF.
                gifDrawable!!.setLoopCount(1)
                gifDrawable?.addAnimationListener(object : pl.droidsonroids.gif.AnimationListener {
                    override fun onAnimationCompleted(loopNumber: Int) {
                        // Guards against a queue that was emptied meanwhile, for example by reset.
                        if (animationQueue.isEmpty()) return
                        animationQueue.removeAt(0)
                        playNextAnimation()
                    }
                })
                gifDisplay?.setImageDrawable(gifDrawable)
                gifDisplay?.visibility = VISIBLE
                gifDrawable?.start()
            }
        }
    }

    /**
     * Add gift to queue
     */
    fun enqueueGift(model: CustomMessageModel) {
        // Messages without content are ignored. The content is gift JSON parsed with Gson, and a
        // parse error yields null, which drops the message.
        if (model.content.isNullOrBlank()) return
        val gift = try {
            Gson().fromJson(
                model.content,
                Gift::class.java
            )
        } catch (e: Exception) {
            null
        }

        // Check if a gif is available, and check if it's already saved
        gift?.let {
            // A non-blank animationUrl sends the gift to animationQueue; a blank one sends it to
            // the combo banners instead.
            if (!it.animationUrl.isNullOrBlank()) {
                /**
                 * if no animation is playing, add the new animation and play
                 * else add it to the queue
                 */
                when {
                    it.animationUrl?.endsWith(".svga") == true -> {
                        animationQueue.add(gift)
                        // Playback starts here only when no GIF is running and no SVGA is in
                        // progress; otherwise the running animation's end path reaches this gift
                        // later.
                        if (gifDrawable?.isRunning != true && !svgaPlaying) {
                            playNextAnimation()
                        }
                    }
                    !it.animationUrl.isNullOrBlank() -> {
                        val dir = File(MyApplication.getInstance().filesDir, Folder.GIF.value)
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        val file = File(dir, it.animationUrl!!)
                        // Non-SVGA animations are queued only when the file already exists
                        // locally. A gift whose file is absent is neither queued nor shown as a
                        // combo.
                        if (file.exists()) {
                            animationQueue.add(gift)
                            if (gifDrawable?.isRunning != true && !svgaPlaying) {
                                playNextAnimation()
                            }
                        }
                    }
                }
            } else {
                // if no animation exists, start a new gift combo
                val tag = "${model.senderID.toString().length}:${model.senderID}:${gift.itemId}"
                // Combos are grouped per sender and gift item, keyed by the sender id's length and
                // both ids. Each gift waits in its list until the previous one's bounce ends.
                if (giftQueues[tag] == null) {
                    // For sender 12345 and item 7 the tag is 5:12345:7; the list for a pair is
                    // created with its first gift.
                    giftQueues[tag] = ArrayList()
                }
                giftQueues[tag]?.add(gift)
                // showGiftCombo returns at once if a bounce for this tag is running, and the end
                // of that bounce picks up the new entry.
                showGiftCombo(tag, model)
            }
        }
    }

    /**
     * Show gift combo
     */
    private fun showGiftCombo(tag: String, model: CustomMessageModel) {
        if (giftQueues[tag] == null || giftQueues[tag]?.isEmpty() == true) return
        if (giftAnimating[tag] == true) return
        // The head is shown but stays in the queue until animateGiftCount's end callback removes
        // it.
        val newGift = giftQueues[tag]!![0]
        // An existing banner is found in giftLayout by its tag, so repeat gifts from the same
        // sender and item update one banner instead of adding another.
        val comboExist = giftLayout.findViewWithTag<View>(tag)
        /**
         * Get combo item if exists, else, create a new one if it doesn't exist
         */
        val giftItemView = if (comboExist != null) {
            comboExist
        }
        else {
            val view = LayoutInflater.from(this.context)
                .inflate(R.layout.item_gift_receive, giftLayout, false)
            view.tag = tag
            // The quantity TextView's tag holds the first Gift of the combo and serves as its
            // running total.
            view.findViewById<TextView>(R.id.quantity).tag = newGift
            view
        }

        /**
         * If it is an existing combo or if a new one was added
         */
        if (giftItemView.findViewById<TextView>(R.id.quantity).tag is Gift) {
            if (comboExist != null) {
                /**
                 * If combo exists, get current view data and add the new data to it
                 */
                val gift = giftItemView.findViewById<TextView>(R.id.quantity).tag as Gift
                // Quantities are added onto the stored Gift, with a null total counting as 0: a
                // stored 5 and a new 3 show x 8. A null new quantity leaves the total unchanged.
                newGift.quantity?.let { itemQuantity ->
                    gift.quantity = (gift.quantity ?: 0) + itemQuantity
                    giftItemView.findViewById<TextView>(R.id.quantity).tag = gift
                    giftItemView.findViewById<TextView>(R.id.quantity).text =
                        "x ${gift.quantity}"
                }
                // Reset animation timer
                if (giftItemView.getTag(-1330214888) is CountDownTimer) {
                    (giftItemView.getTag(-1330214888) as CountDownTimer).cancel()
                    (giftItemView.getTag(-1330214888) as CountDownTimer).start()
                }
                // A CountDownTimer stored on the banner under that integer key is restarted above,
                // so each added gift restarts that timer; the bounce then consumes this queue
                // entry.
                animateGiftCount(giftItemView, tag, model)
            } else {
                // A new banner starts its bounce first, which marks the tag busy before the view
                // is filled and added.
                animateGiftCount(giftItemView, tag, model)
                giftItemView.findViewById<TextView>(R.id.username).text =
                    model.senderName
                ImageLoader(context)
                    .setImageUrl(model.senderAvatarURL)
                    .setImageView(giftItemView.findViewById(R.id.hostAvatar))
                    .setCircle(true)
                    .setPlaceholderResId(AppR.mipmap.placeholder_user)
                    .load()
                giftItemView.findViewById<TextView>(R.id.giftName).text =
                    "${context.getString(AppR.string.send)} ${getGiftName(newGift)}"
                ImageLoader(context)
                    .setImageUrl(newGift.imageUrl)
                    .setImageView(giftItemView.findViewById(R.id.giftImage))
                    .load()
                newGift.quantity?.let { quantity ->
                    giftItemView.findViewById<TextView>(R.id.quantity).text =
                        "x $quantity"
                }
                // Added invisible; the PostSlideRunnable posted to the main looper runs on a later
                // message, after this method has added the view.
                giftLayout.addView(giftItemView)
                giftItemView.visibility = View.INVISIBLE
                try {
                    Handler(Looper.getMainLooper()).post(
                        PostSlideRunnable(
                            this@AgoraLiveStreamViewV2,
                            giftItemView
                        )
                    )
                } catch (e: Exception) {

                }
            }
        }
    }
    /**
     * Adds a one-off lucky draw winner banner into the same giftLayout as the combos, with no
     * queue or tag, so each call adds another banner.
     */
    fun showLuckyDrawWinner(model: CustomMessageModel) {
        val giftItemView: View = LayoutInflater.from(this.context)
                    .inflate(R.layout.item_lucky_draw_winner, giftLayout, false)

        giftItemView.findViewById<TextView>(R.id.username).text = model.senderName
        ImageLoader(context)
            .setImageUrl(model.senderAvatarURL)
            .setImageView(giftItemView.findViewById(R.id.hostAvatar))
            .setCircle(true)
            .setPlaceholderResId(AppR.mipmap.placeholder_user)
            .load()

        giftItemView.findViewById<TextView>(R.id.luckyDrawItem).text = context.getString(AppR.string.lucky_draw_winner_animation_messeage, model.luckyDrawModel?.itemName)


        try {
            // entryMessageCode is parsed as a color string; a null or unparsable value throws, the
            // exception is swallowed and the layout's text color stays.
            giftItemView.findViewById<TextView>(R.id.luckyDrawItem).setTextColor(Color.parseColor(model.entryMessageCode))
        } catch (_: Exception){}

        giftLayout.addView(giftItemView)
        giftItemView.visibility = View.INVISIBLE
        try {
            Handler(Looper.getMainLooper()).post(
                PostSlideRunnable(
                    this@AgoraLiveStreamViewV2,
                    giftItemView
                )
            )
        } catch (e: Exception) {

        }
    }

    /**
     * Bounces the quantity and marks the tag busy. The end callback clears the flag, removes the
     * queue head and calls showGiftCombo, so three gifts of 1 show x 1, x 2, x 3, one bounce at a
     * time.
     */
    private fun animateGiftCount(giftItemView: View, tag: String, model: CustomMessageModel) {
        val zoomAnimation: Animation = AnimationUtils.loadAnimation(context, AppR.anim.anim_bounce)
        giftItemView.findViewById<TextView>(R.id.quantity).startAnimation(zoomAnimation)
        // Set before the listener is attached; the animation only begins on the next frame, so the
        // flag is in place before any end callback.
        giftAnimating[tag] = true
        zoomAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Handle the finished animation
                giftAnimating[tag] = false
                giftQueues[tag]?.removeAt(0)
                showGiftCombo(tag, model)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Display the PK page
     */
    fun showPk(model: VjPkInfoModel) {
        // Ignored in Single mode, so updateViewType has to switch to PK before this takes effect.
        if (currentType == AgoraViewType.Single) return
        vjPkInfoModel = null
        startPkBtn.visibility = View.GONE
        pkGroup.visibility = View.VISIBLE
        detailLayout.visibility = View.VISIBLE
        // Only the host ends a match, so viewers get no end button and a centered details button.
        if (audience) {
            pkEndBtn.visibility = View.GONE
            detailBtn.gravity = Gravity.CENTER
        } else {
            pkEndBtn.visibility = View.VISIBLE
            detailBtn.gravity = Gravity.END
        }
        vjPkInfoModel = model
        //If the pk result is null, reset all bars
        if (model.pkResult == null) {
           // No round results yet means a fresh match, so points, bar and contributors go back to
           // their start.
           resetPkBars()
        }
        // The win/lose row shows only for the 3_ROUND_2_WIN mode.
        if(vjPkInfoModel?.pkSetting?.pkModeSetting == "3_ROUND_2_WIN"){
            winLoseLayout.visibility = View.VISIBLE
        }else{
            winLoseLayout.visibility = View.GONE
        }

        //Check if PK match or punishment time has ended
        if (vjPkInfoModel?.pkSetting?.pkEnded == false) {
            // A match still running restarts its countdown from the model. A startDuration of 0
            // means the start phase is over and the match phase counts down; any other value,
            // including null, counts down the start phase first.
            startCountDown(
                if (vjPkInfoModel?.pkSetting?.startDuration == 0) PKCountDownType.ON_MATCHING else PKCountDownType.START
            )
        } else {
            // After the match, a punishment time of 0 or less ends the PK display; a positive one
            // shows the overall winner and counts the punishment down.
            val punishmentDuration = vjPkInfoModel?.pkSetting?.punishmentDuration ?: 0
            //If there is no punishment time left, cancel the timer if any
            if (punishmentDuration <= 0) {
                timer?.cancel()
                resetPkState()
            } else {
                //Find the channel that won the most rounds and display the winner overlay
                val frequencyMap: MutableMap<String?, Int> = HashMap()
                //Loop over history, get the number of times each channel has won that round
                vjPkInfoModel?.pkResult?.forEach {
                    // Counts wins per channel id, and drawn rounds count under a null key. Winners
                    // A, B, A give A=2, B=1, so A is chosen. On a tie, the entry met first in
                    // HashMap order wins; a null result shows no overlay.
                    frequencyMap[it.winnerChannelId] = (frequencyMap[it.winnerChannelId] ?: 0) + 1
                }

                val channelId = frequencyMap.maxByOrNull { it.value }?.key
                //if channel id belongs to currentchannel, display current vj avatar
                if (channelId != null) {
                    // The overlay shows the winner's avatar whether the winner is the current
                    // channel or the opposite one; an id matching neither shows nothing.
                    if (channelId == currentChannel?.channelId) {
                        val markerState = ChannelWidgetState(this@AgoraLiveStreamViewV2, currentChannel?.avatarUrl)
                        setupWinnerOverlay(markerState)
                    }
                    //If channel id belongs to opposite vj
                    else if (channelId == getOppositeVJChannel()?.channelId) {
                        val markerState = ChannelWidgetState(this@AgoraLiveStreamViewV2, getOppositeVJChannel()?.avatarUrl)
                        setupWinnerOverlay(markerState)
                    }
                }
                // The punishment countdown starts even when no overlay was shown.
                startCountDown(PKCountDownType.PUNISHMENT)
            }
        }

        //If there are round results
        val pkResult = vjPkInfoModel?.pkResult
        if (!pkResult.isNullOrEmpty()) {
            // The last round decides the big win/lose icons, mapped to screen sides through
            // currentVJLeft. If the current channel sits on the right and wins, the result is LOSE
            // on the left and WIN on the right. An empty winner id means a draw.
            val winner = pkResult.last().winnerChannelId
            // Skipped only when startDuration is exactly 0.
            if (vjPkInfoModel?.pkSetting?.startDuration == null || vjPkInfoModel?.pkSetting?.startDuration != 0) {
                if (winner?.isNotEmpty() == true) {
                    //Set win lose icon depending on current vj position
                    if (currentVJLeft) {
                        if (winner == currentChannel?.channelId) {
                            showWinLoseIcon(true, PKResultType.WIN, false)
                            showWinLoseIcon(false, PKResultType.LOSE, false)
                        } else {
                            showWinLoseIcon(true, PKResultType.LOSE, false)
                            showWinLoseIcon(false, PKResultType.WIN, false)
                        }
                    } else {
                        if (winner == currentChannel?.channelId) {
                            showWinLoseIcon(true, PKResultType.LOSE, false)
                            showWinLoseIcon(false, PKResultType.WIN, false)
                        } else {
                            showWinLoseIcon(true, PKResultType.WIN, false)
                            showWinLoseIcon(false, PKResultType.LOSE, false)
                        }
                    }
                } else {
                    showWinLoseIcon(true, PKResultType.DRAW, false)
                    showWinLoseIcon(false, PKResultType.DRAW, false)
                }
            }
            // Rounds 1 to 3 each fill their own pair of small icons, and other round numbers are
            // ignored.
            pkResult.forEach { history ->
                when (history.round) {
                    1 -> {
                        val winner = history.winnerChannelId
                        setRoundIcons(
                            winner,
                            leftFirstRound,
                            rightFirstRound,
                            false
                        )
                    }
                    2 -> {
                        val winner = history.winnerChannelId
                        setRoundIcons(
                            winner,
                            leftSecondRound,
                            rightSecondRound,
                            false
                        )
                    }
                    3 -> {
                        val winner = history.winnerChannelId
                        setRoundIcons(
                            winner,
                            leftThirdRound,
                            rightThirdRound,
                            false
                        )
                    }
                }
            }
        }
        else {
            // Without results, all three pairs show the empty icon.
            setRoundIcons("", leftFirstRound, rightFirstRound, true)
            setRoundIcons("", leftSecondRound, rightSecondRound, true)
            setRoundIcons("", leftThirdRound, rightThirdRound, true)
        }
        //If not audience, display the end PK button with a confirmation dialog
        if (!audience) {
            // Click listeners are set again on every call and replace the previous ones; they read
            // the fields at click time. Here the countdown is cancelled before the dialog opens,
            // and confirming runs EndPkDialogListener.instance.
            pkEndBtn.setOnThrottledClickListener {
                timer?.cancel()
                try {
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(AppR.string.confirm_proceed_title)
                    builder.setPositiveButton(AppR.string.confirm, EndPkDialogListener.instance)
                    builder.setNegativeButton(AppR.string.cancel, null)
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    dialog.show()
                } catch (e: Exception) {
                    e.fillInStackTrace()
                }
            }
        }

        /**
         * Open the PK details page
         */
        detailBtn.setOnThrottledClickListener {
            // Opens BaseWebViewActivity on the model's pkDetailsUrl, read when the button is
            // tapped.
            val intent = Intent(context, BaseWebViewActivity::class.java)
            intent.putExtra("INTENT_TITLE", "")
            intent.putExtra("INTENT_URL", vjPkInfoModel?.pkDetailsUrl)
            intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false)
            context.startActivity(intent, null)
        }

        // Both contributor areas post the same PkAudienceModel of current and opposite channel
        // ids.
        leftContributorLayout.setOnThrottledClickListener {
            postEvent(
                EventMessage(
                    EventBusAction.SHOW_PK_CONTRIBUTOR_LIST,
                    Intent().putExtra(
                        "INTENT_OBJECT",
                        PkAudienceModel(currentChannel?.channelId, oppositeVJ?.channelId)
                    )
                )
            )
        }

        rightContributorLayout.setOnThrottledClickListener {
            postEvent(
                EventMessage(
                    EventBusAction.SHOW_PK_CONTRIBUTOR_LIST,
                    Intent().putExtra(
                        "INTENT_OBJECT",
                        PkAudienceModel(currentChannel?.channelId, oppositeVJ?.channelId)
                    )
                )
            )
        }
    }

    /**
     * Update icons for round history
     */
    private fun setRoundIcons(winner: String?, left: ImageView, right: ImageView, clear: Boolean) {
        // clear sets both icons to empty whatever the winner. An empty winner id gives the win
        // icon to both sides. Otherwise the current channel's side wins: current on the left and
        // winning gives win on the left and lose on the right.
        if (clear) {
            left.setImageResource(AppR.drawable.ic_pk_round_empty)
            right.setImageResource(AppR.drawable.ic_pk_round_empty)
            return
        }
        if (!winner.isNullOrEmpty()) {
            if (currentVJLeft) {
                if (winner == currentChannel?.channelId) {
                    left.setImageResource(AppR.drawable.ic_pk_round_win)
                    right.setImageResource(AppR.drawable.ic_pk_round_lose)
                } else {
                    left.setImageResource(AppR.drawable.ic_pk_round_lose)
                    right.setImageResource(AppR.drawable.ic_pk_round_win)
                }
            } else {
                if (winner == currentChannel?.channelId) {
                    left.setImageResource(AppR.drawable.ic_pk_round_lose)
                    right.setImageResource(AppR.drawable.ic_pk_round_win)
                } else {
                    left.setImageResource(AppR.drawable.ic_pk_round_win)
                    right.setImageResource(AppR.drawable.ic_pk_round_lose)
                }
            }
        } else {
            left.setImageResource(AppR.drawable.ic_pk_round_win)
            right.setImageResource(AppR.drawable.ic_pk_round_win)
        }
    }

    /**
     * Reset pk win lose icons and gift points
     */
    private fun resetPkBars() {
        // Clears the big icons and their animations, zeroes both points and gives the left bar
        // half the screen width (540 px on a 1080 px screen), so the two sides look even.
        leftWinLoseIcon.clearAnimation()
        leftWinLoseIcon.visibility = View.GONE
        rightWinLoseIcon.clearAnimation()
        rightWinLoseIcon.visibility = View.GONE
        leftVjGiftPoint.text = "0"
        rightVjGiftPoint.text = "0"
        val width = this.resources.displayMetrics.widthPixels
        val leftLayoutParam = pkBarLeft.layoutParams
        leftLayoutParam.width = (width * 0.5).toInt()
        pkBarLeft.requestLayout()
        resetContributors()
    }

    /**
     * Setup winner overlay
     */
    private fun setupWinnerOverlay(markerCallback: MarkerCallbackSecondary?) {
        // Always lays out the top and bottom areas again; with a null callback only that layout
        // step runs, which is the call updateViewType makes.
        var statusBarHeight = 0
        val resourceId =
            this.context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = this.context.resources.getDimensionPixelSize(resourceId)
        }

        // Check if the navigation bar is visible
        var navigationBarHeight = 0
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        val hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME)
        val context: Context = context
        if (context is Activity) {
            val visibleRect = Rect()
            val realDisplayMetric = DisplayMetrics()
            val decorView = context.window.decorView
            decorView.getWindowVisibleDisplayFrame(visibleRect)
            val display = context.windowManager.defaultDisplay
            display.getRealMetrics(realDisplayMetric)
            val realHeight = realDisplayMetric.heightPixels
            if (realHeight != visibleRect.height() + visibleRect.top) {
                val intResourceId =
                    context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                navigationBarHeight = if (intResourceId > 0) {
                    context.resources.getDimensionPixelSize(intResourceId)
                } else {
                    0
                }
            }
        }

        // The bottom area takes a third of this view's height and sits dpToPxRounded(56) plus the
        // navigation bar height above the bottom; the top area is pushed below the status bar.
        bottomView.layoutParams.height = height / 3
        (bottomView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            dpToPxRounded(56, context) + navigationBarHeight

        (topView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0 +
                statusBarHeight

        bottomView.requestLayout()
        topView.requestLayout()
        // The overlay is sized in a one-shot global layout listener because vjViewContainer's
        // measured height is only valid after the requested layout pass. A non-null callback has
        // to be a ChannelWidgetState, or the cast inside fails.
        if (markerCallback != null) {
            bottomView.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val myMarkerView = (markerCallback as ChannelWidgetState).widget
                    myMarkerView.winnerAnimationLayout.visibility = View.VISIBLE
                    val screenWidth = myMarkerView.resources.displayMetrics.widthPixels
                    val screenHeight = myMarkerView.resources.displayMetrics.heightPixels
                    val ratio = (screenHeight / (screenWidth.toDouble()))
                    val obj = myMarkerView.vjViewContainer

                    // The diameter is the container height times screen width over screen height,
                    // minus 10. A 1080x2340 screen and a 650 px container give 650 / 2.1667 - 10 =
                    // 290 px.
                    val diameter = (obj.measuredHeight/ratio) - 10
                    myMarkerView.winnerAvatar.layoutParams.width = diameter.toInt()
                    myMarkerView.winnerAvatar.layoutParams.height = diameter.toInt()
                    myMarkerView.winnerAvatar.requestLayout()
                    myMarkerView.winnerAvatar.let {
                        // The image URL is taken from the state's roomId; showPk builds that state
                        // from the winner's avatarUrl.
                        ImageLoader(myMarkerView.context)
                            .setImageUrl(markerCallback.roomId)
                            .setPlaceholderResId(AppR.mipmap.placeholder_user)
                            .setCircle(true)
                            .setActualScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                            .setImageView(it)
                            .load()
                    }
                    myMarkerView.winnerAnimation.startAnimation()
                    // WinnerAnimationHideListener receives the state and handles the winner
                    // animation's callbacks.
                    myMarkerView.winnerAnimation.callback = WinnerAnimationHideListener(markerCallback)
                    // Removed after the first pass, so later layouts do not replay the overlay.
                    this@AgoraLiveStreamViewV2.bottomView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Setup Viewpager for the chatroom
     */
    fun showMessages(
        supportFragmentManager: FragmentManager,
        channel: Channel?,
        chatRoomInfo: ChatRoomInfo? = null,
        isHost: Boolean = false,
        luckyDrawModel: LuckyDrawModel? = null
    ) {
        // Rebuilds the pager on every call: the old adapter is emptied and dropped and a new one
        // is created.
        pagerAdapter?.let {
            it.titleList.clear()
            it.fragmentList.clear()
            it.refresh()
        }
        supportFragmentManager.fragments.clear()
        pagerAdapter = null
        pagerAdapter = BannerPagerAdapter(supportFragmentManager, context)
        // Create a bundle object and pass arguments
        messageFragment = MessageFragment()
        val args = Bundle()
        // The chat fragment gets its inputs as serialized arguments under the INTENT_ keys, and
        // null values are stored as null.
        args.putSerializable("INTENT_OBJECT", chatRoomInfo)
        args.putSerializable("INTENT_CHANNEL", channel)
        args.putSerializable("INTENT_LUCKY_DRAW_OBJECT", luckyDrawModel)
        args.putBoolean("INTENT_IS_HOST", isHost)
        messageFragment!!.arguments = args
        // Viewers get a blank page at index 0 before the chat page and start on the chat page at
        // index 1; hosts have only the chat page at index 0.
        if (!isHost) {
            pagerAdapter?.addFragment(EmptyFragment().apply {
                arguments = Bundle()
            }, "")
        }

        // Set your messageFragment
        pagerAdapter?.addFragment(messageFragment!!, "")
        messageContainer.adapter = pagerAdapter
        messageContainer.offscreenPageLimit = 1
        messageContainer.currentItem = if (isHost) 0 else 1
    }

    /**
     * The child view with the given id, or null when the layout has none.
     */
    fun findCachedView(id: Int): View? {
        return findViewById(id)
    }

    fun getOppositeVJChannel(): VJConnectInfo? {
        return oppositeVJ
    }

    /**
     * Update the PK gift points and contributors
     */
    fun updatePkPoints(
        list: ArrayList<PkModelData>
    ) {
        // Uses the list's first and last entries as the two channels, so it needs at least one
        // entry, and a single entry shows the same data on both sides.
        val leftData: PkModelData?
        val rightData: PkModelData?

        if (currentVJLeft) {
            // The left side gets the current channel's entry when that channel sits on the left,
            // and the opposite channel's entry otherwise; the else branch mirrors this.
            if (list.first()?.channelId == currentChannel?.channelId) {
                leftData = list.first()
                rightData = list.last()
            } else {
                leftData = list.last()
                rightData = list.first()
            }
        } else {
            if (list.first()?.channelId != currentChannel?.channelId) {
                leftData = list.first()
                rightData = list.last()
            } else {
                leftData = list.last()
                rightData = list.first()
            }
        }
        leftVjGiftPoint.text = leftData?.point.toString()
        rightVjGiftPoint.text = rightData?.point.toString()
        val width = this.resources.displayMetrics.widthPixels



        //Update PK progress bars
        if ((leftData?.point ?: 0) + (rightData?.point ?: 0) == 0) {
            // With no points on either side, the bar is set straight to half width without
            // animation.
            val leftLayoutParam = pkBarLeft.layoutParams
            leftLayoutParam.width = (width * 0.5).toInt()
            pkBarLeft.requestLayout()
        } else {
            // Each side gets one extra point before dividing, so a side with 0 points keeps some
            // share. Points of 9 against 29 on a 1080 px screen give 1080 * 10 / 40 = 270 px.
            val pkBarWidth = width * (((leftData?.point ?: 0) + 1).toDouble() / ((rightData?.point ?: 0) + 1 + ((leftData?.point ?: 0) + 1)))
            var newPkBarWidth = pkBarWidth.toInt()

            // Adjust the minimum left animation width
            if (newPkBarWidth < dpToPxApp(55)) {
                // Clamped so each side keeps at least dpToPxApp(55) of the width.
                newPkBarWidth = dpToPxApp(55)
            } else if (newPkBarWidth > width - dpToPxApp(55)) {
                newPkBarWidth = width - dpToPxApp(55)
            }

            // WidthAnimation moves pkBarLeft to the new width over 250 ms.
            val widthAnimation: Animation = WidthAnimation(pkBarLeft, newPkBarWidth)
            widthAnimation.duration = 250
            pkBarLeft.startAnimation(widthAnimation)
         }
        // Every slot goes back to its placeholder first, so a side with fewer than three top
        // viewers keeps placeholders in the remaining slots.
        resetContributors()
        //Set contributors
        leftData?.topAudience?.let {
            if (it.isNotEmpty()) {
                // Only indexes 0 to 2 have slots, so further entries are ignored.
                it.forEachIndexed { index, data ->
                    when (index) {
                        0 -> {
                            loadContributorAvatar(true, leftFirstContributor, data, false)
                        }

                        1 -> {
                            loadContributorAvatar(true, leftSecondContributor, data, false)
                        }

                        2 -> {
                            loadContributorAvatar(true, leftThirdContributor, data, false)
                        }
                    }
                }
            }
        }

        rightData?.topAudience?.let {
            // Because let is inline, this return leaves updatePkPoints itself; nothing follows it.
            if (it.isEmpty()) return
            it.forEachIndexed { index, data ->
                when (index) {
                    0 -> {
                        loadContributorAvatar(false, rightFirstContributor, data, false)
                    }

                    1 -> {
                        loadContributorAvatar(false, rightSecondContributor, data, false)
                    }

                    2 -> {
                        loadContributorAvatar(false, rightThirdContributor, data, false)
                    }
                }
            }
        }
    }

    /**
     * With showPlaceholder, an empty URL is loaded so the side-specific placeholder shows;
     * otherwise the member's profile URL is loaded with the generic user placeholder.
     */
    private fun loadContributorAvatar(
        isLeft: Boolean,
        imageView: SimpleDraweeView,
        data: TopAudience?,
        showPlaceholder: Boolean
    ) {
        if(showPlaceholder){
            ImageLoader(context)
                .setImageUrl("")
                .setPlaceholderResId(if(isLeft) AppR.mipmap.ic_placeholder_pk_contributor_left else  AppR.mipmap.ic_placeholder_pk_contributor_right)
                .setOverlayScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
                .setImageView(imageView)
                .setCircle(true)
                .load()
        }else{
            ImageLoader(context)
                .setImageUrl(data?.memberProfileUrl ?: "")
                .setPlaceholderResId(AppR.mipmap.placeholder_user)
                .setOverlayScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
                .setImageView(imageView)
                .setCircle(true)
                .load()
        }

    }

    /**
     * A viewer attaches a texture view bound to the channel's Agora uid (0 when missing) as remote
     * video; the host gets the local camera view through LocalVideoHelper. The remote view is only
     * added when the container does not already hold exactly one child, so repeated calls do not
     * stack surfaces.
     */
    fun setUpCurrentVJView(currentVJView: FrameLayout) {
        if (audience) {
            val uid = currentChannel?.vjAgoraUid ?: 0
            if (currentVJView.childCount != 1) {
                val surface = RtcEngine.CreateTextureView(MyApplication.getInstance())
                currentVJView.addView(surface)
                val canvas = VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid)
                LocalVideoHelper.rtcEngine?.setupRemoteVideo(canvas)
            }
        } else {
            LocalVideoHelper.setupLocalView(currentVJView, currentVJView.context, true)
        }
    }

    /**
     * Update the view depending on viewtype (single, pk)
     */
    fun updateViewType(
        type: AgoraViewType,
        channel: Channel?,
        array: ArrayList<VJConnectInfo>?,
        audience: Boolean = false,
        vjPkInfo: VjPkInfoModel? = null
    ) {
        // Ignores a call for the type already shown, and a PK call without at least two entries in
        // array.
        if (currentType == type) return
        if (array.isNullOrEmpty() && type == AgoraViewType.PK) return
        if (array != null) {
            if (array.size == 1 && type == AgoraViewType.PK) return
        }
        // True when leaving PK for Single; it selects the grow animation below.
        val singleToPK = currentType == AgoraViewType.PK && type == AgoraViewType.Single
        currentType = type
        currentChannel = channel
        this.audience = audience
        // Viewers lose the swipe listener, so messageContainer handles its own touches again.
        if(audience){
            messageContainer.setOnTouchListener(null)
        }
        // Every PK element is hidden and reset, and any countdown stopped, before the new type is
        // built.
        pointDetailLayout.visibility = View.GONE
        startPkBtn.visibility = View.GONE
        pkGroup.visibility = View.GONE
        detailLayout.visibility = View.GONE
        leftRightGroup.visibility = View.GONE
        leftWinLoseIcon.clearAnimation()
        leftWinLoseIcon.visibility = View.GONE
        rightWinLoseIcon.clearAnimation()
        rightWinLoseIcon.visibility = View.GONE
        countDownCover.visibility = View.GONE
        winLoseLayout.visibility = View.GONE
        timer?.cancel()
        resetPkBars()

        //Clear channel markers
        setupWinnerOverlay(null)
        if (type != AgoraViewType.PK) {
            currentVJView.visibility = View.VISIBLE
            // Entering Single with an empty container and not from PK attaches the video at once
            // and empties the PK containers. Otherwise the video is attached and grown back with
            // animateCurrentVJ, and the PK containers are emptied only when that animation ends.
            if (currentVJView != null && currentVJView.childCount == 0 && !singleToPK) {
                setUpCurrentVJView(currentVJView)
                if (leftVJView != null && leftVJView.childCount != 0) {
                    leftVJView.removeAllViews()
                }
                if (rightVJView != null && rightVJView.childCount != 0) {
                    rightVJView.removeAllViews()
                }
                leftVJView.removeAllViews()
                rightVJView.removeAllViews()
            } else {
                setUpCurrentVJView(currentVJView)
                this.animateCurrentVJ(true, object : AnimationListenerAdapter() {
                    override fun onAnimationEnd(animation: Animation?) {
                        //remove all unnecessary views
                        if (leftVJView != null && leftVJView.childCount != 0) {
                            leftVJView.removeAllViews()
                        }
                        if (rightVJView != null && rightVJView.childCount != 0) {
                            rightVJView.removeAllViews()
                        }
                        leftVJView.removeAllViews()
                        rightVJView.removeAllViews()
                    }
                })
            }
        } else {
            // True when the first connect entry is this channel. Viewed from A, [B, A] puts A on
            // the right and takes B at index 0 as the opposite.
            currentVJLeft = array?.get(0)?.channelId == channel?.channelId
            oppositeVJ = array?.get((if (currentVJLeft) 1 else 0))
            if (currentVJLeft) {
                setUpCurrentVJView(leftVJView)
                // The opposite stream is always remote, bound to its uid, with 0 when the uid is
                // null.
                val oppositeId = oppositeVJ?.uid ?: 0
                if (rightVJView.childCount != 1) {
                    val surface = RtcEngine.CreateTextureView(MyApplication.getInstance())
                    rightVJView.addView(surface)
                    val canvas = VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, oppositeId)
                    LocalVideoHelper.rtcEngine?.setupRemoteVideo(canvas)
                }
            } else {
                setUpCurrentVJView(rightVJView)
                val oppositeId = oppositeVJ?.uid ?: 0
                if (leftVJView.childCount != 1) {
                    val surface = RtcEngine.CreateTextureView(MyApplication.getInstance())
                    leftVJView.addView(surface)
                    val canvas = VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, oppositeId)
                    LocalVideoHelper.rtcEngine?.setupRemoteVideo(canvas)
                }
            }
            // Switch buttons show only for viewers. The current side reads home with no click
            // action; the other reads enter live room and gets a switch listener.
            if(!audience) {
                leftRightGroup.visibility = View.GONE
            }
            else{
                if (currentVJLeft) {
                    leftVJText?.text = context.getString(AppR.string.home)
                    rightVJText?.text = context.getString(AppR.string.enter_live_room)
                    leftVJText?.setBackgroundResource(AppR.drawable.bg_vjconnect_home)
                    rightVJText?.setBackgroundResource(AppR.drawable.bg_vjconnect_enter_live)
                    leftVJText?.setOnClickListener(null)
                    rightVJText?.setOnClickListener(SwitchVjClickListener.instance)
                } else {
                    leftVJText?.text = context.getString(AppR.string.enter_live_room)
                    rightVJText?.text = context.getString(AppR.string.home)
                    leftVJText?.setBackgroundResource(AppR.drawable.bg_vjconnect_enter_live)
                    rightVJText?.setBackgroundResource(AppR.drawable.bg_vjconnect_home)
                    rightVJText?.setOnClickListener(null)
                    leftVJText?.setOnClickListener(SwitchVjButtonListener.instance)
                }
            }
            // Runs after the sides are set, so showPk's icons use the new currentVJLeft.
            if (vjPkInfo != null) {
                showPk(vjPkInfo)
            }

            /**
             * If current view was initially not in pk mode, animate it to left or right depending on who started the PK
             * else, just display the PK UI on the relevant chanell
             */
            if (currentVJView != null && currentVJView.childCount == 0) {
                // An empty currentVJView means no single-mode video was on screen, so the PK
                // controls appear at once. Otherwise the single video first shrinks toward its
                // side, and the controls appear when that ends.
                val view = View(context)
                currentVJView.addView(view)
                if (currentVJView != null && currentVJView.childCount != 0) {
                    currentVJView.removeAllViews()
                }
                currentVJView.visibility = View.GONE
                if (!audience) {
                    startPkBtn.visibility = View.VISIBLE
                }
                else{
                    leftRightGroup.visibility = View.VISIBLE
                }
                pointDetailLayout.visibility = View.VISIBLE
            } else {
                //Animate the view to either left or right depending on who started the PK match
                this.animateCurrentVJ(false, object : AnimationListenerAdapter() {
                    override fun onAnimationEnd(animation: Animation?) {
                        if (currentVJView != null && currentVJView.childCount != 0) {
                            //remove all unnecessary views
                            currentVJView.removeAllViews()
                        }
                        currentVJView.visibility = View.GONE
                        if (!audience) {
                            startPkBtn.visibility = View.VISIBLE
                        }
                        else{
                            leftRightGroup.visibility = View.VISIBLE
                        }
                        pointDetailLayout.visibility = View.VISIBLE
                    }
                })
            }
        }
    }

    /**
     * Unlike updateViewType, this does not touch the swipe listener.
     */
    fun setAudience(audience: Boolean) {
        this.audience = audience
    }

    /**
     * Changes the side mapping only for later calls; icons already drawn keep their places.
     */
    fun setCurrentVJLeft(currentVJLeft: Boolean) {
        this.currentVJLeft = currentVJLeft
    }

    /**
     * Durations come from the model in seconds and run as a CountDownTimer with 1 s ticks; null
     * durations become 0. cutOff is the remaining value at and below which the full-screen number
     * shows.
     */
    fun startCountDown(type: PKCountDownType) {
        timer?.cancel()
        var countDownValue: Int? = 0
        var countDownTime: Long = 0
        var cutOff: Int? = 0
        when (type) {
            PKCountDownType.START -> {
                countDownValue = vjPkInfoModel?.pkSetting?.startDuration
                countDownTime = ((vjPkInfoModel?.pkSetting?.startDuration ?: 0) * 1000).toLong()
                cutOff = vjPkInfoModel?.pkSetting?.countdownStartDuration
                countdownLabel.text = context.getString(AppR.string.start_in)
            }

            PKCountDownType.ON_MATCHING -> {
                countDownValue = vjPkInfoModel?.pkSetting?.pkDuration
                countDownTime = ((vjPkInfoModel?.pkSetting?.pkDuration ?: 0) * 1000).toLong()
                cutOff = vjPkInfoModel?.pkSetting?.countdownEndDuration
                countdownLabel.text = context.getString(AppR.string.pk_match)
            }

            PKCountDownType.PUNISHMENT -> {
                countDownValue = vjPkInfoModel?.pkSetting?.punishmentDuration
                countDownTime = ((vjPkInfoModel?.pkSetting?.punishmentDuration ?: 0) * 1000).toLong()
                cutOff = 0
                countdownLabel.text = context.getString(AppR.string.punishment_time)
            }
        }
        // Draws the first value at once instead of waiting for the first tick.
        updateCountdown(type, countDownValue, cutOff)

        timer = object : CountDownTimer(countDownTime, 1000) {
            // Each tick shows the current value and then decrements it, so the value is counted in
            // ticks rather than derived from the remaining milliseconds l.
            override fun onTick(l: Long) {
                val value: Int = DEFAULT_ZERO
                updateCountdown(type, countDownValue, cutOff)
                countDownValue = countDownValue?.minus(1)
            }

            // START chains into the match phase with fresh bars. When the match ends, a client
            // whose channel memberId equals startPkMemberId sends VJ_END_PK over the WebSocket.
            // PUNISHMENT returns to the idle PK state.
            override fun onFinish() {
                countDownCover.visibility = View.GONE
                when (type) {
                    PKCountDownType.START -> {
                        resetPkBars()
                        startCountDown(PKCountDownType.ON_MATCHING)

                    }

                    PKCountDownType.ON_MATCHING -> {
                        if (currentChannel?.memberId == vjPkInfoModel?.startPkMemberId) {
                            WebSocket.send(
                                WsChannelSend(
                                    type = WebSocketType.VJ_END_PK.value,
                                    memberId = currentChannel?.memberId
                                )
                            )
                        }
                    }

                    PKCountDownType.PUNISHMENT -> {
                        resetPkState()
                    }
                }
            }
        }
        timer?.start()
    }

    companion object{
        const val DEFAULT_ZERO = 0
    }

    /**
     * START shows plain seconds; the other two types show mm:ss by turning seconds into
     * milliseconds and back, so 125 gives 02:05. The full-screen number shows while the value is
     * at or below cutOff, for example from 10 down for a cutOff of 10.
     */
    fun updateCountdown(type: PKCountDownType, countDownValue: Int?, cutOff: Int?) {
        when (type) {
            PKCountDownType.START -> {
                countdownTimer.text =
                    context.getString(AppR.string.second_with_param, countDownValue.toString())
            }

            PKCountDownType.PUNISHMENT, PKCountDownType.ON_MATCHING -> {
                val time = String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(((countDownValue ?: 0) * 1000).toLong()) % TimeUnit.HOURS.toMinutes(
                        1
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(((countDownValue ?: 0) * 1000).toLong()) % TimeUnit.MINUTES.toSeconds(
                        1
                    )
                )
                countdownTimer.text = time
            }
        }
        // A null value or cutOff counts as 0, so PUNISHMENT, whose cutOff is 0, shows the cover
        // only at 0 or below.
        if ((countDownValue ?: 0) <= (cutOff ?: 0)) {
            countDownCover.visibility = View.VISIBLE
            countDownView.text = countDownValue.toString()
        } else {
            countDownCover.visibility = View.GONE
        }
    }

    /**
     * Returns to the idle PK layout, with the start button for the host and the match group and
     * cover hidden. When round results exist, both big icons jump to their final corners through a
     * zero-duration set instead of replaying the move.
     */
    fun resetPkState() {
        if (!audience) {
            startPkBtn.visibility = View.VISIBLE
        }
        pkGroup.visibility = View.GONE
        detailLayout.visibility = View.GONE
        countDownCover.visibility = View.GONE
        winLoseLayout.visibility = if(vjPkInfoModel?.pkSetting?.pkModeSetting == "3_ROUND_2_WIN") View.VISIBLE else View.GONE
        if (!vjPkInfoModel?.pkResult.isNullOrEmpty()) {
            showWinLoseIcon(true, null, true)
            showWinLoseIcon(false, null, true)
        }
    }

    /**
     * Loads the side-specific placeholder into all six contributor slots.
     */
    fun resetContributors() {
        loadContributorAvatar(true, leftFirstContributor, null, true)
        loadContributorAvatar(true, leftSecondContributor, null, true)
        loadContributorAvatar(true, leftThirdContributor, null, true)
        loadContributorAvatar(false, rightFirstContributor, null, true)
        loadContributorAvatar(false, rightSecondContributor, null, true)
        loadContributorAvatar(false, rightThirdContributor, null, true)
    }

    /**
     * Makes both icons visible on every call, and a null result keeps the current image. With
     * clearAnimation false, any running animation is cleared and a 1 s move plays; with true, the
     * icon fades in and moves with zero duration, so it lands at the end position at once.
     */
    fun showWinLoseIcon(left: Boolean, result: PKResultType?, clearAnimation: Boolean) {
        leftWinLoseIcon.visibility = View.VISIBLE
        rightWinLoseIcon.visibility = View.VISIBLE
        val icon = if (left) leftWinLoseIcon else rightWinLoseIcon
        if (!clearAnimation) icon.clearAnimation()
        result?.let {
            when (it) {
                PKResultType.WIN -> {
                    // Any language code other than en gets the Chinese artwork.
                    if (getLanguage2(context) == "en") {
                        icon.setImageResource(AppR.drawable.ic_pk_win)
                    } else {
                        icon.setImageResource(AppR.drawable.ic_pk_win_chinese)
                    }
                }

                PKResultType.LOSE -> {
                    if (getLanguage2(context) == "en") {
                        icon.setImageResource(AppR.drawable.ic_pk_lose)
                    } else {
                        icon.setImageResource(AppR.drawable.ic_pk_lose_chinese)
                    }
                }

                PKResultType.DRAW -> {
                    if (getLanguage2(context) == "en") {
                        icon.setImageResource(AppR.drawable.ic_pk_draw)
                    } else {
                        icon.setImageResource(AppR.drawable.ic_pk_draw_chinese)
                    }
                }
            }
        }

        // The move needs measured sizes, so it runs on the next global layout pass and then
        // removes its listener.
        icon.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Create and start the animation
                val animationSet =
                    AnimationSet(true)

                // fillAfter keeps the icon at its final corner and size after the set ends.
                animationSet.setFillAfter(true)

                animationSet.duration = if(clearAnimation) 0 else 1000

                val imageWidth = icon.measuredWidth / 2f
                val imageHeight = icon.measuredHeight / 2f
                // Dividing by 2.7777777 is the same as multiplying by 0.36, the scale used below,
                // so this is the icon's shrunken size; a 200 px icon ends 72 px wide.
                val targetWidth = icon.measuredWidth / 2.7777777f
                val targetHeight = icon.measuredHeight / 2.7777777f
                // Alpha animation
                if (clearAnimation) {
                    val alphaAnimation = AlphaAnimation(0f, 1f)
                    animationSet.addAnimation(alphaAnimation)
                }
                // Scale animation
                val scaleAnimation = ScaleAnimation(
                    1f,
                    0.36f,
                    1f,
                    0.36f
                )
                animationSet.addAnimation(scaleAnimation)
                // The move starts with the icon centered in its side video and in the animation
                // layout. It ends at a corner: dpToPxApp(10) from the left, or on the right side
                // at its width minus the shrunken width minus dpToPxApp(10), and dpToPxApp(5)
                // above the bottom. A 540 px side and a 200 px icon give a start X of 170.
                val targetX =
                    if (left) leftVJView.measuredWidth / 2 - imageWidth
                    else rightVJView.measuredWidth / 2 - imageWidth
                val targetY =
                    if (left) winLoseAnimationLayout.measuredHeight / 2 - imageHeight
                    else winLoseAnimationLayout.measuredHeight / 2 - imageHeight
                val targetXF =
                    if (left) dpToPxApp(10).toFloat() // Position at the left + marginStart
                    else rightVJView.measuredWidth - targetWidth - dpToPxApp(10) // Position at the right - marginEnd

                val targetYF = winLoseAnimationLayout.measuredHeight - targetHeight - dpToPxApp(5)
                val translateAnimation = TranslateAnimation(
                    targetX,
                    targetXF, targetY, targetYF
                )
                animationSet.addAnimation(translateAnimation)
                icon.startAnimation(animationSet)
                // Remove the listener to prevent multiple callbacks
                icon.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
