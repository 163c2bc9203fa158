/*
 * Stand-in for io.agora.capture.framework.modules.processors.IPreprocessor of the Agora capture
 * framework (native camera and GL code that cannot run here): processes each captured frame before
 * it is shown and sent. The stand-in CameraVideoManager initialises it when capture starts and
 * releases it when capture stops.
 */
package io.agora.capture.framework.modules.processors;

import io.agora.capture.framework.modules.channels.VideoChannel;
import io.agora.capture.video.camera.VideoCaptureFrame;

public interface IPreprocessor {
    VideoCaptureFrame onPreProcessFrame(VideoCaptureFrame frame, VideoChannel.ChannelContext context);

    void initPreprocessor();

    void enablePreProcess(boolean enabled);

    void releasePreprocessor(VideoChannel.ChannelContext context);
}
