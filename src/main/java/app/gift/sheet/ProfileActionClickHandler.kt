/*
 * Builds the list of moderation choices for a profile bottom sheet when the bound view is clicked,
 * then shows it as a popup anchored to that view. Report always comes first, followed by block or
 * unblock depending on the profile's blocked flag, followed by kick, mute or unmute for each
 * matching entry in the profile's action options. The same list goes to the popup and to
 * ViewerOptionSelectAction, so a selected index maps back to the same label.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.gift.sheet

import android.view.View
import app.media.PopupWindows
import com.dravavel.whalelivestream.enumtype.ActionOptionType
import com.whalemediamy.whalelive.R

class ProfileActionClickHandler(@JvmField val fragment: ProfileBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        val listOfLayoutOption = arrayListOf(fragment.getString(R.string.report))
        listOfLayoutOption.add(
            fragment.getString(
                if (fragment.profileCover?.blocked == true) {
                    R.string.unblock
                } else {
                    R.string.block
                }
            )
        )
        // Matching ignores case, and unknown options are skipped. With no profileCover, the menu
        // holds only report and block.
        fragment.profileCover?.actionOptions?.forEach {
            when (it.toLowerCase()) {
                ActionOptionType.KICK.value.toLowerCase() -> {
                    listOfLayoutOption.add(fragment.getString(R.string.kick))
                }
                ActionOptionType.MUTE.value.toLowerCase() -> {
                    listOfLayoutOption.add(fragment.getString(R.string.mute))
                }
                ActionOptionType.UNMUTE.value.toLowerCase() -> {
                    listOfLayoutOption.add(fragment.getString(R.string.unmute))
                }
                else -> {
                }
            }
        }
        PopupWindows.showPopupWindow(
            fragment.context,
            view,
            listOfLayoutOption,
            ViewerOptionSelectAction(
                this,
                listOfLayoutOption
            )
        )
    }
}
