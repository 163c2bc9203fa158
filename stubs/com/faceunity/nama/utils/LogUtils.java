/*
 * Stand-in for com.faceunity.nama.utils.LogUtils of the FaceUnity Nama SDK (native library not served
 * here): formatted logging through android.util.Log, for messages at or above logLevel (android.util.Log
 * priorities: 3 debug, 4 info).
 */
package com.faceunity.nama.utils;

import android.util.Log;

public class LogUtils {
    public static int logLevel = Log.INFO;

    public static void debug(String tag, String format, Object... args) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, String.format(format, args));
        }
    }

    public static void info(String tag, String format, Object... args) {
        if (logLevel <= Log.INFO) {
            Log.i(tag, String.format(format, args));
        }
    }
}
