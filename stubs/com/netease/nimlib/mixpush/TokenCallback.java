/*
 * Stand-in for an internal class of the NetEase NIM SDK, which no registry here serves; the SDK
 * code kept in the tree (com/netease/nimlib/mixpush, b/c) calls it: receives a vendor push token.
 */
package com.netease.nimlib.mixpush;

public interface TokenCallback {
    void onToken(String appId, String token);
}
