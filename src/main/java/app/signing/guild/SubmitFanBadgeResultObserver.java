/*
 * Handles the result of a fan badge submission. A non-null result shows its message, opens the
 * legion fan record screen and closes the submit screen. A null result is ignored.
 */
package app.signing.guild;

import android.content.Intent;

import com.dravavel.whalelivestream.module.vjcenter.activity.LegionFanRecordActivity;
import com.dravavel.whalelivestream.module.vjcenter.activity.SubmitFanBadgeActivity;
import com.dravavel.whalelivestream.network.response.Transporter;

import androidx.lifecycle.Observer;

public final class SubmitFanBadgeResultObserver<T> implements Observer {
    public final SubmitFanBadgeActivity activity;

    @Override
    public final void onChanged(Object object) {
        Transporter transporter = (Transporter)object;
        if (transporter != null) {
            this.activity.showMessage(transporter.getMessage());
            this.activity.startActivity(new Intent(this.activity, LegionFanRecordActivity.class));
            // finish runs after the record screen is started, so the submit screen leaves the back
            // stack and Back does not return to the form.
            this.activity.finish();
        }
    }

    public SubmitFanBadgeResultObserver(SubmitFanBadgeActivity submitFanBadgeActivity) {
        this.activity = submitFanBadgeActivity;
    }
}
