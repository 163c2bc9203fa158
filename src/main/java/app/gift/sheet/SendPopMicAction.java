/*
 * Click handler in the link fragment that asks, through the event bus, for a pop-mic notification
 * to be sent to the chat room's creator, marked as video.
 */
package app.gift.sheet;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.NotificationType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendPopMicAction extends Lambda<kotlin.Unit>
        implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public SendPopMicAction(ConnectLinkFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The listener must be the player fragment's link callback, or the cast throws a
        // ClassCastException.
        ChatRoomInfo roomInfo = ((LivePlayerFragment.LinkCallback) this.fragment.listener).this$0.chatRoomInfo;
        // With no room info yet, the target account is null and is still sent.
        String account = roomInfo != null ? roomInfo.getCreator() : null;
        NotificationType type = NotificationType.POP_MIC;
        Boolean isVideo = Boolean.TRUE;
        Intrinsics.checkNotNullParameter(type, "type");
        Intent intent = new Intent();
        intent.putExtra("INTENT_TYPE", type);
        intent.putExtra("INTENT_TO_ACCOUNT", account);
        if (Intrinsics.areEqual(isVideo, isVideo)) {
            intent.putExtra("INTENT_IS_VIDEO", true);
        }

        // Nothing is sent here directly; a subscriber to SEND_NOTIFICATION reads the intent
        // extras.
        AppUtils.postEvent(new EventMessage(EventBusAction.SEND_NOTIFICATION, intent));
        return kotlin.Unit.INSTANCE;
    }

    public final ConnectLinkFragment fragment;
}
