/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: builds chat room messages.
 */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class ChatRoomMessageBuilder {
    public static ChatRoomMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment) {
        return new ChatRoomMessage(roomId, attachment);
    }
}
