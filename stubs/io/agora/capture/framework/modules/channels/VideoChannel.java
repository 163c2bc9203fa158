/*
 * Stand-in for io.agora.capture.framework.modules.channels.VideoChannel of the Agora capture
 * framework (native camera and GL code that cannot run here). Only its ChannelContext, which the
 * preprocessor calls receive, is used.
 */
package io.agora.capture.framework.modules.channels;

public class VideoChannel {
    /** The GL state of a video channel; the stand-in has none to hold. */
    public static class ChannelContext {
    }
}
