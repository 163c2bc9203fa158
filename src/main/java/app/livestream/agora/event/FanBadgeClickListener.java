/*
 * A dialog button handler that opens the fan badge submission screen, started from the live stream
 * activity.
 */
package app.livestream.agora.event;

import android.content.DialogInterface;
import android.content.Intent;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.module.vjcenter.activity.SubmitFanBadgeActivity;

public final class FanBadgeClickListener implements DialogInterface.OnClickListener {
    public final LiveStreamActivity activity;

    public FanBadgeClickListener(LiveStreamActivity liveStreamActivity) {
        this.activity = liveStreamActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and which arguments are not read, so any click routed here starts the screen
        // with no extras.
        Intent intent = new Intent(this.activity, SubmitFanBadgeActivity.class);
        this.activity.startActivity(intent);
    }
}
