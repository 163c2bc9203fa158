/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: message settings of the client.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public interface MsgService {
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /** Sends the notification from the logged-in account to the account named as its session id. */
    void sendCustomNotification(CustomNotification notification);
}
