/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: a message of a chat room; its
 * session id is the room id.
 */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.Serializable;

public class ChatRoomMessage implements Serializable {
    private final String sessionId;
    private final MsgAttachment attachment;

    public ChatRoomMessage(String roomId, MsgAttachment attachment) {
        this.sessionId = roomId;
        this.attachment = attachment;
    }

    public String getSessionId() {
        return sessionId;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }
}
