/*
 * Routes a choice from the attachment dialog to the activity. Index 0 opens the camera, 1 the
 * gallery and 2 the file picker. Any other index does nothing.
 */
package feedback.create;

import android.content.DialogInterface;

import com.dravavel.whalelivestream.module.feedback.activity.CreateNewFeedbackActivity;

public final class FeedbackOptionClickListener implements DialogInterface.OnClickListener {
    public final CreateNewFeedbackActivity activity;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (i == 0) {
            CreateNewFeedbackActivity.callCamera(this.activity);
        } else if (i == 1) {
            CreateNewFeedbackActivity.callSelectGallery(this.activity);
        } else if (i == 2) {
            CreateNewFeedbackActivity.callSelectFile(this.activity);
        }
    }

    public FeedbackOptionClickListener(CreateNewFeedbackActivity createNewFeedbackActivity) {
        this.activity = createNewFeedbackActivity;
    }
}
