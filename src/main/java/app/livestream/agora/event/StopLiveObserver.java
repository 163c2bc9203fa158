/*
 * After a stop-live request returns, this closes the progress dialog, forgets the stored channel
 * cover and shows the start-live form again.
 */
package app.livestream.agora.event;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.whalemediamy.whalelive.livestream.R;

public final class StopLiveObserver<T> implements androidx.lifecycle.Observer<Transporter> {
    public final LiveStreamActivity activity;

    public StopLiveObserver(LiveStreamActivity liveStreamActivity) {
        this.activity = liveStreamActivity;
    }

    @Override
    public final void onChanged(Transporter transporter) {
        this.activity.dismissProgressDialog();
        // Clearing the cover means that later readers of channelCover find no active channel.
        this.activity.channelCover = null;
        ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findCachedView(R.id.startLiveLayout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "startLiveLayout");
        // 0 is View.VISIBLE. The observed value is never read, so a null result does the same.
        constraintLayout.setVisibility(0);
    }
}
