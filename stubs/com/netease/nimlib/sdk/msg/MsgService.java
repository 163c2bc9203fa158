/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: message settings of the client.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public interface MsgService {
    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
