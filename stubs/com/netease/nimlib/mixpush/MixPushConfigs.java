/*
 * Stand-in for an internal class of the NetEase NIM SDK, which no registry here serves; the SDK
 * code kept in the tree (com/netease/nimlib/mixpush, b/c) calls it: the vendor push settings of
 * SDKOptions.mixPushConfig.
 */
package com.netease.nimlib.mixpush;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.sdk.SDKOptions;

public class MixPushConfigs {
    private static final int XIAOMI = 5;

    /** Only Xiaomi push is configured with an app id; the others have none. */
    public static String getAppId(int type) {
        SDKOptions options = SdkContext.getOptions();
        if (type != XIAOMI || options == null || options.mixPushConfig == null) {
            return null;
        }
        return options.mixPushConfig.xmAppId;
    }
}
