/*
 * Stand-in for com.opensource.svgaplayer.utils.log.SVGALogger of SVGAPlayer-Android, which no registry
 * here serves: switches the player's logging on or off.
 */
package com.opensource.svgaplayer.utils.log;

public final class SVGALogger {
    public static final SVGALogger INSTANCE = new SVGALogger();

    private volatile boolean logEnabled;

    private SVGALogger() {
    }

    public SVGALogger setLogEnabled(boolean enabled) {
        logEnabled = enabled;
        return this;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }
}
