/*
 * Handles the choice in an end-live list dialog. Item 0 ends the stream, and item 1 goes back as
 * the back button would.
 */
package app.livestream.agora.event;

import android.content.DialogInterface;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;

public final class LiveEndChoiceListener implements DialogInterface.OnClickListener {
    public final LiveStreamActivity activity;

    public LiveEndChoiceListener(LiveStreamActivity liveStreamActivity) {
        this.activity = liveStreamActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any other index, such as a dialog button's negative constant, does nothing.
        if (i == 0) {
            this.activity.endLiveStream();
        } else if (i == 1) {
            this.activity.onBackPressed();
        }
    }
}
