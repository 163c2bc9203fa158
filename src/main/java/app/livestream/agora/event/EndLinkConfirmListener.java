/*
 * A click callback that asks the host to confirm ending the current co-host link. The dialog text
 * depends on whether the current connector's media type is video or voice. OK hands the connector
 * to LinkConnectNotifier, which posts the disconnect notification, while Cancel only closes the
 * dialog.
 */
package app.livestream.agora.event;

import android.app.Dialog;
import android.view.View;

import com.dravavel.whalelivestream.enumtype.LiveConnectMode;
import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.model.message.LiveLinkConnectorModel;

public final class EndLinkConfirmListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final LiveStreamActivity activity;

    public EndLinkConfirmListener(LiveStreamActivity liveStreamActivity) {
        super(1);
        this.activity = liveStreamActivity;
    }

    @Override
    public final kotlin.Unit invoke(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        LiveStreamActivity liveStreamActivity = this.activity;
        LiveLinkConnectorModel linkConnector = liveStreamActivity.currentConnector;
        // Any media type other than the video mode value, including the one from a null connector,
        // selects the voice-link wording.
        boolean isVideo = kotlin.jvm.internal.Intrinsics.areEqual(linkConnector != null ? linkConnector.getMediaType() : null, LiveConnectMode.MODE_VIDEO.getValue());
        // The connector is read when the dialog is built, so OK acts on that connector even if
        // currentConnector changes while the dialog is open.
        LiveLinkConnectorModel connectModel = this.activity.currentConnector;
        int messageRes = isVideo ? com.whalemediamy.whalelive.R.string.dialog_confirm_end_video_link
                : com.whalemediamy.whalelive.R.string.dialog_confirm_end_voice_link;
        LinkConnectNotifier linkConnectNotifier = new LinkConnectNotifier(connectModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveStreamActivity, "context");
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(liveStreamActivity);
            builder.setMessage(messageRes);
            builder.setPositiveButton(com.whalemediamy.whalelive.R.string.ok, linkConnectNotifier);
            builder.setNegativeButton(com.whalemediamy.whalelive.R.string.cancel, null);
            // The dialog is not cancelable, so neither back nor a touch outside it closes the
            // dialog, and the host must choose a button.
            builder.setCancelable(false);
            Dialog dialog = builder.create();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
            dialog.show();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
