/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: entering, leaving and talking in
 * chat rooms (see InProcessNim).
 */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public interface ChatRoomService {
    InvocationFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data);

    void exitChatRoom(String roomId);

    InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend);
}
