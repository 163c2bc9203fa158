/*
 * Stand-in for com.opensource.svgaplayer.utils.log.LogUtils of SVGAPlayer-Android, which no registry
 * here serves: the player's log, written through android.util.Log while SVGALogger is enabled.
 */
package com.opensource.svgaplayer.utils.log;

import android.util.Log;

public final class LogUtils {
    public static final LogUtils INSTANCE = new LogUtils();

    private LogUtils() {
    }

    public void info(String tag, String msg) {
        if (SVGALogger.INSTANCE.isLogEnabled()) {
            Log.i(tag, msg);
        }
    }

    public void error(String tag, String msg, Throwable error) {
        if (SVGALogger.INSTANCE.isLogEnabled()) {
            Log.e(tag, msg, error);
        }
    }
}
