/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: the attachment of a custom
 * message, which travels as the JSON that toJson gives.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
