/*
 * Stand-in for io.agora.rtc.mediaio.IVideoSource of the Agora RTC SDK (native device code that cannot
 * run here): a custom video source. The stand-in engine calls onInitialize when the source is set,
 * onStart and onStop when this client starts and stops publishing, and onDispose when the source is
 * replaced or the engine destroyed.
 */
package io.agora.rtc.mediaio;

public interface IVideoSource {
    boolean onInitialize(IVideoFrameConsumer consumer);

    boolean onStart();

    void onStop();

    void onDispose();
}
