/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: the options given to
 * NIMClient.init.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public boolean preloadAttach;
    public MixPushConfig mixPushConfig;
}
