/*
 * Stand-in for io.agora.rtc.mediaio.IVideoFrameConsumer of the Agora RTC SDK (native device code that
 * cannot run here). The stand-in engine encodes nothing, so its consumer takes no frames: no caller
 * in the app hands it any.
 */
package io.agora.rtc.mediaio;

public interface IVideoFrameConsumer {
}
