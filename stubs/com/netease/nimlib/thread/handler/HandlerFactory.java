/*
 * Stand-in for an internal class of the NetEase NIM SDK, which no registry here serves; the SDK
 * code kept in the tree (com/netease/nimlib/mixpush, b/c) calls it: the handler the SDK's work runs
 * on, here the main looper.
 */
package com.netease.nimlib.thread.handler;

import android.content.Context;
import android.os.Handler;

public class HandlerFactory {
    public static Handler newHandler(Context context) {
        return new Handler(context.getMainLooper());
    }
}
