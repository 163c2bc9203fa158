/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: a custom notification. One that
 * comes to this account is in the one-to-one session with its sender, so its session id is the
 * sender's account; one that this client sends names its receiver as the session id.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

public class CustomNotification implements Serializable {
    private String fromAccount;
    private String sessionId;
    private String content;
    private String apnsText;
    private Map<String, Object> pushPayload;

    public CustomNotification() {
    }

    public CustomNotification(String fromAccount, String content, String apnsText, Map<String, Object> pushPayload) {
        this.fromAccount = fromAccount;
        this.sessionId = fromAccount;
        this.content = content;
        this.apnsText = apnsText;
        this.pushPayload = pushPayload;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** Only one-to-one sessions exist here. */
    public void setSessionType(SessionTypeEnum sessionType) {
    }

    public void setContent(String content) {
        this.content = content;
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
