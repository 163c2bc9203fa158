package app.beauty.agora;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;

/**
 * The video source the host's engine publishes in place of its own camera: the frames the capture
 * manager produces after the beauty preprocessor. The engine hands over its frame consumer when the
 * source is set, and takes it back when the source is replaced or the engine destroyed.
 */
public final class CustomVideoSource implements IVideoSource {
    public IVideoFrameConsumer consumer;
    public boolean started;

    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        this.consumer = consumer;
        return consumer != null;
    }

    @Override
    public boolean onStart() {
        started = consumer != null;
        return started;
    }

    @Override
    public void onStop() {
        started = false;
    }

    @Override
    public void onDispose() {
        started = false;
        consumer = null;
    }
}
