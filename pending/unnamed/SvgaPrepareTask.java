/*
 * Runs, as a no-argument callback, the last step after an SVGA animation entity has been prepared:
 * it logs success and hands the entity to the parser's completion routine. The kind picks which
 * decode request the source is cast to: 0 for an input-stream decode and 1 for a cache-key decode.
 * Both branches then read the same parser, callback and alias from that request and call
 * invokeCompleteCallback with them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SvgaPrepareTask extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke; only 0 and 1 are handled.
     */
    public final int kind;
    /**
     * Despite its name, holds the prepared SVGAVideoEntity that is passed to the completion
     * callback.
     */
    public final Object presenter;
    /**
     * The decode request object; its captured parser, callback and alias are reused here.
     */
    public final Object source;

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0:
        {
            com.opensource.svgaplayer.utils.log.LogUtils.INSTANCE.info("SVGAParser", "SVGAVideoEntity prepare success");
            // The cast must match the kind, or a ClassCastException is thrown before the callback
            // runs.
            final com.opensource.svgaplayer.SVGAParser$decodeFromInputStream$1 request = (com.opensource.svgaplayer.SVGAParser$decodeFromInputStream$1) source;
            final com.opensource.svgaplayer.SVGAParser parser = request.this$0;
            final com.opensource.svgaplayer.SVGAVideoEntity entity = (com.opensource.svgaplayer.SVGAVideoEntity) presenter;
            final com.opensource.svgaplayer.SVGAParser.ParseCompletion listener = request.$callback;
            final String key = request.$alias;
            final AtomicInteger threadCounter = com.opensource.svgaplayer.SVGAParser.threadNum;
            // Completion goes through the parser that started the request, using the listener and
            // alias that request captured.
            parser.invokeCompleteCallback(entity, listener, key);
            return Unit.INSTANCE;
        }
        case 1:
        {
            com.opensource.svgaplayer.utils.log.LogUtils.INSTANCE.info("SVGAParser", "SVGAVideoEntity prepare success");
            final com.opensource.svgaplayer.SVGAParser$decodeFromSVGAFileCacheKey$1 request = (com.opensource.svgaplayer.SVGAParser$decodeFromSVGAFileCacheKey$1) source;
            final com.opensource.svgaplayer.SVGAParser parser = request.this$0;
            final com.opensource.svgaplayer.SVGAVideoEntity entity = (com.opensource.svgaplayer.SVGAVideoEntity) presenter;
            final com.opensource.svgaplayer.SVGAParser.ParseCompletion listener = request.$callback;
            final String key = request.$alias;
            final AtomicInteger threadCounter = com.opensource.svgaplayer.SVGAParser.threadNum;
            parser.invokeCompleteCallback(entity, listener, key);
            return Unit.INSTANCE;
        }
        default:
            // Any other kind throws a NullPointerException, because throw null throws one.
            throw null;
        }
    }

    public SvgaPrepareTask(final int kind, final Object presenter, final Object source) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.presenter = presenter;
        this.source = source;
    }
}
