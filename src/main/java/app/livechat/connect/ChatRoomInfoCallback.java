package app.livechat.connect;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

import app.ui.callback.AppUtils;

import i2.o.s;

import p2.r.c.Intrinsics;

/**
 * Callback for a chat room info request. Success sends the info to liveData. Failure and exception
 * only post a message and leave liveData and the connection status unchanged.
 */
public final class ChatRoomInfoCallback implements RequestCallback {
    public final PkAudienceViewModel viewModel;
    public final s liveData;

    @Override
    public void onException(Throwable exception) {
        Intrinsics.e(exception, "exception");
        this.viewModel.message.g("getRoomInfo exception : " + exception);
    }

    @Override
    public void onFailed(int code) {
        // The numeric failure code is turned into readable text before it is posted.
        s<String> messageData = this.viewModel.message;
        messageData.g(AppUtils.getYunxinErrorMessage(code));
    }

    @Override
    public void onSuccess(Object obj) {
        ChatRoomInfo chatRoomInfo = (ChatRoomInfo) obj;
        Intrinsics.e(chatRoomInfo, "param");
        this.liveData.g(chatRoomInfo);
    }

    public ChatRoomInfoCallback(PkAudienceViewModel pkAudienceViewModel, s liveData) {
        this.viewModel = pkAudienceViewModel;
        this.liveData = liveData;
    }
}
