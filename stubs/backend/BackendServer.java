/*
 * Stand-in for the app's REST backend, which can't be had here: a small in-process server that
 * answers the endpoints of the app's Retrofit interfaces (app/network/api) from its own in-memory
 * state, in the JSON shapes of the app's response classes. Errors come as a non-2xx status with a
 * {"message": ...} body, which AppUtils.process reads; 401 means the bearer token is not valid and
 * 417 asks the login screen to confirm a forced login.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in: {@code BackendServer.start(0)} binds 127.0.0.1 on a free port, {@link #baseUrl()}
 * is the app's base URL for it, {@link #stop()} ends it. Tests read what the server would have sent
 * by SMS through {@link #lastSmsCode(String)}.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").disableHtmlEscaping().create();

    interface Handler {
        Object handle(Call c);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                if (segments[i].startsWith("{")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    final State state = new State();
    final RoomSocket rooms = new RoomSocket(state);
    private final List<Route> routes = new ArrayList<>();
    private final String baseUrl;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/rest/", this::serve);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/rest/";
        AccountRoutes.register(this);
        SocialRoutes.register(this);
        CoinGiftRoutes.register(this);
        LiveRoutes.register(this);
        MerchantRoutes.register(this);
        ServiceRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            server.rooms.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub backend could not bind port " + port, e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/rest/", the base URL the app's Retrofit services take. */
    public String baseUrl() {
        return baseUrl;
    }

    /** "ws://127.0.0.1:&lt;port&gt;/", the app's websocket host setting for the live rooms' socket. */
    public String wsUrl() {
        return rooms.url();
    }

    public void stop() {
        rooms.stop();
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last code the server would have sent by SMS to this phone (dial code + number), or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.lastSms.get(State.normalizePhone(phone));
        }
    }

    /** The member id of the account registered with this phone (dial code + number), or null. */
    public String memberId(String phone) {
        synchronized (state) {
            State.Account a = state.byPhone(phone);
            return a == null ? null : a.memberId;
        }
    }

    /**
     * Back-office top-up: credits coins to the account of this phone, as the operator's console
     * would (the app itself has no paid route here). Returns the new balance.
     */
    public double creditCoins(String phone, double amount) {
        synchronized (state) {
            State.Account a = requireAccount(phone);
            state.addCoins(a, amount, "TOP_UP", "Top up", null);
            return a.coins;
        }
    }

    /** The coin balance of the account of this phone. */
    public double coinBalance(String phone) {
        synchronized (state) {
            return requireAccount(phone).coins;
        }
    }

    /** Ends the validity of this access token now (its refresh token stays usable), as time would. */
    public void expireToken(String token) {
        synchronized (state) {
            State.Session s = state.sessionsByAccess.get(token);
            if (s != null) {
                s.accessExpiry = state.now() - 1;
            }
        }
    }

    /** Back-office: approves the identity documents the member uploaded (needed to go live). */
    public void approveKyc(String phone) {
        synchronized (state) {
            State.Account a = requireAccount(phone);
            if (!"PENDING_APPROVAL".equals(a.kycStatus)) {
                throw new IllegalStateException("no documents waiting for approval");
            }
            a.kycStatus = "APPROVED";
        }
    }

    /** Back-office: opens a guild that VJs may ask to sign with; its president is a member. Returns its id. */
    public String createGuild(String name, String description, String presidentPhone) {
        synchronized (state) {
            State.Guild g = new State.Guild();
            g.guildId = state.nextId();
            g.displayId = "G" + g.guildId;
            g.name = name;
            g.description = description;
            g.presidentId = requireAccount(presidentPhone).memberId;
            state.guilds.put(g.guildId, g);
            return g.guildId;
        }
    }

    /** Back-office: the guild accepts the VJ's pending request to sign. */
    public void approveGuildSigning(String phone) {
        synchronized (state) {
            State.Account a = requireAccount(phone);
            if (!"PENDING_APPROVAL".equals(a.guildJoin)) {
                throw new IllegalStateException("no guild request waiting");
            }
            a.guildJoin = "APPROVED";
            state.guilds.get(a.guildId).members.put(a.memberId, "APPROVED");
        }
    }

    /** Back-office: publishes a release of the app for this platform and store (e.g. "ANDROID", "googleplay"). */
    public void publishRelease(String platform, String favor, int versionCode, String versionName, boolean forceUpdate) {
        synchronized (state) {
            State.Release r = new State.Release();
            r.versionCode = versionCode;
            r.versionName = versionName;
            r.forceUpdate = forceUpdate;
            state.releases.put(platform + "/" + favor, r);
        }
    }

    /**
     * Back-office: publishes a banner with this PNG on a live category's tab (e.g. "DANCE"). A "WEBVIEW"
     * banner opens the web address given as target; a "VJ_PROFILE" banner opens the profile of the
     * member whose phone is given as target.
     */
    public void publishBanner(String category, String bannerType, String target, byte[] png) {
        synchronized (state) {
            if (Arrays.stream(Catalogue.CATEGORIES).noneMatch(cat -> cat[0].equals(category))) {
                throw new IllegalArgumentException("no live category " + category);
            }
            State.Banner b = new State.Banner();
            b.category = category;
            b.type = bannerType;
            switch (bannerType) {
                case "WEBVIEW": b.redirectUrl = target; break;
                case "VJ_PROFILE": b.redirectUrl = requireAccount(target).memberId; break;
                default: throw new IllegalArgumentException("the app opens no banner of type " + bannerType);
            }
            b.fileUrl = fileUrl(state.store(png, "image/png"));
            state.banners.add(b);
        }
    }

    /** Back-office: the splash poster (a PNG) that the app shows for this many seconds; null removes it. */
    public void setPoster(byte[] png, long seconds) {
        synchronized (state) {
            state.posterUrl = png == null ? null : fileUrl(state.store(png, "image/png"));
            state.posterSeconds = seconds;
        }
    }

    /** Back-office: the support team answers a help-desk ticket. */
    public void replyToTicket(String ticketId, String message) {
        synchronized (state) {
            State.Ticket t = state.tickets.get(ticketId);
            if (t == null) {
                throw new IllegalArgumentException("no ticket " + ticketId);
            }
            State.Reply r = new State.Reply();
            r.replyId = state.nextId();
            r.message = message;
            r.username = "Support";
            r.fromAdmin = true;
            r.date = new java.util.Date(state.now());
            t.replies.add(r);
            t.status = "REPLIED";
        }
    }

    private State.Account requireAccount(String phone) {
        State.Account a = state.byPhone(phone);
        if (a == null) {
            throw new IllegalArgumentException("no account for phone " + phone);
        }
        return a;
    }

    void add(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    /** Declared endpoints that this server does not serve yet: an empty success in the wrapper shape. */
    void empty(String method, String pattern) {
        add(method, pattern, true, c -> Collections.emptyMap());
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object result;
        try {
            result = dispatch(ex);
        } catch (ApiError e) {
            status = e.status;
            result = error(e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            result = error("Server error: " + e);
            e.printStackTrace();
        }
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (result instanceof State.Upload) {
            State.Upload u = (State.Upload) result;
            out = u.data;
            type = u.contentType;
        } else {
            out = GSON.toJson(result == null ? Collections.emptyMap() : result).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, Object> error(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", message);
        m.put("messages", Collections.singletonList(message));
        return m;
    }

    private Object dispatch(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath().substring("/rest/".length());
        String[] segs = raw.split("/", -1);
        for (int i = 0; i < segs.length; i++) {
            segs[i] = URLDecoder.decode(segs[i], StandardCharsets.UTF_8).trim();
        }
        String path = String.join("/", segs);
        String method = ex.getRequestMethod().toUpperCase();
        if (Boolean.getBoolean("backend.log")) {
            System.out.println("backend: " + method + " " + path);
        }
        Map<String, String> query = new LinkedHashMap<>();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String kv : rawQuery.split("&")) {
                int eq = kv.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
                query.put(k, v);
            }
        }
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = null;
        Map<String, Multipart.Part> parts = null;
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            parts = Multipart.parse(contentType, bytes);
        } else if (bytes.length > 0) {
            try {
                JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "Malformed JSON body");
            }
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        String lang = ex.getRequestHeaders().getFirst("Content-Language");
        if (lang == null) {
            lang = query.get("lang"); // pages opened in a web view carry it in the query
        }
        String agent = ex.getRequestHeaders().getFirst("User-Agent");

        if (method.equals("GET") && segs.length == 2 && segs[0].equals("files")) {
            synchronized (state) {
                State.Upload u = state.uploads.get(segs[1]);
                if (u == null) {
                    throw new ApiError(404, "No such file");
                }
                return u;
            }
        }
        for (Route r : routes) {
            Map<String, String> params = r.match(method, segs);
            if (params != null) {
                Call c = new Call(method, path, query, params, body, parts, lang, bearer, agent, state);
                synchronized (state) {
                    if (r.auth) {
                        c.member();
                    }
                    try {
                        return r.handler.handle(c);
                    } finally {
                        rooms.push();
                    }
                }
            }
        }
        throw new ApiError(404, "No endpoint " + method + " " + path);
    }

    /** The public URL of a stored upload. */
    String fileUrl(String uploadId) {
        return uploadId == null ? null : baseUrl + "files/" + uploadId;
    }

    /** A JSON object from alternating keys and values; null values are left out. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A slice by start index, for the endpoints that page with startIndex. */
    static <T> List<T> slice(List<T> all, int startIndex, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int from = Math.max(0, startIndex);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
