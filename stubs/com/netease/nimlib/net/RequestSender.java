/*
 * Stand-in for an internal class of the NetEase NIM SDK, which no registry here serves; the SDK
 * code kept in the tree (com/netease/nimlib/mixpush, b/c) calls it: sends a request to the server,
 * which runs in this process.
 */
package com.netease.nimlib.net;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.SdkStatus;
import com.netease.nimlib.net.response.Response;
import com.netease.nimlib.net.task.RequestTask;
import com.netease.nimlib.sdk.StatusCode;

public class RequestSender {
    private static final RequestSender INSTANCE = new RequestSender();

    public static RequestSender getInstance() {
        return INSTANCE;
    }

    /**
     * The server takes a push token only from a logged-in client (200, else 1000). It has no vendor
     * push service to push through, so it keeps nothing beyond the answer.
     */
    public void send(final RequestTask task) {
        final int code = SdkStatus.getStatus() == StatusCode.LOGINED ? Response.SUCCESS : 1000;
        new Handler(Looper.getMainLooper()).post(() -> task.onResponse(new Response(code)));
    }
}
