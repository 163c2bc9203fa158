/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: rebuilds a custom attachment
 * from its JSON.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
