/*
 * Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), which no registry here serves. The
 * client calls the app makes and the NIM server they talk to both run in this process (see
 * InProcessNim). The methods under "Server side" are the ones the backend stand-in calls where the
 * real backend would call NetEase's server API.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.List;
import java.util.Map;

public class NIMClient {

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        InProcessNim.INSTANCE.init(context, info, options);
    }

    /** The services are interfaces; one in-process client implements them all. */
    public static <T> T getService(Class<T> service) {
        if (!service.isInstance(InProcessNim.INSTANCE)) {
            throw new IllegalArgumentException("no NIM service " + service.getName());
        }
        return service.cast(InProcessNim.INSTANCE);
    }

    public static void toggleNotification(boolean on) {
        InProcessNim.INSTANCE.notificationOn = on;
    }

    // ---- Server side ----

    /**
     * Records an account and its token, as the backend does when it issues them; a later call
     * replaces the token. A login succeeds only with a recorded account and its token.
     */
    public static void registerAccount(String account, String token) {
        InProcessNim.INSTANCE.registerAccount(account, token);
    }

    /** Opens a chat room owned by creator; entering a room that was never created fails with 404. */
    public static void createChatRoom(String roomId, String creator) {
        InProcessNim.INSTANCE.createChatRoom(roomId, creator);
    }

    /**
     * Mutes or unmutes a member of a room; a muted member's messages fail with 13004. False when
     * there is no such room.
     */
    public static boolean muteChatRoomMember(String roomId, String account, boolean mute) {
        return InProcessNim.INSTANCE.muteChatRoomMember(roomId, account, mute);
    }

    /**
     * Sends a custom notification to an account; it reaches the observers while that account is
     * logged in here.
     */
    public static void sendCustomNotification(String fromAccount, String toAccount, String content,
                                              String apnsText, Map<String, Object> pushPayload) {
        InProcessNim.INSTANCE.sendCustomNotification(fromAccount, toAccount, content, apnsText, pushPayload);
    }

    /** Server side: the contents of the custom notifications sent to this account, oldest first. */
    public static List<String> notificationsTo(String account) {
        return InProcessNim.INSTANCE.notificationsTo(account);
    }

    /**
     * Sends a custom message (its attachment as JSON, read back by the registered parser) to the
     * room's members. False when there is no such room.
     */
    public static boolean sendChatRoomMessage(String roomId, String attachmentJson) {
        return InProcessNim.INSTANCE.sendChatRoomMessage(roomId, attachmentJson);
    }
}
