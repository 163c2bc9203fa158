/*
 * Reacts to feedback list events on the merchant order detail screen. A submit records on the
 * activity whether this is an add and which position it targets, then shows a three-choice dialog
 * whose clicks go to OrderDetailDialogListener. A rating change removes the item at that position
 * from the activity's upload adapter.
 */
package app.merchant.feedback

import androidx.appcompat.app.AlertDialog
import app.ui.callback.FeedbackListener
import com.dravavel.whalelivestream.enumtype.CreateFeedbackType
import com.dravavel.whalelivestream.model.CreateFeedbackModel
import com.dravavel.whalelivestream.module.merchant.activity.MerchantOrderDetailActivity
import com.whalemediamy.whalelive.R

class MerchantFeedbackHandler(private val activity: MerchantOrderDetailActivity):FeedbackListener{
    override fun onSubmit(data: CreateFeedbackModel, position: Int) {
        when (data.type) {
            // ADD sets appendMode to true and every other type sets it to false, so the flag
            // follows the latest submit.
            CreateFeedbackType.ADD -> activity.appendMode = true
            else -> activity.appendMode = false
        }
        // Stored on the activity before the dialog is built, so it stays set even if showing the
        // dialog fails.
        activity.targetPosition = position
        // The insertion order fixes each choice's index in the dialog: 0 is camera, 1 is gallery
        // and 2 is document.
        val listItems: MutableList<String> = ArrayList()
        listItems.add(activity.getString(R.string.camera))
        listItems.add(activity.getString(R.string.gallery))
        listItems.add(activity.getString(R.string.document))
        val dialogClickListener =
            OrderDetailDialogListener(activity)
        // Any exception while building or showing the dialog is caught here, and the submit then
        // ends without a dialog.
        try {
            val builder =
                AlertDialog.Builder(activity)
                    .setItems(
                        listItems.toTypedArray<CharSequence>(),
                        dialogClickListener
                    )
            val dialog = builder.create()
            dialog.show()
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    override fun onRatingChanged(position: Int) {
        // If uploadAdapter is null, nothing is removed.
        activity.uploadAdapter?.removeItem(position)
    }
}
