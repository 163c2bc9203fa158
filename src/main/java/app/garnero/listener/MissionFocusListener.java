/*
 * Ties the focus of the view it is attached to to the special mission point. Gaining focus sets
 * the activity's suppressPointUpdate flag, and losing focus asks the activity to recompute the
 * special mission point.
 */
package app.garnero.listener;

import android.view.View;

import com.dravavel.whalelivestream.module.garnero.activity.CreateGarneRoActivity;

public final class MissionFocusListener implements View.OnFocusChangeListener {
    public final CreateGarneRoActivity activity;

    public MissionFocusListener(CreateGarneRoActivity createGarneRoActivity) {
        this.activity = createGarneRoActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (!z) {
            this.activity.updateSpecialMissionPoint();
        } else {
            this.activity.suppressPointUpdate = true;
        }
    }
}
