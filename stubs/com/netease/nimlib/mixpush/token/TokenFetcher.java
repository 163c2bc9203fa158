/*
 * Stand-in for an internal class of the NetEase NIM SDK, which no registry here serves; the SDK
 * code kept in the tree (com/netease/nimlib/mixpush, b/c) calls it: asks the vendor push SDK for a
 * token.
 */
package com.netease.nimlib.mixpush.token;

import android.content.Context;

import com.netease.nimlib.mixpush.MixPushConfigs;
import com.netease.nimlib.mixpush.TokenCallback;

public class TokenFetcher {
    /** No vendor push SDK is present here, so no token comes back. */
    public static void fetchToken(Context context, int type, TokenCallback callback) {
        callback.onToken(MixPushConfigs.getAppId(type), null);
    }
}
