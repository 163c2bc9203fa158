/*
 * Stand-in for an internal class of the NetEase NIM SDK, which no registry here serves; the SDK
 * code kept in the tree (com/netease/nimlib/mixpush, b/c) calls it: the request that hands a push
 * token to the server.
 */
package com.netease.nimlib.mixpush.request;

import com.netease.nimlib.mixpush.registration.MixPushToken;

public class MixPushTokenRequest {
    public final MixPushToken token;

    public MixPushTokenRequest(MixPushToken token) {
        this.token = token;
    }
}
