/*
 * Stand-in for an internal class of the NetEase NIM SDK, which no registry here serves; the SDK
 * code kept in the tree (com/netease/nimlib/mixpush, b/c) calls it: which vendor push service the
 * device offers.
 */
package com.netease.nimlib.mixpush;

public class PushPlatforms {
    /**
     * 0: none. The vendor push services (MIUI, HMS Core, Google Play services) exist only on
     * such devices, not here.
     */
    public static int getSupportedType() {
        return 0;
    }
}
