/*
 * Stand-in for io.agora.rtc.Constants of the Agora RTC SDK. The SDK's video engine is native device
 * code that cannot run here; this holds the constants the app and the stand-in engine use, with the
 * SDK's values.
 */
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public static final int USER_OFFLINE_QUIT = 0;
    public static final int USER_OFFLINE_BECOME_AUDIENCE = 2;

    public static final int RELAY_STATE_IDLE = 0;
    public static final int RELAY_STATE_CONNECTING = 1;
    public static final int RELAY_STATE_RUNNING = 2;
    public static final int RELAY_STATE_FAILURE = 3;

    public static final int RELAY_OK = 0;
    /** The relay was asked for while this client was not publishing in a channel. */
    public static final int RELAY_ERROR_NO_RESOURCE_AVAILABLE = 2;
}
