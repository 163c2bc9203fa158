/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: observers of the messages of the
 * rooms the client is in.
 */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public interface ChatRoomServiceObserver {
    /** register false removes the same observer instance. */
    void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register);
}
