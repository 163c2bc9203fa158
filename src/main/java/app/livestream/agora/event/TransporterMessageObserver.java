/*
 * Shows the message carried by each non-null transporter value on the live stream activity, and
 * ignores null values.
 */
package app.livestream.agora.event;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.network.response.Transporter;

public final class TransporterMessageObserver<T> implements androidx.lifecycle.Observer<Transporter> {
    public final LiveStreamActivity activity;

    public TransporterMessageObserver(LiveStreamActivity liveStreamActivity) {
        this.activity = liveStreamActivity;
    }

    @Override
    public final void onChanged(Transporter transporter) {
        Transporter transporter2 = transporter;
        if (transporter2 != null) {
            // No other field of the reply is used, only its message text.
            this.activity.showMessage(transporter2.getMessage());
        }
    }
}
