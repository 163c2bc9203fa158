/*
 * Stand-in for the decode-from-stream task of SVGAPlayer-Android's SVGAParser (which no registry here
 * serves), under the class name the compiled library gives it: the app's merged lambda classes
 * (unnamed.SvgaPrepareTask, unnamed.CacheWriteTask) read its captured parser, callback, alias and
 * cache key. The stand-in parser decodes no streams, so it makes none of these.
 */
package com.opensource.svgaplayer;

public final class SVGAParser$decodeFromInputStream$1 {
    public final SVGAParser this$0;
    public final SVGAParser.ParseCompletion $callback;
    public final String $alias;
    public final String $cacheKey;

    public SVGAParser$decodeFromInputStream$1(SVGAParser parser, SVGAParser.ParseCompletion callback,
                                              String alias, String cacheKey) {
        this.this$0 = parser;
        this.$callback = callback;
        this.$alias = alias;
        this.$cacheKey = cacheKey;
    }
}
