/*
 * Stand-in for the live rooms' websocket server, which can't be had here: part of the backend stand-in
 * (see BackendServer), on OkHttp's MockWebServer. A client that sends {"type":"VJ_CHANNEL","data":cid}
 * watches that channel and gets its room info at once, again whenever a backend call changes it, and
 * every two seconds as a live room's figures are refreshed (a client that starts listening late gets them);
 * {"type":"VJ_END_PK","memberId":id} ends the round in play of the PK of that member's live (the PK's end when it has no next round).
 */
package backend;

import static backend.BackendServer.obj;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

final class RoomSocket {
    private final State state;
    private final MockWebServer server = new MockWebServer();
    /** Each open socket and the channel it watches (null until it sends VJ_CHANNEL). */
    private final Map<WebSocket, String> watching = new LinkedHashMap<>();
    /** The room info last sent on each socket, so that only changes are sent. */
    private final Map<WebSocket, String> lastSent = new LinkedHashMap<>();
    private final ScheduledExecutorService refresh = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "room-refresh");
        thread.setDaemon(true);
        return thread;
    });

    RoomSocket(State state) {
        this.state = state;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new Listener());
            }
        });
    }

    void start() throws IOException {
        server.start(InetAddress.getLoopbackAddress(), 0);
        refresh.scheduleAtFixedRate(() -> {
            synchronized (state) {
                lastSent.clear();
                push();
            }
        }, 2, 2, TimeUnit.SECONDS);
    }

    /** "ws://127.0.0.1:&lt;port&gt;/", the app's websocket host setting for this server. */
    String url() {
        return "ws://127.0.0.1:" + server.getPort() + "/";
    }

    void stop() {
        refresh.shutdownNow();
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** Sends each watching socket its room info where it changed. Callers hold the state's lock. */
    void push() {
        for (Map.Entry<WebSocket, String> e : watching.entrySet()) {
            State.Channel ch = e.getValue() == null ? null : state.channels.get(e.getValue());
            if (ch != null) {
                String json = BackendServer.GSON.toJson(obj("type", "VJ_CHANNEL", "data", roomInfo(ch)));
                if (!json.equals(lastSent.get(e.getKey()))) {
                    lastSent.put(e.getKey(), json);
                    e.getKey().send(json);
                }
            }
        }
    }

    private Map<String, Object> roomInfo(State.Channel ch) {
        State.Account vj = state.account(ch.memberId);
        List<Map<String, Object>> members = new ArrayList<>();
        for (String id : ch.watching) {
            members.add(obj("memberId", id, "memberProfileUrl", state.account(id).profilePicture));
        }
        State.Channel other = ch.connectedWith == null ? null : state.channels.get(ch.connectedWith);
        Map<String, Object> broadCaster = null;
        if (other != null) {
            State.Account o = state.account(other.memberId);
            broadCaster = obj("agoraUuid", other.agoraUid, "memberId", o.memberId, "memberProfileUrl", o.profilePicture,
                    "profileName", o.nickname);
        }
        List<Map<String, Object>> pk = null;
        State.Channel rival = ch.pkWith == null ? null : state.channels.get(ch.pkWith);
        if (rival != null) {
            pk = new ArrayList<>();
            pk.add(pkSide(ch));
            pk.add(pkSide(rival));
        }
        return obj("channelId", ch.channelId, "view", ch.totalAudience, "point", LiveRoutes.channelPoints(state, ch),
                "memberList", members, "fans", vj.fanRoles.size() - ch.fansAtStart,
                "follower", state.followerCount(vj) - ch.followersAtStart, "broadCaster", broadCaster,
                "pkChannelId", ch.pkWith, "pkModelData", pk);
    }

    /** One side of a PK: the points its VJ got in this channel in the round in play (as the round is scored), and its top three givers. */
    private Map<String, Object> pkSide(State.Channel ch) {
        Map<String, Double> bySender = new LinkedHashMap<>();
        for (State.GiftEvent g : state.giftEvents) {
            if (ch.channelId.equals(g.channelId) && !g.time.before(ch.pkStart)) {
                bySender.merge(g.senderId, g.points, Double::sum);
            }
        }
        List<Map<String, Object>> top = new ArrayList<>();
        bySender.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).limit(3).forEach(e ->
                top.add(obj("memberId", e.getKey(), "memberProfileUrl", state.account(e.getKey()).profilePicture)));
        return obj("channelId", ch.channelId, "point", (int) LiveRoutes.pkPoints(state, ch), "topAudience", top);
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (state) {
                watching.put(socket, null);
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject msg;
            try {
                msg = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return; // not a JSON object: ignored, as the app ignores what it can't read
            }
            String type = msg.has("type") ? msg.get("type").getAsString() : "";
            synchronized (state) {
                if (type.equals("VJ_CHANNEL") && msg.has("data")) {
                    watching.put(socket, msg.get("data").getAsString());
                    lastSent.remove(socket);
                } else if (type.equals("VJ_END_PK") && msg.has("memberId")) {
                    State.Channel ch = state.liveChannelOf(msg.get("memberId").getAsString());
                    if (ch != null) {
                        LiveRoutes.endRound(state, ch, false);
                    }
                }
                push();
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
            onClosed(socket, code, reason);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            synchronized (state) {
                watching.remove(socket);
                lastSent.remove(socket);
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            onClosed(socket, 0, null);
        }
    }
}
