/*
 * Stand-in for com.opensource.svgaplayer.SVGAParser of SVGAPlayer-Android, which no registry here
 * serves. The stand-in has no SVGA decoder (the format is zipped protobuf movie data), so every parse
 * reports onError on the main thread, which the app handles by dropping the animation and going on
 * with its queue. Nothing is downloaded.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.opensource.svgaplayer.utils.log.LogUtils;

import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class SVGAParser {
    private static final String TAG = "SVGAParser";

    public static final Companion Companion = new Companion();
    /** Counts the parses started, naming them as the library's worker threads are named. */
    public static final AtomicInteger threadNum = new AtomicInteger(0);
    private static final SVGAParser shareParser = new SVGAParser();

    private Context mContext;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            return shareParser;
        }
    }

    public static SVGAParser shareParser() {
        return shareParser;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        SVGACache.INSTANCE.onCreate(mContext);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        LogUtils.INSTANCE.info(TAG, "SVGAParser-" + threadNum.getAndIncrement() + " cannot decode " + url
                + ": no SVGA decoder in this build");
        invokeErrorCallback(callback);
    }

    /** Hands a decoded entity to the callback on the main thread. */
    public void invokeCompleteCallback(SVGAVideoEntity videoItem, ParseCompletion callback, String alias) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(videoItem));
        }
    }

    private void invokeErrorCallback(ParseCompletion callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onError);
        }
    }
}
