/*
 * Stand-in for com.opensource.svgaplayer.SVGACallback of SVGAPlayer-Android, which no registry here
 * serves: told by SVGAImageView when an animation ends, repeats or steps.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
