/*
 * Stand-in for io.agora.rtc.video.ChannelMediaInfo of the Agora RTC SDK (native device code that
 * cannot run here): one channel of a media relay and the uid the stream has there.
 */
package io.agora.rtc.video;

public class ChannelMediaInfo {
    public String channelName;
    public String token;
    public int uid;

    public ChannelMediaInfo(String channelName, String token, int uid) {
        this.channelName = channelName;
        this.token = token;
        this.uid = uid;
    }
}
