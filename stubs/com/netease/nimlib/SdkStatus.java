/*
 * Stand-in for an internal class of the NetEase NIM SDK, which no registry here serves; the SDK
 * code kept in the tree (com/netease/nimlib/mixpush, b/c) calls it: the client's login state.
 */
package com.netease.nimlib;

import com.netease.nimlib.sdk.StatusCode;

public class SdkStatus {
    private static volatile StatusCode status = StatusCode.UNLOGIN;

    public static StatusCode getStatus() {
        return status;
    }

    public static void setStatus(StatusCode code) {
        status = code;
    }
}
