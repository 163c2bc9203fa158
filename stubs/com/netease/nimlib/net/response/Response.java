/*
 * Stand-in for an internal class of the NetEase NIM SDK, which no registry here serves; the SDK
 * code kept in the tree (com/netease/nimlib/mixpush, b/c) calls it: the server's answer to a
 * request.
 */
package com.netease.nimlib.net.response;

public class Response {
    public static final int SUCCESS = 200;

    private final int resultCode;

    public Response(int resultCode) {
        this.resultCode = resultCode;
    }

    public boolean isSuccess() {
        return resultCode == SUCCESS;
    }

    public int getResultCode() {
        return resultCode;
    }
}
