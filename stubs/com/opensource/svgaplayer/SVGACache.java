/*
 * Stand-in for com.opensource.svgaplayer.SVGACache of SVGAPlayer-Android, which no registry here
 * serves: the folder "svga" in the app's cache directory, where downloaded animations are kept.
 */
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.File;

public final class SVGACache {
    public static final SVGACache INSTANCE = new SVGACache();

    private String cacheDir = "/";

    private SVGACache() {
    }

    public void onCreate(Context context) {
        if (context == null) {
            return;
        }
        File dir = new File(context.getCacheDir(), "svga");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cacheDir = dir.getAbsolutePath() + "/";
    }

    public File buildSvgaFile(String cacheKey) {
        return new File(cacheDir + cacheKey + ".svga");
    }
}
