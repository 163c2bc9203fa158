/*
 * Routes a choice from a dialog list to the report activity: item 0 takes a picture and item 1
 * opens the gallery.
 */
package app.ui.report;

import android.content.DialogInterface;

import com.dravavel.whalelivestream.livestream.audience.activity.ReportActivity;

public final class ReportDialogClickListener implements DialogInterface.OnClickListener {
    public final ReportActivity activity;

    public ReportDialogClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other index is ignored, so the order of items in the dialog must match these cases.
        switch (which) {
            case 0:
                ReportActivity.takePictureFrom(activity);
                break;
            case 1:
                ReportActivity.selectGalleryFrom(activity);
                break;
        }
    }
}
