/*
 * Outcomes of channel creation, room creation, room joining and chat entry, carrying no string
 * values.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: 加入、创建房间等状态
 */
public enum CreateLiveStreamStatus implements Serializable {
    CREATED_CHANNEL,
    CREATE_CHANNEL_FAILED,
    CREATED_LIVE_ROOM,
    CREATE_ROOM_FAILED,
    JOINED_LIVE_ROOM,
    JOINED_ROOM_FAILED,
    ENTER_CHAT_ROOM_FAILED
}
