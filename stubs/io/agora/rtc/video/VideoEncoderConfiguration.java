/*
 * Stand-in for io.agora.rtc.video.VideoEncoderConfiguration of the Agora RTC SDK (native device code
 * that cannot run here). The stand-in engine keeps it; its dimensions and orientation give the frame
 * size that remote clients are told of when they first "decode" this client's video.
 */
package io.agora.rtc.video;

public class VideoEncoderConfiguration {
    public static final int STANDARD_BITRATE = 0;
    public static final VideoDimensions VD_1280x720 = new VideoDimensions(1280, 720);

    public enum FRAME_RATE {
        FRAME_RATE_FPS_30(30);

        private final int value;

        FRAME_RATE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_ADAPTIVE,
        ORIENTATION_MODE_FIXED_LANDSCAPE,
        ORIENTATION_MODE_FIXED_PORTRAIT
    }

    public enum DEGRADATION_PREFERENCE {
        MAINTAIN_QUALITY,
        MAINTAIN_FRAMERATE,
        MAINTAIN_BALANCED
    }

    public static class VideoDimensions {
        public int width;
        public int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public VideoDimensions dimensions;
    public int frameRate;
    public int bitrate;
    public ORIENTATION_MODE orientationMode;
    /** 0 auto, 1 mirrored, 2 not mirrored. */
    public int mirrorMode;
    public DEGRADATION_PREFERENCE degradationPrefer = DEGRADATION_PREFERENCE.MAINTAIN_QUALITY;

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate,
                                     ORIENTATION_MODE orientationMode) {
        this.dimensions = dimensions;
        this.frameRate = frameRate.getValue();
        this.bitrate = bitrate;
        this.orientationMode = orientationMode;
    }
}
