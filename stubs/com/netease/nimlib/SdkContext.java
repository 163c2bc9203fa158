/*
 * Stand-in for an internal class of the NetEase NIM SDK, which no registry here serves; the SDK
 * code kept in the tree (com/netease/nimlib/mixpush, b/c) calls it: the application context and
 * options given to NIMClient.init.
 */
package com.netease.nimlib;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

public class SdkContext {
    private static Context context;
    private static SDKOptions options;

    public static void set(Context appContext, SDKOptions sdkOptions) {
        context = appContext;
        options = sdkOptions;
    }

    public static Context getContext() {
        return context;
    }

    public static SDKOptions getOptions() {
        return options;
    }
}
