package app.live.stream.widget.video;

/**
 * How CustomScalableVideoView fits the video into the view.
 */
public enum ScalableType {
    /** Scales the video to fill the view, cropping what overflows, centred. */
    CENTER_CROP
}
