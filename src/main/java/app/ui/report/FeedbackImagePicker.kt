/*
 * Handles feedback-list callbacks for ReportActivity. onSubmit stores whether the tapped entry is
 * an ADD entry and its position on the activity, and does so before opening a camera/gallery
 * choice dialog that ReportDialogClickListener handles. The stored values therefore describe the
 * tapped entry while the choice is pending.
 */
package app.ui.report

import androidx.appcompat.app.AlertDialog
import app.ui.callback.FeedbackListener
import com.dravavel.whalelivestream.enumtype.CreateFeedbackType
import com.dravavel.whalelivestream.livestream.audience.activity.ReportActivity
import com.dravavel.whalelivestream.model.CreateFeedbackModel
import com.whalemediamy.whalelive.R

@Suppress("DEPRECATION")
class FeedbackImagePicker(val activity: ReportActivity) : FeedbackListener {

    override fun onSubmit(data: CreateFeedbackModel, position: Int) {
        activity.replaceMode = data.type == CreateFeedbackType.ADD
        activity.selectedPosition = position
        // The dialog indices follow this order: 0 is camera and 1 is gallery.
        var items = arrayListOf<String>()
        items.addAll(listOf(activity.getString(R.string.camera), activity.getString(R.string.gallery)))
        val listener = ReportDialogClickListener(activity)
        try {
            AlertDialog.Builder(activity).setItems(items.toTypedArray(), listener).show()
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    /**
     * The rating value is used directly as the adapter position to remove.
     */
    override fun onRatingChanged(rating: Int) {
        activity.reportAdapter?.removeItem(rating)
    }

}
