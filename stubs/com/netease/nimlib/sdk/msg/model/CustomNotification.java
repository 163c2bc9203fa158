/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: a custom notification sent to
 * this account. It comes in the one-to-one session with its sender, so the session id is the
 * sender's account.
 */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.Map;

public class CustomNotification implements Serializable {
    private final String fromAccount;
    private final String content;
    private final String apnsText;
    private final Map<String, Object> pushPayload;

    public CustomNotification(String fromAccount, String content, String apnsText, Map<String, Object> pushPayload) {
        this.fromAccount = fromAccount;
        this.content = content;
        this.apnsText = apnsText;
        this.pushPayload = pushPayload;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getSessionId() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public String getApnsText() {
        return apnsText;
    }

    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }
}
