package app.notify;

import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.LiveConnectMode;
import com.dravavel.whalelivestream.enumtype.NotificationType;
import com.dravavel.whalelivestream.model.message.CustomNotificationModel;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import app.event.EventMessage;
import app.media.UserSession;
import app.ui.callback.AppUtils;

/**
 * Sends what the live screens post as SEND_NOTIFICATION: a custom notification of INTENT_TYPE to the
 * NIM account INTENT_TO_ACCOUNT, from this member in the given room. INTENT_IS_VIDEO asks for a video
 * link, its absence for an audio one. A VJ connect notification is marked as such, so that it reaches
 * the other VJ in their own room.
 */
public final class NotificationSender {
    private NotificationSender() {
    }

    public static void send(Intent intent, String roomId, Integer agoraUid) {
        NotificationType type = (NotificationType) intent.getSerializableExtra("INTENT_TYPE");
        ProfileCover profile = UserSession.getProfileCover();
        LiveConnectMode mode = intent.getBooleanExtra("INTENT_IS_VIDEO", false) ? LiveConnectMode.MODE_VIDEO : LiveConnectMode.MODE_AUDIO;
        CustomNotificationModel model = new CustomNotificationModel(type.getValue(), roomId,
                profile != null ? profile.getUsername() : null, profile != null ? profile.getProfilePicture() : null,
                mode.getValue(), agoraUid != null ? agoraUid.longValue() : 0L, profile != null ? profile.getMemberId() : null);
        model.setVJConnect(model.getIsVJConnect());
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(intent.getStringExtra("INTENT_TO_ACCOUNT"));
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(new Gson().toJson(model));
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
        // A viewer's link request waits for the host's answer (the link sheet shows it waiting, with
        // Cancel) until the viewer takes it back.
        if (type == NotificationType.PUSH_MIC || type == NotificationType.POP_MIC) {
            AppUtils.postEvent(new EventMessage(EventBusAction.UPDATED_CONNECT_LIVE_LINK, new Intent()
                    .putExtra("INTENT_OBJECT", model).putExtra("INTENT_IS_REQUESTING", type == NotificationType.PUSH_MIC)));
        }
    }
}
