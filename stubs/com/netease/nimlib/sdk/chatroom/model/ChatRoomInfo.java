/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: a chat room as the server saw it
 * when it was read.
 */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class ChatRoomInfo implements Serializable {
    private final String roomId;
    private final String creator;
    private final int onlineUserCount;

    public ChatRoomInfo(String roomId, String creator, int onlineUserCount) {
        this.roomId = roomId;
        this.creator = creator;
        this.onlineUserCount = onlineUserCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getCreator() {
        return creator;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }
}
