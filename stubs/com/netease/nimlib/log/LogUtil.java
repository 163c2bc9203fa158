/*
 * Stand-in for an internal class of the NetEase NIM SDK, which no registry here serves; the SDK
 * code kept in the tree (com/netease/nimlib/mixpush, b/c) calls it: the SDK log.
 */
package com.netease.nimlib.log;

import android.util.Log;

public class LogUtil {
    public static void debug(String message) {
        Log.d("NIM", message);
    }

    public static void info(String message) {
        Log.i("NIM", message);
    }
}
