/*
 * Stand-in for the app's REST backend, which can't be had here: a small in-process server
 * (see BackendServer) that answers the app's endpoints from its own in-memory state.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The server's whole in-memory state. Every request runs while holding this object's lock. */
final class State {
    static final long ACCESS_TTL_MS = 24L * 3600_000L;
    static final long REFRESH_TTL_MS = 30L * 24 * 3600_000L;
    static final long SMS_TTL_MS = 10L * 60_000L;
    static final int SMS_MAX_TRIES = 5;

    final SecureRandom random = new SecureRandom();
    private long seq = 100000;

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> memberByPhone = new HashMap<>();
    final Map<String, Session> sessionsByAccess = new HashMap<>();
    final Map<String, Session> sessionsByRefresh = new HashMap<>();
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final List<GiftEvent> giftEvents = new ArrayList<>();
    final Map<String, Channel> channels = new LinkedHashMap<>();
    final Map<String, Ticket> tickets = new LinkedHashMap<>();
    final Map<String, Guild> guilds = new LinkedHashMap<>();
    final List<Report> reports = new ArrayList<>();
    final Map<String, WatchSession> watchSessions = new HashMap<>();
    final Map<String, Release> releases = new HashMap<>(); // "platform/favor" -> latest release
    final List<Banner> banners = new ArrayList<>();
    String posterUrl; // the splash poster the back office set, carried by session answers
    long posterSeconds;

    /** A banner the back office published on a live category's tab. */
    static final class Banner {
        String category;
        String type;
        String fileUrl;
        String redirectUrl;
    }

    /** An app release the back office published for a platform and store. */
    static final class Release {
        int versionCode = 66;
        String versionName = "66";
        boolean forceUpdate;
    }

    // ---- records kept per member ----

    static final class Account {
        String memberId;
        String whaleliveId;
        String phone;
        String salt;
        String passwordHash;
        String nickname;
        String email;
        String gender;
        String country;
        LocalDate birthday;
        String bio;
        String profilePicture;
        String lang = "en";
        boolean notifLike = true;
        boolean notifComment = true;
        boolean notifFollower = true;
        boolean notifFollowing = true;
        String kycStatus = "PENDING_UPLOAD";
        String kycRemark;
        String fullName;
        String icNo;
        String icFront;
        String icBack;
        String nimAccid;
        String nimToken;
        double coins;
        double profit;
        double exp;
        final Set<String> following = new LinkedHashSet<>();
        final Set<String> blocking = new LinkedHashSet<>();
        final List<String> searchHistory = new ArrayList<>();
        final List<String> merchantSearchHistory = new ArrayList<>();
        final List<Message> inbox = new ArrayList<>();
        final List<CoinTrx> coinTrx = new ArrayList<>();
        final List<CoinTrx> profitTrx = new ArrayList<>();
        final Set<LocalDate> checkIns = new LinkedHashSet<>();
        final Map<String, Address> addresses = new LinkedHashMap<>();
        // as a VJ: fan member id -> role (FANS, ADMIN, SENIOR_ADMIN), fans badge, missions
        final Map<String, String> fanRoles = new LinkedHashMap<>();
        final Map<String, Date> fanJoined = new HashMap<>();
        String fansBadgeName;
        String fansBadgeStatus;
        final List<BadgeRequest> badgeHistory = new ArrayList<>();
        String wearingBadgeOf;
        final List<Mission> missions = new ArrayList<>();
        String guildId;
        String guildJoin;
        final List<LiveRecord> liveRecords = new ArrayList<>();
        // VJ connect: members this VJ refused, until the given time
        final Map<String, Long> connectRejectedUntil = new HashMap<>();
    }

    static final class Session {
        String sessionId;
        String memberId;
        String token;
        String refreshToken;
        long accessExpiry;
        long refreshExpiry;
        String device;
        String userAgent;
        boolean revoked;

        boolean live(long now) {
            return !revoked && refreshExpiry > now;
        }
    }

    static final class SmsCode {
        String code;
        long expiry;
        int tries;
    }

    static final class Upload {
        String id;
        String contentType;
        byte[] data;
    }

    static final class GiftEvent {
        String senderId;
        String receiverId;
        double points;
        String channelId;
        Date time;
    }

    static final class Message {
        String messageId;
        String type;
        String fromMemberId;
        String[] title; // English, Chinese
        String[] content;
        Date time;
    }

    static final class CoinTrx {
        String id;
        double amount;
        String type;
        String desc;
        String ref;
        Date time;
    }

    static final class Channel {
        String channelId;
        String memberId;
        String roomId;
        String title;
        String category;
        boolean privateLive;
        String accessCode;
        String coverUrl;
        int status; // 1 live, 0 ended
        Date start;
        Date end;
        int totalAudience;
        int maxAudience;
        int fansAtStart;
        int followersAtStart;
        final Set<String> watching = new LinkedHashSet<>();
        final Set<String> unlocked = new LinkedHashSet<>();
        final Set<String> muted = new LinkedHashSet<>();
        final Set<String> kicked = new LinkedHashSet<>();
        String connectedWith;
        // PK
        String pkWith;
        String pkMode;
        long pkEnd;
        Date pkStart; // of the round in play
        final List<String> pkWinners = new ArrayList<>(); // each played round's winning channel, "" for a draw
        String pkStarter;
        int luckyDrawLeft;
        int agoraUid;
    }

    static final class WatchSession {
        String refNo;
        String memberId;
        String channelId;
    }

    static final class Ticket {
        String ticketId;
        String ticketNo;
        String memberId;
        String typeKey;
        String subject;
        String status = "OPEN";
        Date created;
        final List<Reply> replies = new ArrayList<>();
    }

    static final class Reply {
        String replyId;
        String message;
        String username;
        boolean fromAdmin;
        Date date;
        final List<String[]> files = new ArrayList<>();
    }

    static final class Guild {
        String guildId;
        String displayId;
        String name;
        String description;
        String fileUrl;
        String presidentId;
        final Map<String, String> members = new LinkedHashMap<>(); // memberId -> NEW/PENDING_APPROVAL/APPROVED
    }

    static final class Address {
        String addressId;
        String name;
        String phoneNo;
        String countryCode;
        String state;
        String city;
        String address;
        String postCode;
        String area;
        boolean defaultAddress;
    }

    static final class Report {
        String reporterId;
        String memberId;
        String channelId;
        String typeId;
        String description;
        List<String> files;
    }

    static final class BadgeRequest {
        String id;
        String name;
        String status;
        Date created;
    }

    static final class Mission {
        String missionId;
        String periodId;
        String specialMissionId;
        int specialMissionPoint;
        String status;
        Date submitted;
        Date start;
        Date end;
        final List<String[]> details = new ArrayList<>(); // name, prize, point
    }

    static final class LiveRecord {
        String channelId;
        Date start;
        Date end;
        int maxAudience;
        int totalAudience;
        double points;
    }

    // ---- helpers ----

    long now() {
        return System.currentTimeMillis();
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String normalizePhone(String phone) {
        return phone == null ? null : phone.replace("+", "").replace(" ", "").replace("-", "").trim();
    }

    static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    void setPassword(Account a, String password) {
        a.salt = randomHex(8);
        a.passwordHash = hash(a.salt, password);
    }

    boolean passwordMatches(Account a, String password) {
        return password != null && a.passwordHash.equals(hash(a.salt, password));
    }

    Account byPhone(String phone) {
        String id = memberByPhone.get(normalizePhone(phone));
        return id == null ? null : accounts.get(id);
    }

    Account account(String memberId) {
        return memberId == null ? null : accounts.get(memberId);
    }

    /** The session whose current access token this is, when neither expired nor revoked. */
    Session sessionForAccess(String token) {
        if (token == null) {
            return null;
        }
        Session s = sessionsByAccess.get(token);
        if (s == null || !s.live(now()) || s.accessExpiry <= now()) {
            return null;
        }
        return s;
    }

    Session liveSessionOf(String memberId) {
        for (Session s : sessionsByAccess.values()) {
            if (s.memberId.equals(memberId) && s.live(now())) {
                return s;
            }
        }
        return null;
    }

    Session openSession(Account a, String device, String userAgent) {
        Session s = new Session();
        s.sessionId = randomHex(8);
        s.memberId = a.memberId;
        s.device = device;
        s.userAgent = userAgent;
        s.refreshExpiry = now() + REFRESH_TTL_MS;
        issueTokens(s);
        return s;
    }

    void issueTokens(Session s) {
        if (s.token != null) {
            sessionsByAccess.remove(s.token);
            sessionsByRefresh.remove(s.refreshToken);
        }
        s.token = randomHex(24);
        s.refreshToken = randomHex(24);
        s.accessExpiry = now() + ACCESS_TTL_MS;
        sessionsByAccess.put(s.token, s);
        sessionsByRefresh.put(s.refreshToken, s);
    }

    void revokeSessionsOf(String memberId) {
        for (Session s : sessionsByAccess.values()) {
            if (s.memberId.equals(memberId)) {
                s.revoked = true;
            }
        }
    }

    String issueSms(String phone) {
        SmsCode c = new SmsCode();
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.expiry = now() + SMS_TTL_MS;
        smsCodes.put(phone, c);
        lastSms.put(phone, c.code);
        System.out.println("[stub backend] SMS to +" + phone + ": verification code " + c.code);
        return c.code;
    }

    /** Checks an SMS code; a wrong one counts a try, and too many tries or age drop the code. */
    boolean checkSms(String phone, String code) {
        SmsCode c = smsCodes.get(phone);
        if (c == null || c.expiry <= now()) {
            smsCodes.remove(phone);
            return false;
        }
        if (code == null || !c.code.equals(code.trim())) {
            if (++c.tries >= SMS_MAX_TRIES) {
                smsCodes.remove(phone);
            }
            return false;
        }
        return true;
    }

    String store(byte[] data, String contentType) {
        Upload u = new Upload();
        u.id = randomHex(12);
        u.data = data;
        u.contentType = contentType == null ? "application/octet-stream" : contentType;
        uploads.put(u.id, u);
        return u.id;
    }

    void addCoins(Account a, double amount, String type, String desc, String ref) {
        a.coins += amount;
        CoinTrx t = new CoinTrx();
        t.id = nextId();
        t.amount = amount;
        t.type = type;
        t.desc = desc;
        t.ref = ref;
        t.time = new Date(now());
        a.coinTrx.add(0, t);
    }

    void addProfit(Account a, double amount, String type, String desc, String ref) {
        a.profit += amount;
        CoinTrx t = new CoinTrx();
        t.id = nextId();
        t.amount = amount;
        t.type = type;
        t.desc = desc;
        t.ref = ref;
        t.time = new Date(now());
        a.profitTrx.add(0, t);
    }

    void notify(Account to, String type, Account from, String[] title, String[] content) {
        Message m = new Message();
        m.messageId = nextId();
        m.type = type;
        m.fromMemberId = from == null ? null : from.memberId;
        m.title = title;
        m.content = content;
        m.time = new Date(now());
        to.inbox.add(0, m);
    }

    Channel liveChannelOf(String memberId) {
        for (Channel c : channels.values()) {
            if (c.status == 1 && c.memberId.equals(memberId)) {
                return c;
            }
        }
        return null;
    }

    /** How many members follow this one. */
    int followerCount(Account a) {
        int n = 0;
        for (Account x : accounts.values()) {
            if (x.following.contains(a.memberId)) {
                n++;
            }
        }
        return n;
    }
}
