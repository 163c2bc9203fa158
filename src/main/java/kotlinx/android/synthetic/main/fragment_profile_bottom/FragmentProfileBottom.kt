/*
 * Typed Fragment getters for the profile sheet, each found under requireView() on every read.
 * requireView() also fails after onDestroyView, so these belong between onCreateView and
 * onDestroyView. A missing id throws NullPointerException through !!.
 */
package kotlinx.android.synthetic.main.fragment_profile_bottom

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.whalemediamy.whalelive.R

// Views of layout fragment_profile_bottom, looked up in the fragment's view; reading one before
// the view exists throws.
val Fragment.profile: View get() = requireView().findViewById<View>(R.id.profile)!!
val Fragment.add: View get() = requireView().findViewById<View>(R.id.add)!!
val Fragment.tagBottom: View get() = requireView().findViewById<View>(R.id.tagBottom)!!
val Fragment.moreBtn: View get() = requireView().findViewById<View>(R.id.moreBtn)!!
/**
 * fansBtn and followingBtn are plain View, fit for click listeners, while fans and following are
 * TextView for the counts' text.
 */
val Fragment.fansBtn: View get() = requireView().findViewById<View>(R.id.fansBtn)!!
val Fragment.followingBtn: View get() = requireView().findViewById<View>(R.id.followingBtn)!!
/**
 * avatar also exists as a View extension in the legion header package; the receivers differ, so
 * both can be imported together.
 */
val Fragment.avatar: SimpleDraweeView get() = requireView().findViewById<SimpleDraweeView>(R.id.avatar)!!
val Fragment.username: TextView get() = requireView().findViewById<TextView>(R.id.username)!!
val Fragment.whaleliveId: TextView get() = requireView().findViewById<TextView>(R.id.whaleliveId)!!
val Fragment.region: TextView get() = requireView().findViewById<TextView>(R.id.region)!!
val Fragment.gender: TextView get() = requireView().findViewById<TextView>(R.id.gender)!!
/**
 * lvBadge is a SimpleDraweeView like avatar, so it is loaded through that class's image setters.
 */
val Fragment.lvBadge: SimpleDraweeView get() = requireView().findViewById<SimpleDraweeView>(R.id.lvBadge)!!
val Fragment.whaleliveIntro: TextView get() = requireView().findViewById<TextView>(R.id.whaleliveIntro)!!
val Fragment.fans: TextView get() = requireView().findViewById<TextView>(R.id.fans)!!
val Fragment.following: TextView get() = requireView().findViewById<TextView>(R.id.following)!!
val Fragment.followText: TextView get() = requireView().findViewById<TextView>(R.id.followText)!!
/**
 * followText and followIcon are separate views, a TextView and an ImageView, each with its own id.
 */
val Fragment.followIcon: ImageView get() = requireView().findViewById<ImageView>(R.id.followIcon)!!
val Fragment.sendPoint: TextView get() = requireView().findViewById<TextView>(R.id.sendPoint)!!
val Fragment.receivePoint: TextView get() = requireView().findViewById<TextView>(R.id.receivePoint)!!
val Fragment.fansfollowingLayout: View get() = requireView().findViewById<View>(R.id.fansfollowingLayout)!!
val Fragment.bottomLayout: View get() = requireView().findViewById<View>(R.id.bottomLayout)!!
val Fragment.bottomLine: View get() = requireView().findViewById<View>(R.id.bottomLine)!!
