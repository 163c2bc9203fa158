/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: the result of entering a room.
 */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class EnterChatRoomResultData implements Serializable {
    private final ChatRoomInfo roomInfo;

    public EnterChatRoomResultData(ChatRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public ChatRoomInfo getRoomInfo() {
        return roomInfo;
    }
}
