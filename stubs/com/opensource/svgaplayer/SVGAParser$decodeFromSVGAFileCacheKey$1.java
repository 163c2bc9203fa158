/*
 * Stand-in for the decode-from-cache-file task of SVGAPlayer-Android's SVGAParser (which no registry
 * here serves), under the class name the compiled library gives it: the app's merged lambda class
 * unnamed.SvgaPrepareTask reads its captured parser, callback and alias. The stand-in parser decodes
 * no cache files, so it makes none of these.
 */
package com.opensource.svgaplayer;

public final class SVGAParser$decodeFromSVGAFileCacheKey$1 {
    public final SVGAParser this$0;
    public final SVGAParser.ParseCompletion $callback;
    public final String $alias;

    public SVGAParser$decodeFromSVGAFileCacheKey$1(SVGAParser parser, SVGAParser.ParseCompletion callback,
                                                   String alias) {
        this.this$0 = parser;
        this.$callback = callback;
        this.$alias = alias;
    }
}
