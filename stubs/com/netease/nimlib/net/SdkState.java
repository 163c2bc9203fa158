/*
 * Stand-in for an internal class of the NetEase NIM SDK, which no registry here serves; the SDK
 * code kept in the tree (com/netease/nimlib/mixpush, b/c) calls it: whether vendor push is on.
 */
package com.netease.nimlib.net;

public class SdkState {
    private static volatile boolean mixPushEnabled;

    public static void setMixPushEnabled(boolean enabled) {
        mixPushEnabled = enabled;
    }
}
