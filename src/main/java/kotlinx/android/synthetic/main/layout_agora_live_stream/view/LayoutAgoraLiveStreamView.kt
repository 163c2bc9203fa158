/*
 * Typed getters for the live-stream layout, searched from the receiver view down on every read,
 * with !! throwing NullPointerException for an id that isn't there. They cover the three VJ frames
 * and their container, the top and bottom areas, gift playback, a ViewPager of messages, and the
 * PK views: bar, countdown, points, per-side round icons and contributor avatars, win or lose
 * icons and the winner animation.
 */
package kotlinx.android.synthetic.main.layout_agora_live_stream.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.view.SimpleDraweeView
import com.opensource.svgaplayer.SVGAImageView
import com.whalemediamy.whalelive.R

// Views of layout layout_agora_live_stream, looked up under the receiver view.
val View.currentVJView: FrameLayout get() = findViewById<FrameLayout>(R.id.currentVJView)!!
/**
 * currentVJView, leftVJView and rightVJView are FrameLayout, so a child view can be added into
 * each without a cast.
 */
val View.leftVJView: FrameLayout get() = findViewById<FrameLayout>(R.id.leftVJView)!!
val View.rightVJView: FrameLayout get() = findViewById<FrameLayout>(R.id.rightVJView)!!
val View.topView: View get() = findViewById<View>(R.id.topView)!!
val View.bottomView: View get() = findViewById<View>(R.id.bottomView)!!
val View.svgaImageView: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svgaImageView)!!
val View.gifDisplay: ImageView get() = findViewById<ImageView>(R.id.gifDisplay)!!
/**
 * giftLayout and vjViewContainer are typed ViewGroup, which lets callers add and remove children
 * directly.
 */
val View.giftLayout: ViewGroup get() = findViewById<ViewGroup>(R.id.giftLayout)!!
/**
 * messageContainer is a ViewPager; its pages come from whatever adapter the caller sets.
 */
val View.messageContainer: ViewPager get() = findViewById<ViewPager>(R.id.messageContainer)!!
val View.pkBarLeft: View get() = findViewById<View>(R.id.pkBarLeft)!!
val View.leftWinLoseIcon: ImageView get() = findViewById<ImageView>(R.id.leftWinLoseIcon)!!
val View.rightWinLoseIcon: ImageView get() = findViewById<ImageView>(R.id.rightWinLoseIcon)!!
val View.winLoseAnimationLayout: View get() = findViewById<View>(R.id.winLoseAnimationLayout)!!
/**
 * detailBtn is a TextView despite its name, so its label can be set directly.
 */
val View.detailBtn: TextView get() = findViewById<TextView>(R.id.detailBtn)!!
val View.pkEndBtn: View get() = findViewById<View>(R.id.pkEndBtn)!!
val View.startPkBtn: View get() = findViewById<View>(R.id.startPkBtn)!!
/**
 * countDownView and countDownCover spell Down with a capital D, countdownLabel and countdownTimer
 * don't; each name matches its id exactly.
 */
val View.countDownView: TextView get() = findViewById<TextView>(R.id.countDownView)!!
val View.countdownLabel: TextView get() = findViewById<TextView>(R.id.countdownLabel)!!
val View.countdownTimer: TextView get() = findViewById<TextView>(R.id.countdownTimer)!!
val View.leftVjGiftPoint: TextView get() = findViewById<TextView>(R.id.leftVjGiftPoint)!!
val View.rightVjGiftPoint: TextView get() = findViewById<TextView>(R.id.rightVjGiftPoint)!!
val View.leftVJText: TextView get() = findViewById<TextView>(R.id.leftVJText)!!
val View.rightVJText: TextView get() = findViewById<TextView>(R.id.rightVJText)!!
val View.leftContributorLayout: View get() = findViewById<View>(R.id.leftContributorLayout)!!
val View.rightContributorLayout: View get() = findViewById<View>(R.id.rightContributorLayout)!!
val View.leftRightGroup: View get() = findViewById<View>(R.id.leftRightGroup)!!
val View.pkGroup: View get() = findViewById<View>(R.id.pkGroup)!!
val View.pointDetailLayout: View get() = findViewById<View>(R.id.pointDetailLayout)!!
val View.detailLayout: View get() = findViewById<View>(R.id.detailLayout)!!
val View.winLoseLayout: View get() = findViewById<View>(R.id.winLoseLayout)!!
val View.countDownCover: View get() = findViewById<View>(R.id.countDownCover)!!
/**
 * Three round icons per side as six separate properties; nothing here indexes them, so code
 * picking a round must map the number to a name itself.
 */
val View.leftFirstRound: ImageView get() = findViewById<ImageView>(R.id.leftFirstRound)!!
val View.leftSecondRound: ImageView get() = findViewById<ImageView>(R.id.leftSecondRound)!!
val View.leftThirdRound: ImageView get() = findViewById<ImageView>(R.id.leftThirdRound)!!
val View.rightFirstRound: ImageView get() = findViewById<ImageView>(R.id.rightFirstRound)!!
val View.rightSecondRound: ImageView get() = findViewById<ImageView>(R.id.rightSecondRound)!!
val View.rightThirdRound: ImageView get() = findViewById<ImageView>(R.id.rightThirdRound)!!
/**
 * The three contributor slots per side, each a SimpleDraweeView, again one property per slot.
 */
val View.leftFirstContributor: SimpleDraweeView get() = findViewById<SimpleDraweeView>(R.id.leftFirstContributor)!!
val View.leftSecondContributor: SimpleDraweeView get() = findViewById<SimpleDraweeView>(R.id.leftSecondContributor)!!
val View.leftThirdContributor: SimpleDraweeView get() = findViewById<SimpleDraweeView>(R.id.leftThirdContributor)!!
val View.rightFirstContributor: SimpleDraweeView get() = findViewById<SimpleDraweeView>(R.id.rightFirstContributor)!!
val View.rightSecondContributor: SimpleDraweeView get() = findViewById<SimpleDraweeView>(R.id.rightSecondContributor)!!
val View.rightThirdContributor: SimpleDraweeView get() = findViewById<SimpleDraweeView>(R.id.rightThirdContributor)!!
val View.vjViewContainer: ViewGroup get() = findViewById<ViewGroup>(R.id.vjViewContainer)!!
val View.winnerAnimationLayout: View get() = findViewById<View>(R.id.winnerAnimationLayout)!!
/**
 * winnerAnimation is an SVGAImageView separate from svgaImageView, so the two animations can be
 * driven independently.
 */
val View.winnerAnimation: SVGAImageView get() = findViewById<SVGAImageView>(R.id.winnerAnimation)!!
val View.winnerAvatar: SimpleDraweeView get() = findViewById<SimpleDraweeView>(R.id.winnerAvatar)!!
