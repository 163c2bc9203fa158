/*
 * Stand-in for io.agora.rtc.IRtcEngineEventHandler of the Agora RTC SDK (native device code that
 * cannot run here). The stand-in RtcEngine calls these from the calls that cause them: joining,
 * leaving, a remote client starting or stopping to publish in the same channel, role changes and
 * the channel media relay. Every callback does nothing unless overridden.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** Statistics of a call session, handed to onLeaveChannel. */
    public static class RtcStats {
        /** Seconds the client stayed in the channel. */
        public int totalDuration;
        /** Clients in the channel when this one left, itself included. */
        public int users;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onFirstRemoteAudioDecoded(int uid, int elapsed) {
    }

    public void onConnectionLost() {
    }

    public void onChannelMediaRelayStateChanged(int state, int code) {
    }
}
