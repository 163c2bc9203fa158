/*
 * Stand-in for an internal class of the NetEase NIM SDK, which no registry here serves; the SDK
 * code kept in the tree (com/netease/nimlib/mixpush, b/c) calls it: a vendor push token and the one
 * the server has accepted.
 */
package com.netease.nimlib.mixpush.registration;

public class MixPushToken {
    private static MixPushToken saved;

    public final int type;
    public final String appId;
    public final String token;

    public MixPushToken(int type, String appId, String token) {
        this.type = type;
        this.appId = appId;
        this.token = token;
    }

    public static synchronized void save(MixPushToken token) {
        saved = token;
    }
}
