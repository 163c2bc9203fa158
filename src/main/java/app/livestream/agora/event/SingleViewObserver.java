/*
 * Runs after a VJ disconnect request completes. It switches the activity back to the single view
 * type, redraws the stream view for the activity's own live stream with no partner data, and stops
 * the engine's cross-channel media relay.
 */
package app.livestream.agora.event;

import com.dravavel.whalelivestream.enumtype.AgoraViewType;
import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.livestream.widget.AgoraLiveStreamViewV2;
import com.dravavel.whalelivestream.network.response.CreateChannelCover;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.whalemediamy.whalelive.livestream.R;

import app.beauty.agora.LocalVideoHelper;
import io.agora.rtc.RtcEngine;

public final class SingleViewObserver<T> implements androidx.lifecycle.Observer<Transporter> {
    public final VjDisconnectClickListener listener;

    public SingleViewObserver(VjDisconnectClickListener vjDisconnectClickListener) {
        this.listener = vjDisconnectClickListener;
    }

    @Override
    public final void onChanged(Transporter transporter) {
        // The value is never inspected, so this also runs for a null transporter.
        this.listener.activity.setViewType(AgoraViewType.Single);
        AgoraLiveStreamViewV2 agoraView = (AgoraLiveStreamViewV2) this.listener.activity.findCachedView(R.id.agoraView);
        LiveStreamActivity liveStreamActivity = this.listener.activity;
        AgoraViewType viewType = liveStreamActivity.viewType;
        CreateChannelCover channelCover = liveStreamActivity.channelCover;
        // The view type is read back from the activity after setViewType, so the view and the
        // activity stay in step.
        agoraView.updateViewType(viewType, channelCover != null ? channelCover.getLiveStream() : null, null, false, null);
        RtcEngine rtcEngine = LocalVideoHelper.rtcEngine;
        // The relay stop is skipped when the static engine is absent.
        if (rtcEngine != null) {
            rtcEngine.stopChannelMediaRelay();
        }
    }
}
