package app.livestream.agora.event;

import android.app.Dialog;
import android.view.View;

import com.dravavel.whalelivestream.enumtype.LiveConnectMode;
import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.model.message.LiveLinkConnectorModel;

public final class EndLinkConfirmListener extends p2.r.c.j implements p2.r.b.l<View, p2.l> {
    public final LiveStreamActivity activity;

    public EndLinkConfirmListener(LiveStreamActivity liveStreamActivity) {
        super(1);
        this.activity = liveStreamActivity;
    }

    /**
     * Builds the confirm dialog for ending a link. The text depends on whether the current link is
     * video.
     */
    @Override
    public final p2.l invoke(View view) {
        p2.r.c.i.e(view, "it");
        LiveStreamActivity liveStreamActivity = this.activity;
        LiveLinkConnectorModel linkConnector = liveStreamActivity.linkConnector;
        // A null linkConnector or a non-video media type gives false, so the voice-link text is
        // used.
        boolean isVideo = p2.r.c.i.a(linkConnector != null ? linkConnector.getMediaType() : null, LiveConnectMode.MODE_VIDEO.getValue());
        LiveLinkConnectorModel connectModel = this.activity.linkConnector;
        int messageRes = isVideo ? com.whalemediamy.whalelive.R.string.dialog_confirm_end_video_link
                : com.whalemediamy.whalelive.R.string.dialog_confirm_end_voice_link;
        // The notifier gets the model as it is now, which may be null. It runs only when OK is
        // pressed.
        LinkConnectNotifier linkConnectNotifier = new LinkConnectNotifier(connectModel);
        p2.r.c.i.e(liveStreamActivity, "context");
        // Any exception while building or showing the dialog is swallowed, so the click still
        // returns normally with no dialog.
        try {
            i2.b.c.l.a builder = new i2.b.c.l.a(liveStreamActivity);
            i2.b.c.i params = builder.a;
            params.f = params.a.getText(messageRes);
            builder.d(com.whalemediamy.whalelive.R.string.ok, linkConnectNotifier);
            i2.b.c.i params2 = builder.a;
            params2.i = params2.a.getText(com.whalemediamy.whalelive.R.string.cancel);
            i2.b.c.i params3 = builder.a;
            params3.j = null;
            params3.k = false;
            Dialog dialog = builder.a();
            p2.r.c.i.d(dialog, "builder.create()");
            dialog.show();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return p2.l.a;
    }
}
