/*
 * Stand-in for an internal class of the NetEase NIM SDK, which no registry here serves; the SDK
 * code kept in the tree (com/netease/nimlib/mixpush, b/c) calls it: a request on its way, answered
 * through onResponse.
 */
package com.netease.nimlib.net.task;

import com.netease.nimlib.mixpush.request.MixPushTokenRequest;
import com.netease.nimlib.net.response.Response;

public abstract class RequestTask {
    public final MixPushTokenRequest request;

    public RequestTask(MixPushTokenRequest request) {
        this.request = request;
    }

    public abstract void onResponse(Response response);
}
