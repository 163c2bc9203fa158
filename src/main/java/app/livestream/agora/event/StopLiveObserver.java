package app.livestream.agora.event;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.whalemediamy.whalelive.livestream.R;

public final class StopLiveObserver<T> implements i2.o.t<Transporter> {
    public final LiveStreamActivity activity;

    public StopLiveObserver(LiveStreamActivity liveStreamActivity) {
        this.activity = liveStreamActivity;
    }

    @Override
    public final void a(Transporter transporter) {
        this.activity.resetLiveView();
        this.activity.channelCover = null;
        ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findCachedView(R.id.startLiveLayout);
        p2.r.c.i.d(constraintLayout, "startLiveLayout");
        // 0 is View.VISIBLE, which shows the start-live layout again.
        constraintLayout.setVisibility(0);
    }
}
