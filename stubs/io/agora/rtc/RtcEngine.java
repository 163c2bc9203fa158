/*
 * Stand-in for io.agora.rtc.RtcEngine of the Agora RTC SDK. The SDK's video engine is native device
 * code that cannot run off a device, so this plain engine moves no audio or video. It keeps the
 * channels of this process in memory: joining, leaving, role changes and the channel media relay
 * (used for PK) change who publishes in which channel, and each client in a channel hears of it
 * through its event handler, as the SDK's service would tell it. Video views are plain TextureViews
 * that show nothing.
 *
 * Each create() makes a new engine, so that a second client (a test's host or audience) can share a
 * channel with the app's; destroy() ends the engine made last, as the app expects of the SDK's one
 * engine. Callbacks reach the handler on the main thread, after the call that causes them returns.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.ChannelMediaInfo;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class RtcEngine {
    // Return codes of the SDK.
    private static final int ERR_FAILED = -1;
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_REFUSED = -5;
    private static final int ERR_NOT_INITIALIZED = -7;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    /** Characters the SDK allows in a channel name (at most 64 bytes). */
    private static final String CHANNEL_NAME_CHARS =
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 !#$%&()+-:;<=.>?@[]^_{}|~,";

    private static final Object LOCK = new Object();
    /** Who is in each channel of this process: clients that joined, and streams relayed in. */
    private static final Map<String, List<Member>> CHANNELS = new HashMap<>();
    private static int nextUid = 1;
    private static RtcEngine lastCreated;

    private static final IVideoFrameConsumer CONSUMER = new IVideoFrameConsumer() {
    };

    /** A uid in a channel: a client's own engine, or a stream that another engine relays in. */
    private static final class Member {
        final RtcEngine engine;
        final RtcEngine relayedFrom;
        final String channel;
        final int uid;

        Member(RtcEngine engine, RtcEngine relayedFrom, String channel, int uid) {
            this.engine = engine;
            this.relayedFrom = relayedFrom;
            this.channel = channel;
            this.uid = uid;
        }

        RtcEngine publisher() {
            return engine != null ? engine : relayedFrom;
        }

        boolean publishing() {
            return engine == null || engine.publishing();
        }
    }

    private final IRtcEngineEventHandler handler;
    private boolean destroyed;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean videoEnabled;
    private boolean audioEnabled = true;
    private boolean localVideoMuted;
    private VideoEncoderConfiguration encoderConfiguration;
    private IVideoSource videoSource;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private Member self;
    private long joinTime;
    private List<Member> relayed;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * Only the app id's presence is checked here; the SDK also checks the id with its service and
     * reports an unknown one as an error.
     */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("RtcEngine needs a context and an app id");
        }
        synchronized (LOCK) {
            lastCreated = new RtcEngine(handler);
            return lastCreated;
        }
    }

    public static void destroy() {
        synchronized (LOCK) {
            RtcEngine engine = lastCreated;
            lastCreated = null;
            if (engine == null || engine.destroyed) {
                return;
            }
            if (engine.self != null) {
                engine.leaveLocked();
            }
            if (engine.videoSource != null) {
                engine.videoSource.onDispose();
                engine.videoSource = null;
            }
            engine.destroyed = true;
        }
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    public int setChannelProfile(int profile) {
        if (profile != Constants.CHANNEL_PROFILE_COMMUNICATION && profile != Constants.CHANNEL_PROFILE_LIVE_BROADCASTING) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            // The profile is fixed while in a channel.
            if (self != null) {
                return ERR_REFUSED;
            }
            channelProfile = profile;
            return 0;
        }
    }

    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            int oldRole = clientRole;
            boolean wasPublishing = publishing();
            clientRole = role;
            if (self != null && oldRole != role) {
                post(this, h -> h.onClientRoleChanged(oldRole, role));
                publishingChanged(wasPublishing, Constants.USER_OFFLINE_BECOME_AUDIENCE);
            }
            return 0;
        }
    }

    public int enableVideo() {
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            videoEnabled = true;
            return 0;
        }
    }

    public int enableAudio() {
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            audioEnabled = true;
            return 0;
        }
    }

    /**
     * Only the flag changes here, and it only shapes what announce tells clients that see this one
     * start publishing later. Clients already in the channel are not told, whereas the SDK
     * notifies them of the mute.
     */
    public int muteLocalVideoStream(boolean muted) {
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            localVideoMuted = muted;
            return 0;
        }
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        if (configuration == null || configuration.dimensions == null) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            encoderConfiguration = configuration;
            return 0;
        }
    }

    public boolean setVideoSource(IVideoSource source) {
        synchronized (LOCK) {
            if (destroyed) {
                return false;
            }
            if (videoSource != null && videoSource != source) {
                videoSource.onDispose();
            }
            videoSource = source;
            if (source != null) {
                if (!source.onInitialize(CONSUMER)) {
                    videoSource = null;
                    return false;
                }
                if (publishing()) {
                    source.onStart();
                }
            }
            return true;
        }
    }

    /** Binds a view to a remote uid; a canvas without a view unbinds it. The view shows nothing. */
    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            if (canvas.view == null) {
                remoteCanvases.remove(canvas.uid);
            } else {
                remoteCanvases.put(canvas.uid, canvas);
            }
            return 0;
        }
    }

    /**
     * The token and optionalInfo are ignored, so any token joins. The SDK's service checks the
     * token when the project requires one.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            if (self != null) {
                return ERR_JOIN_CHANNEL_REJECTED;
            }
            if (!validChannelName(channelName)) {
                return ERR_INVALID_ARGUMENT;
            }
            List<Member> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelName, members);
            }
            int uid = optionalUid != 0 ? optionalUid : newUid(members);
            joinTime = SystemClock.elapsedRealtime();
            self = new Member(this, null, channelName, uid);
            post(this, h -> h.onJoinChannelSuccess(channelName, uid, elapsed()));
            for (Member member : members) {
                if (member.publishing()) {
                    announce(member, this);
                }
            }
            members.add(self);
            if (publishing()) {
                startPublishing();
            }
            return 0;
        }
    }

    public int leaveChannel() {
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            if (self == null) {
                return 0;
            }
            IRtcEngineEventHandler.RtcStats stats = leaveLocked();
            post(this, h -> h.onLeaveChannel(stats));
            return 0;
        }
    }

    /**
     * Relays this client's stream into the destination channels, where it appears under the uid of
     * each destination entry. Only a client publishing in a channel can relay.
     */
    public int startChannelMediaRelay(ChannelMediaRelayConfiguration configuration) {
        // Tokens in the source and destination entries are ignored here, while the SDK's service
        // checks them before relaying.
        if (configuration == null || configuration.getSrcChannelMediaInfo() == null
                || configuration.getDestChannelMediaInfos().isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        for (ChannelMediaInfo info : configuration.getDestChannelMediaInfos().values()) {
            if (info == null || !validChannelName(info.channelName)) {
                return ERR_INVALID_ARGUMENT;
            }
        }
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            if (relayed != null) {
                return ERR_REFUSED;
            }
            post(this, h -> h.onChannelMediaRelayStateChanged(Constants.RELAY_STATE_CONNECTING, Constants.RELAY_OK));
            if (!publishing()) {
                post(this, h -> h.onChannelMediaRelayStateChanged(Constants.RELAY_STATE_FAILURE,
                        Constants.RELAY_ERROR_NO_RESOURCE_AVAILABLE));
                return 0;
            }
            relayed = new ArrayList<>();
            for (ChannelMediaInfo info : configuration.getDestChannelMediaInfos().values()) {
                List<Member> members = CHANNELS.get(info.channelName);
                if (members == null) {
                    members = new ArrayList<>();
                    CHANNELS.put(info.channelName, members);
                }
                Member stream = new Member(null, this, info.channelName, info.uid != 0 ? info.uid : newUid(members));
                for (Member member : members) {
                    if (member.engine != null && member.engine != this) {
                        announce(stream, member.engine);
                    }
                }
                members.add(stream);
                relayed.add(stream);
            }
            post(this, h -> h.onChannelMediaRelayStateChanged(Constants.RELAY_STATE_RUNNING, Constants.RELAY_OK));
            return 0;
        }
    }

    public int stopChannelMediaRelay() {
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            if (relayed == null) {
                return ERR_FAILED;
            }
            stopRelay();
            post(this, h -> h.onChannelMediaRelayStateChanged(Constants.RELAY_STATE_IDLE, Constants.RELAY_OK));
            return 0;
        }
    }

    // ---- in-process channel bookkeeping (called under LOCK) ----

    private boolean publishing() {
        return self != null && (channelProfile == Constants.CHANNEL_PROFILE_COMMUNICATION
                || clientRole == Constants.CLIENT_ROLE_BROADCASTER);
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinTime);
    }

    private IRtcEngineEventHandler.RtcStats leaveLocked() {
        boolean wasPublishing = publishing();
        List<Member> members = CHANNELS.get(self.channel);
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = elapsed() / 1000;
        stats.users = members.size();
        members.remove(self);
        Member left = self;
        self = null;
        if (wasPublishing) {
            stopPublishing(left, Constants.USER_OFFLINE_QUIT);
        }
        if (members.isEmpty()) {
            CHANNELS.remove(left.channel);
        }
        return stats;
    }

    private void publishingChanged(boolean wasPublishing, int offlineReason) {
        boolean nowPublishing = publishing();
        if (!wasPublishing && nowPublishing) {
            startPublishing();
        } else if (wasPublishing && !nowPublishing) {
            stopPublishing(self, offlineReason);
        }
    }

    private void startPublishing() {
        if (videoSource != null) {
            videoSource.onStart();
        }
        for (Member member : CHANNELS.get(self.channel)) {
            if (member.engine != null && member.engine != this) {
                announce(self, member.engine);
            }
        }
    }

    private void stopPublishing(Member me, int reason) {
        if (relayed != null) {
            stopRelay();
            post(this, h -> h.onChannelMediaRelayStateChanged(Constants.RELAY_STATE_IDLE, Constants.RELAY_OK));
        }
        if (videoSource != null) {
            videoSource.onStop();
        }
        for (Member member : CHANNELS.get(me.channel)) {
            if (member.engine != null && member.engine != this) {
                post(member.engine, h -> h.onUserOffline(me.uid, reason));
            }
        }
    }

    private void stopRelay() {
        for (Member stream : relayed) {
            List<Member> members = CHANNELS.get(stream.channel);
            members.remove(stream);
            for (Member member : members) {
                if (member.engine != null) {
                    post(member.engine, h -> h.onUserOffline(stream.uid, Constants.USER_OFFLINE_QUIT));
                }
            }
            if (members.isEmpty()) {
                CHANNELS.remove(stream.channel);
            }
        }
        relayed = null;
    }

    /** Tells receiver that a publishing uid is in its channel, and of its first audio and video. */
    private static void announce(Member publisher, RtcEngine receiver) {
        RtcEngine source = publisher.publisher();
        boolean video = source.videoEnabled && !source.localVideoMuted;
        boolean audio = source.audioEnabled;
        int width = 0;
        int height = 0;
        VideoEncoderConfiguration config = source.encoderConfiguration;
        if (config != null) {
            boolean portrait = config.orientationMode == VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;
            width = portrait ? Math.min(config.dimensions.width, config.dimensions.height) : config.dimensions.width;
            height = portrait ? Math.max(config.dimensions.width, config.dimensions.height) : config.dimensions.height;
        }
        int frameWidth = width;
        int frameHeight = height;
        post(receiver, h -> h.onUserJoined(publisher.uid, receiver.elapsed()));
        if (video) {
            post(receiver, h -> h.onFirstRemoteVideoDecoded(publisher.uid, frameWidth, frameHeight, receiver.elapsed()));
        }
        if (audio) {
            post(receiver, h -> h.onFirstRemoteAudioDecoded(publisher.uid, receiver.elapsed()));
        }
    }

    private static int newUid(List<Member> members) {
        while (true) {
            int uid = nextUid++;
            boolean taken = false;
            for (Member member : members) {
                taken |= member.uid == uid;
            }
            if (!taken) {
                return uid;
            }
        }
    }

    private static boolean validChannelName(String name) {
        if (name == null || name.isEmpty() || name.getBytes(StandardCharsets.UTF_8).length > 64) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            if (CHANNEL_NAME_CHARS.indexOf(name.charAt(i)) < 0) {
                return false;
            }
        }
        return true;
    }

    /** Delivers a callback on the main thread; none reaches an engine destroyed in the meantime. */
    private static void post(RtcEngine target, Consumer<IRtcEngineEventHandler> callback) {
        Runnable delivery = () -> {
            IRtcEngineEventHandler handler;
            synchronized (LOCK) {
                handler = target.destroyed ? null : target.handler;
            }
            if (handler != null) {
                callback.accept(handler);
            }
        };
        // Callbacks run on the main thread here, whereas the SDK calls its handler from a thread
        // of its own. Without a main looper, the callback runs at once inside the causing call
        // while LOCK is held, not after that call returns.
        Looper main = Looper.getMainLooper();
        if (main != null) {
            new Handler(main).post(delivery);
        } else {
            delivery.run();
        }
    }
}
