/*
 * Stand-in for com.opensource.svgaplayer.SVGAVideoEntity of SVGAPlayer-Android, which no registry here
 * serves: a decoded animation. The stand-in decodes none (SVGAParser reports every parse as failed),
 * so no entity is ever made; the type is what the callbacks and SVGAImageView take.
 */
package com.opensource.svgaplayer;

public final class SVGAVideoEntity {
    private SVGAVideoEntity() {
    }
}
