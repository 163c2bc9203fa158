/*
 * Stand-in for the app's REST backend, which can't be had here: a small in-process server
 * (see BackendServer) that answers the app's endpoints from its own in-memory state.
 */
package backend;

import static backend.BackendServer.obj;

import com.netease.nimlib.sdk.NIMClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Live channels: going live, the channel feeds, entering a room, watching time, VJ connect and PK (LiveStreamApi). */
final class LiveRoutes {
    private LiveRoutes() {
    }

    static final int PAGE_SIZE = 10;

    static void register(BackendServer srv) {
        srv.add("GET", "livestream/channelType", true, c -> {
            State.Account me = c.member();
            return obj("categoryList", Catalogue.keyValues(Catalogue.CATEGORIES, c), "privateLive", true,
                    "kycStatus", me.kycStatus, "fansBadgeExist", "ACTIVE".equals(me.fansBadgeStatus));
        });

        // Each live category is a tab, with the banners the back office published on it.
        srv.add("GET", "banner/liveCategoryList", true, c -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (String[] cat : Catalogue.CATEGORIES) {
                data.add(obj("categoryId", cat[0], "category", c.t(cat[1], cat[2]), "type", cat[0], "banners",
                        banners(c.state, cat[0])));
            }
            return obj("data", data);
        });

        srv.add("POST", "pub/createChannel.php", true, c -> {
            State.Account me = c.member();
            if (!"APPROVED".equals(me.kycStatus)) {
                throw new ApiError(403, c.t("Verify your identity before going live", "请先完成实名认证再开播"));
            }
            if (!"ACTIVE".equals(me.fansBadgeStatus)) {
                throw new ApiError(403, c.t("Set up your fans badge before going live", "请先设置粉丝徽章再开播"));
            }
            String category = c.need(c.s("category"), "Choose a category", "请选择分类");
            boolean known = false;
            for (String[] cat : Catalogue.CATEGORIES) {
                known |= cat[0].equals(category);
            }
            if (!known) {
                throw new ApiError(400, c.t("Unknown category", "未知分类"));
            }
            boolean priv = c.b("privateLive");
            String code = c.s("privateAccessCode");
            if (priv && code == null) {
                throw new ApiError(400, c.t("Set an access code for a private live", "私密直播需要设置密码"));
            }
            State.Channel old = c.state.liveChannelOf(me.memberId);
            if (old != null) {
                endChannel(c.state, old);
            }
            State.Channel ch = new State.Channel();
            ch.channelId = c.state.nextId();
            ch.memberId = me.memberId;
            ch.roomId = "room" + ch.channelId;
            ch.title = c.s("title") != null ? c.s("title") : me.nickname;
            ch.category = category;
            ch.privateLive = priv;
            ch.accessCode = priv ? code : null;
            Multipart.Part cover = c.parts == null ? null : c.parts.get("fileUpload");
            ch.coverUrl = cover != null && cover.data.length > 0
                    ? srv.fileUrl(c.state.store(cover.data, cover.contentType)) : me.profilePicture;
            ch.status = 1;
            ch.start = new Date(c.state.now());
            ch.agoraUid = Integer.parseInt(me.memberId);
            ch.luckyDrawLeft = Catalogue.LUCKY_DRAW_QTY;
            ch.fansAtStart = me.fanRoles.size();
            ch.followersAtStart = c.state.followerCount(me);
            c.state.channels.put(ch.channelId, ch);
            NIMClient.createChatRoom(ch.roomId, me.nimAccid);
            for (State.Account f : c.state.accounts.values()) {
                if (f.following.contains(me.memberId) && f.notifFollowing) {
                    c.state.notify(f, "FOLLOWING", me, new String[] {"Live now", "正在直播"},
                            new String[] {me.nickname + " is live: " + ch.title, me.nickname + " 开播了：" + ch.title});
                    // The NIM push the server sends along: its payload is what the app's notification opens.
                    NIMClient.sendCustomNotification(me.nimAccid, f.nimAccid, BackendServer.GSON.toJson(obj("type", "LIVE_STREAM")),
                            c.t(me.nickname + " is live: " + ch.title, me.nickname + " 开播了：" + ch.title),
                            obj("type", "LIVE_STREAM", "id", me.whaleliveId, "name", me.nickname, "avatarUrl", me.profilePicture,
                                    "coverUrl", ch.coverUrl, "redirectUrl", ch.channelId, "privateLive", ch.privateLive,
                                    "notificationTitle", c.t("Live now", "正在直播")));
                }
            }
            List<Map<String, Object>> rejectOptions = new ArrayList<>();
            for (String[] r : Catalogue.REJECT_OPTIONS) {
                rejectOptions.add(obj("key", r[0], "value", c.t(r[1], r[2]), "data", r[0]));
            }
            return obj("liveStream", channelJson(srv, c, ch, me), "entryMsg", entryMessages(c), "entryMsgCode", "#FFFFFF",
                    "hasGarneRo", ServiceRoutes.activeMission(me) != null, "spamDuration", 0L, "showLeaderboard", true,
                    "vjConnectRejectDesc", c.t("Refuse connect requests for", "拒绝连线请求"),
                    "vjConnectRejectOptions", rejectOptions, "luckyDrawItem", c.t(Catalogue.LUCKY_DRAW_PRIZE[0],
                    Catalogue.LUCKY_DRAW_PRIZE[1]), "maxQty", ch.luckyDrawLeft, "message", c.t("You are live", "开播成功"));
        });

        srv.add("POST", "livestream/vcloud/deleteChannel", true, c -> {
            State.Channel ch = ownChannel(c, c.s("channelId"));
            endChannel(c.state, ch);
            return obj("message", c.t("Live ended", "直播已结束"));
        });

        srv.add("POST", "livestream/vcloud/channellist", true, c -> {
            State.Account me = c.member();
            String cat = c.s("category");
            List<State.Channel> list = new ArrayList<>();
            for (State.Channel ch : liveChannels(c.state, me)) {
                if (cat == null || matchesCategory(ch.category, cat)) {
                    list.add(ch);
                }
            }
            Map<String, Object> out = channelPage(srv, c, me, list, c.i("pageNo", 1));
            out.put("banners", banners(c.state, cat)); // every page: the home drops its header on a page without
            return out;
        });

        srv.add("POST", "profile/channellist", true, c -> {
            State.Account me = c.member();
            List<State.Channel> list = new ArrayList<>();
            for (State.Channel ch : liveChannels(c.state, me)) {
                if (me.following.contains(ch.memberId)) {
                    list.add(ch);
                }
            }
            return channelPage(srv, c, me, list, c.i("pageNo", 1));
        });

        srv.add("GET", "livestream/init", true, c -> {
            State.Account me = c.member();
            State.Channel ch = c.q("channelId") == null ? null : c.state.channels.get(c.q("channelId"));
            if (ch == null || ch.status != 1) {
                return obj("message", c.t("This live has ended", "直播已结束")); // no channel: the player shows the live over
            }
            State.Account owner = c.state.account(ch.memberId);
            String role = owner.fanRoles.get(me.memberId);
            boolean blocked = ch.kicked.contains(me.memberId) || owner.blocking.contains(me.memberId);
            return obj("channel", channelJson(srv, c, ch, me), "memberIsAdmin", String.valueOf("ADMIN".equals(role)),
                    "memberIsSeniorAdmin", String.valueOf("SENIOR_ADMIN".equals(role)),
                    "memberIsFans", String.valueOf(role != null), "memberIsMuted", ch.muted.contains(me.memberId),
                    "memberIsBlocked", blocked, "defaultEntryMessage", entryMessages(c), "defaultEntryMessageCode", "#FFFFFF",
                    "fansBadgeName", role != null ? owner.fansBadgeName : null,
                    "hasGarneRo", ServiceRoutes.activeMission(owner) != null, "showLeaderboard", true);
        });

        srv.add("POST", "livestream/verifyPrivacyCode", true, c -> {
            State.Account me = c.member();
            State.Channel ch = liveChannel(c, c.s("channelId"));
            if (ch.privateLive && !ch.accessCode.equals(c.s("privateAccessCode"))) {
                throw new ApiError(400, c.t("Wrong access code", "密码错误"));
            }
            ch.unlocked.add(me.memberId);
            return obj("message", c.t("Welcome", "欢迎进入"));
        });

        srv.add("POST", "livestream/trackWatchingTime", true, c -> {
            State.Account me = c.member();
            String action = c.s("actionType") == null ? "NONE" : c.s("actionType");
            if (action.equals("START")) {
                State.Channel ch = liveChannel(c, c.s("channelId"));
                if (ch.privateLive && !ch.unlocked.contains(me.memberId) && !ch.memberId.equals(me.memberId)) {
                    throw new ApiError(403, c.t("Enter the access code first", "请先输入密码"));
                }
                if (ch.kicked.contains(me.memberId)) {
                    throw new ApiError(403, c.t("You were removed from this live", "你已被移出直播间"));
                }
                State.WatchSession w = new State.WatchSession();
                w.refNo = c.state.randomHex(8);
                w.memberId = me.memberId;
                w.channelId = ch.channelId;
                c.state.watchSessions.put(w.refNo, w);
                if (ch.watching.add(me.memberId)) {
                    ch.totalAudience++;
                    ch.maxAudience = Math.max(ch.maxAudience, ch.watching.size());
                }
                return obj("refNo", w.refNo, "success", "true");
            }
            if (action.equals("END")) {
                State.WatchSession w = c.state.watchSessions.remove(c.s("refNo"));
                if (w == null || !w.memberId.equals(me.memberId)) {
                    throw new ApiError(404, c.t("No such watching session", "观看记录不存在"));
                }
                State.Channel ch = c.state.channels.get(w.channelId);
                if (ch != null) {
                    ch.watching.remove(me.memberId);
                }
                return obj("refNo", w.refNo, "success", "true");
            }
            return obj("success", "true");
        });

        srv.add("POST", "livestream/chatroom/mute", true, c -> {
            State.Account me = c.member();
            State.Channel ch = liveChannel(c, c.s("channelId"));
            State.Account target = SocialRoutes.other(c, c.s("memberId"));
            State.Account owner = c.state.account(ch.memberId);
            String role = owner.fanRoles.get(me.memberId);
            if (!me.memberId.equals(ch.memberId) && !"ADMIN".equals(role) && !"SENIOR_ADMIN".equals(role)) {
                throw new ApiError(403, c.t("Only the VJ and room admins can do this", "只有主播和房管可以操作"));
            }
            if (target.memberId.equals(ch.memberId)) {
                throw new ApiError(403, c.t("You can't do this to the VJ", "不能对主播操作"));
            }
            String action = c.s("action") == null ? "" : c.s("action").toLowerCase(Locale.ROOT);
            switch (action) {
                case "mute": ch.muted.add(target.memberId); NIMClient.muteChatRoomMember(ch.roomId, target.nimAccid, true); break;
                case "unmute": ch.muted.remove(target.memberId); NIMClient.muteChatRoomMember(ch.roomId, target.nimAccid, false); break;
                case "kick": ch.kicked.add(target.memberId); ch.watching.remove(target.memberId); break;
                default: throw new ApiError(400, c.t("Unknown action", "未知操作"));
            }
            Map<String, Object> out = SocialRoutes.viewProfile(srv, c, me, target, ch.channelId);
            out.put("message", c.t("Done", "操作成功"));
            return out;
        });

        srv.add("POST", "livestream/fansPrivileges", true, c -> {
            State.Account me = c.member();
            State.Account vj = SocialRoutes.other(c, c.s("memberId"));
            boolean fan = vj.fanRoles.containsKey(me.memberId);
            Object[] g = Catalogue.GIFTS[1];
            Map<String, Object> gift = CoinGiftRoutes.giftJson(c, g);
            List<Map<String, Object>> perks = new ArrayList<>();
            perks.add(obj("title", c.t("Fans badge", "粉丝徽章"), "description",
                    c.t("Show " + vj.fansBadgeName + " beside your name", "名字旁显示 " + vj.fansBadgeName), "complete", fan));
            perks.add(obj("title", c.t("Entry message", "进场消息"), "description",
                    c.t("Your arrival is announced in the room", "进入直播间时全场提示"), "complete", fan));
            Map<String, Object> priv = obj("fans", fan, "fansBadgeName", vj.fansBadgeName, "profileName", vj.nickname,
                    "profileUrl", vj.profilePicture, "totalFans", vj.fanRoles.size(),
                    "title", c.t("Join the fans club", "加入粉丝团"),
                    "description", c.t("Send a " + g[1] + " to join", "送出" + g[2] + "即可加入"),
                    "fansGiftBO", obj("item", gift, "title", gift.get("name"), "price", String.valueOf(g[3])),
                    "fansPrivilegesBOList", perks);
            return obj("fansBadgeExist", "ACTIVE".equals(vj.fansBadgeStatus), "fansPrivileges", priv);
        });

        srv.add("POST", "livestream/connectList", true, c -> {
            State.Account me = c.member();
            State.Channel mine = c.state.liveChannelOf(me.memberId);
            String name = c.s("name");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Channel ch : liveChannels(c.state, me)) {
                State.Account vj = c.state.account(ch.memberId);
                if (vj == me || (name != null && !vj.nickname.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT)))) {
                    continue;
                }
                rows.add(obj("memberId", vj.memberId, "profileName", vj.nickname, "profilePicUrl", vj.profilePicture,
                        "yunXinAccountId", vj.nimAccid));
            }
            boolean disabled = mine == null || mine.connectedWith != null || mine.pkWith != null;
            return obj("vjConnectList", BackendServer.page(rows, c.i("pageNo", 1), c.i("pageSize", PAGE_SIZE)),
                    "isDisabled", disabled);
        });

        srv.add("POST", "livestream/vjConnect/connect", true, c -> {
            State.Channel mine = ownLive(c);
            State.Channel theirs = liveChannelOfMember(c, c.s("memberId"));
            if (mine.connectedWith != null || theirs.connectedWith != null) {
                throw new ApiError(409, c.t("Already connected with another VJ", "已在与其他主播连线"));
            }
            Long until = c.state.account(theirs.memberId).connectRejectedUntil.get(mine.memberId);
            if (until != null && until > c.state.now()) {
                throw new ApiError(403, c.t("This VJ is not taking connect requests from you now", "对方暂不接受你的连线"));
            }
            mine.connectedWith = theirs.channelId;
            theirs.connectedWith = mine.channelId;
            announceConnect(c.state, mine);
            return obj("message", c.t("Connected", "连线成功"));
        });

        srv.add("POST", "livestream/vjConnect/reject", true, c -> {
            State.Account me = c.member();
            State.Account other = SocialRoutes.other(c, c.s("memberId"));
            int minutes = Call.parseInt(c.s("rejectDuration"), 0);
            if (minutes > 0) {
                me.connectRejectedUntil.put(other.memberId, c.state.now() + minutes * 60_000L);
            }
            return obj("message", c.t("Request refused", "已拒绝"));
        });

        srv.add("POST", "livestream/vjConnect/disconnect", true, c -> {
            // The app's disconnect names the partner's channel (the one this VJ is connected with).
            String channelId = c.s("channelId");
            State.Channel mine = channelId != null && !channelId.equals(ownLive(c).connectedWith) ? ownChannel(c, channelId) : ownLive(c);
            if (mine.connectedWith == null) {
                throw new ApiError(400, c.t("Not connected", "未在连线"));
            }
            disconnect(c.state, mine);
            return obj("message", c.t("Disconnected", "已断开连线"));
        });

        srv.add("GET", "livestream/pk/setting", true, c -> {
            List<Map<String, Object>> modes = new ArrayList<>();
            for (String[] m : Catalogue.PK_MODES) {
                List<Map<String, Object>> durations = new ArrayList<>();
                for (String d : Catalogue.PK_DURATIONS) {
                    durations.add(obj("key", d, "value", c.t(d + " minutes", d + "分钟")));
                }
                modes.add(obj("key", m[0], "value", c.t(m[1], m[2]), "data", obj("duration", durations)));
            }
            return obj("pkMode", modes);
        });

        srv.add("POST", "livestream/pk/start", true, c -> {
            State.Channel mine = ownLive(c);
            // The app's PK setting sends the host's own memberId: the PK is then with the VJ it is connected with.
            boolean withConnected = mine.connectedWith != null && (c.s("memberId") == null || c.s("memberId").equals(mine.memberId));
            State.Channel theirs = withConnected ? c.state.channels.get(mine.connectedWith) : liveChannelOfMember(c, c.s("memberId"));
            int minutes = Call.parseInt(c.s("pkDuration"), 0);
            if (!Arrays.asList(Catalogue.PK_DURATIONS).contains(String.valueOf(minutes))) {
                throw new ApiError(400, c.t("Choose a PK duration", "请选择PK时长"));
            }
            if (mine.pkWith != null && mine.pkEnd > c.state.now() || theirs.pkWith != null && theirs.pkEnd > c.state.now()) {
                throw new ApiError(409, c.t("A PK is already running", "PK进行中"));
            }
            if (mine.connectedWith != null && !mine.connectedWith.equals(theirs.channelId)) {
                throw new ApiError(409, c.t("Already connected with another VJ", "已在与其他主播连线"));
            }
            boolean connecting = mine.connectedWith == null;
            mine.connectedWith = theirs.channelId;
            theirs.connectedWith = mine.channelId;
            if (connecting) {
                announceConnect(c.state, mine);
            }
            for (State.Channel ch : new State.Channel[] {mine, theirs}) {
                ch.pkWith = ch == mine ? theirs.channelId : mine.channelId;
                ch.pkMode = c.s("pkMode");
                ch.pkStart = new Date(c.state.now());
                ch.pkEnd = c.state.now() + minutes * 60_000L;
                ch.pkStarter = mine.memberId;
                ch.pkWinners.clear();
            }
            // The app's server tells both rooms, with the PK's state, as a VJ_PK_START chat room message.
            for (State.Channel ch : new State.Channel[] {mine, theirs}) {
                NIMClient.sendChatRoomMessage(ch.roomId, BackendServer.GSON.toJson(obj("type", "VJ_PK_START",
                        "vjPkInfoModel", pkInfo(c.state, ch, false))));
            }
            return obj("message", c.t("PK started", "PK开始"));
        });

        srv.add("POST", "livestream/pk/end", true, c -> {
            State.Channel mine = ownLive(c);
            if (mine.pkWith == null) {
                throw new ApiError(400, c.t("No PK is running", "没有进行中的PK"));
            }
            endPk(c.state, mine);
            return obj("message", c.t("PK ended", "PK结束"));
        });

        srv.add("POST", "livestream/pk/audienceList", true, c -> {
            State.Channel ch = liveChannel(c, c.s("channelId"));
            Date since = ch.pkStart != null ? ch.pkStart : ch.start;
            Map<String, Double> points = new LinkedHashMap<>();
            for (State.GiftEvent g : c.state.giftEvents) {
                if (g.receiverId.equals(ch.memberId) && !g.time.before(since)) {
                    points.merge(g.senderId, g.points, Double::sum);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            points.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).forEach(e -> {
                State.Account a = c.state.account(e.getKey());
                rows.add(obj("memberId", a.memberId, "profileName", a.nickname, "imageUrl", a.profilePicture,
                        "point", e.getValue()));
            });
            return obj("pkAudienceList", rows);
        });

        srv.add("POST", "livestream/event/luckydraw", true, c -> {
            // The host draws one winner among the members watching; the room is told as a LUCKY_DRAW chat room message.
            State.Channel ch = ownChannel(c, c.s("channelId"));
            if (ch.status != 1) {
                throw new ApiError(400, c.t("You are not live", "你未在直播"));
            }
            if (ch.luckyDrawLeft <= 0) {
                throw new ApiError(400, c.t("No prizes left to draw", "奖品已抽完"));
            }
            List<String> watching = new ArrayList<>(ch.watching);
            watching.remove(ch.memberId);
            if (watching.isEmpty()) {
                throw new ApiError(400, c.t("No viewers to draw from", "没有观众可以抽奖"));
            }
            State.Account winner = c.state.account(watching.get(c.state.random.nextInt(watching.size())));
            ch.luckyDrawLeft--;
            Map<String, Object> names = obj("itemName", obj("en", Catalogue.LUCKY_DRAW_PRIZE[0], "zh", Catalogue.LUCKY_DRAW_PRIZE[1]),
                    "luckyDrawName", obj("en", Catalogue.LUCKY_DRAW_NAME[0], "zh", Catalogue.LUCKY_DRAW_NAME[1]));
            NIMClient.sendChatRoomMessage(ch.roomId, BackendServer.GSON.toJson(obj("type", "LUCKY_DRAW", "senderID", winner.nimAccid,
                    "senderName", winner.nickname, "senderAvatarURL", winner.profilePicture, "whaleLiveID", winner.memberId,
                    "content", BackendServer.GSON.toJson(names))));
            String prize = c.t(Catalogue.LUCKY_DRAW_PRIZE[0], Catalogue.LUCKY_DRAW_PRIZE[1]);
            return obj("item", prize, "maxQty", ch.luckyDrawLeft,
                    "message", c.t(winner.nickname + " won " + prize, winner.nickname + " 抽中了" + prize));
        });
    }

    static List<String> entryMessages(Call c) {
        return Arrays.asList(c.t("Welcome to the live! Be kind and follow the community rules.",
                "欢迎来到直播间！请文明发言，遵守社区规则。"));
    }

    /** The published banners of a category's tab (all of them when no category is asked). */
    static List<Map<String, Object>> banners(State st, String category) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Banner b : st.banners) {
            if (category == null || matchesCategory(b.category, category)) {
                out.add(obj("bannerType", b.type, "fileUrl", b.fileUrl, "redirectUrl", b.redirectUrl, "timer", 5L)); // seconds
            }
        }
        return out;
    }

    static boolean matchesCategory(String key, String wanted) {
        if (wanted.isBlank() || wanted.equalsIgnoreCase("ALL") || wanted.equalsIgnoreCase(key)) {
            return true;
        }
        for (String[] cat : Catalogue.CATEGORIES) {
            if (cat[0].equals(key) && (cat[1].equalsIgnoreCase(wanted) || cat[2].equals(wanted))) {
                return true;
            }
        }
        return false;
    }

    /** Live channels that this member may see: not of someone who blocked them or whom they block. */
    static List<State.Channel> liveChannels(State st, State.Account me) {
        List<State.Channel> out = new ArrayList<>();
        for (State.Channel ch : st.channels.values()) {
            State.Account owner = st.account(ch.memberId);
            if (ch.status == 1 && !owner.blocking.contains(me.memberId) && !me.blocking.contains(owner.memberId)) {
                out.add(ch);
            }
        }
        out.sort((a, b) -> b.start.compareTo(a.start));
        return out;
    }

    static Map<String, Object> channelPage(BackendServer srv, Call c, State.Account me, List<State.Channel> list, int pageNo) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Channel ch : BackendServer.page(list, pageNo, PAGE_SIZE)) {
            rows.add(channelJson(srv, c, ch, me));
        }
        boolean more = list.size() > Math.max(pageNo, 1) * PAGE_SIZE;
        return obj("channels", rows, "success", "true", "nextPage", more ? pageNo + 1 : null, "showLeaderboard", true);
    }

    static State.Channel liveChannel(Call c, String channelId) {
        State.Channel ch = channelId == null ? null : c.state.channels.get(channelId);
        if (ch == null || ch.status != 1) {
            throw new ApiError(404, c.t("This live has ended", "直播已结束"));
        }
        return ch;
    }

    static State.Channel liveChannelOfMember(Call c, String memberId) {
        if (SocialRoutes.other(c, memberId) == c.member()) {
            throw new ApiError(400, c.t("Choose another VJ", "请选择其他主播"));
        }
        State.Channel ch = c.state.liveChannelOf(memberId);
        if (ch == null) {
            throw new ApiError(404, c.t("This VJ is not live", "该主播未开播"));
        }
        return ch;
    }

    static State.Channel ownLive(Call c) {
        State.Channel ch = c.state.liveChannelOf(c.member().memberId);
        if (ch == null) {
            throw new ApiError(400, c.t("You are not live", "你未在直播"));
        }
        return ch;
    }

    static State.Channel ownChannel(Call c, String channelId) {
        State.Channel ch = channelId == null ? null : c.state.channels.get(channelId);
        if (ch == null) {
            throw new ApiError(404, c.t("Channel not found", "直播间不存在"));
        }
        if (!ch.memberId.equals(c.member().memberId)) {
            throw new ApiError(403, c.t("This is not your channel", "这不是你的直播间"));
        }
        return ch;
    }

    static void disconnect(State st, State.Channel ch) {
        State.Channel other = ch.connectedWith == null ? null : st.channels.get(ch.connectedWith);
        endPk(st, ch);
        ch.connectedWith = null;
        if (other != null) {
            other.connectedWith = null;
            // The app's server tells both rooms that the VJ connect ended.
            for (State.Channel room : new State.Channel[] {ch, other}) {
                NIMClient.sendChatRoomMessage(room.roomId, BackendServer.GSON.toJson(obj("type", "VJ_CONNECT_END")));
            }
        }
    }

    /** Ends the PK this channel is in, if any, with its round in play scored (if begun), and tells both rooms as a VJ_PK_END chat room message with the ended PK's state. */
    static void endPk(State st, State.Channel ch) {
        endRound(st, ch, true);
    }

    /**
     * Scores the round in play of this channel's PK, if it has begun, by the points each side got in it. Unless
     * the PK is asked to end, one of the 3-round mode that neither side has yet won twice then goes on to its next
     * round after a break, told to both rooms as VJ_PK_START; else it ends with its result and punishment time,
     * told as VJ_PK_END.
     */
    static void endRound(State st, State.Channel ch, boolean endPk) {
        State.Channel other = ch.pkWith == null ? null : st.channels.get(ch.pkWith);
        if (other == null) {
            ch.pkWith = null;
            return;
        }
        long now = st.now();
        if (ch.pkStart.getTime() <= now) {
            double mine = pkPoints(st, ch);
            double theirs = pkPoints(st, other);
            String winner = mine == theirs ? "" : mine > theirs ? ch.channelId : other.channelId;
            ch.pkWinners.add(winner);
            other.pkWinners.add(winner);
        }
        boolean decided = ch.pkWinners.size() >= 3 || Collections.frequency(ch.pkWinners, ch.channelId) >= 2
                || Collections.frequency(ch.pkWinners, other.channelId) >= 2;
        boolean nextRound = !endPk && "3_ROUND_2_WIN".equals(ch.pkMode) && !decided;
        long length = ch.pkEnd - ch.pkStart.getTime();
        for (State.Channel room : new State.Channel[] {ch, other}) {
            if (nextRound) {
                room.pkStart = new Date(now + Catalogue.PK_ROUND_BREAK * 1000L);
                room.pkEnd = room.pkStart.getTime() + length;
                NIMClient.sendChatRoomMessage(room.roomId, BackendServer.GSON.toJson(obj("type", "VJ_PK_START",
                        "vjPkInfoModel", pkInfo(st, room, false))));
            } else {
                Map<String, Object> ended = pkInfo(st, room, true);
                room.pkWith = null;
                NIMClient.sendChatRoomMessage(room.roomId, BackendServer.GSON.toJson(obj("type", "VJ_PK_END", "vjPkInfoModel", ended)));
            }
        }
    }

    /** The points this channel's VJ got in the PK's round in play. */
    static double pkPoints(State st, State.Channel ch) {
        double total = 0;
        for (State.GiftEvent g : st.giftEvents) {
            if (ch.channelId.equals(g.channelId) && !g.time.before(ch.pkStart)) {
                total += g.points;
            }
        }
        return total;
    }

    /** The app's VJConnectInfo list for a channel connected with another: this channel's VJ first, then the other, each with the relay from its own channel into the other's. */
    static List<Map<String, Object>> connectInfo(State st, State.Channel ch) {
        State.Channel other = ch.connectedWith == null ? null : st.channels.get(ch.connectedWith);
        if (other == null) {
            return null;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Channel[] pair : new State.Channel[][] {{ch, other}, {other, ch}}) {
            State.Account vj = st.account(pair[0].memberId);
            list.add(obj("channelId", pair[0].channelId, "profileName", vj.nickname, "whaleliveId", vj.whaleliveId,
                    "avatarUrl", vj.profilePicture, "coverPhotoUrl", pair[0].coverUrl, "srcChannelName", pair[0].channelId,
                    "srcUid", pair[0].agoraUid, "srcToken", agoraToken(pair[0]), "destChannelName", pair[1].channelId,
                    "destUid", pair[0].agoraUid, "destToken", agoraToken(pair[1]), "uid", pair[0].agoraUid));
        }
        return list;
    }

    /** Tells both rooms of a new VJ connect, as the app's server does: a VJ_CONNECT_START chat room message whose content is the room's VJConnectInfo list. */
    static void announceConnect(State st, State.Channel ch) {
        for (State.Channel room : new State.Channel[] {ch, st.channels.get(ch.connectedWith)}) {
            NIMClient.sendChatRoomMessage(room.roomId, BackendServer.GSON.toJson(obj("type", "VJ_CONNECT_START",
                    "content", BackendServer.GSON.toJson(connectInfo(st, room)))));
        }
    }

    /**
     * The app's VjPkInfoModel of a channel's PK: its setting, each played round's winner, the seconds to its round in
     * play's start and that round's time left, and once ended its punishment time. An ended PK's has no start time,
     * so that the app shows its last round's win and lose icons large.
     */
    static Map<String, Object> pkInfo(State st, State.Channel ch, boolean ended) {
        long now = st.now();
        long start = ch.pkStart.getTime();
        long left = ended ? 0 : Math.max(0, (ch.pkEnd - Math.max(now, start)) / 1000);
        List<Map<String, Object>> result = new ArrayList<>();
        for (int i = 0; i < ch.pkWinners.size(); i++) {
            result.add(obj("round", i + 1, "winner_channel_id", ch.pkWinners.get(i)));
        }
        return obj("startPkMemberId", ch.pkStarter, "pkResult", result, "pkSetting", obj("pkDuration", (int) left,
                "pkDurationSetting", (int) ((ch.pkEnd - start) / 1000), "pkModeSetting", ch.pkMode,
                "currentPkRound", ended ? result.size() : result.size() + 1, "pkEnded", ended,
                "startDuration", ended ? null : (int) Math.max(0, (start - now + 999) / 1000),
                "punishmentDuration", ended ? Catalogue.PK_PUNISHMENT : 0));
    }

    static void endChannel(State st, State.Channel ch) {
        if (ch.status != 1) {
            return;
        }
        disconnect(st, ch);
        ch.status = 0;
        ch.end = new Date(st.now());
        ch.watching.clear();
        State.LiveRecord r = new State.LiveRecord();
        r.channelId = ch.channelId;
        r.start = ch.start;
        r.end = ch.end;
        r.maxAudience = ch.maxAudience;
        r.totalAudience = ch.totalAudience;
        r.points = channelPoints(st, ch);
        st.account(ch.memberId).liveRecords.add(0, r);
    }

    static double channelPoints(State st, State.Channel ch) {
        double total = 0;
        for (State.GiftEvent g : st.giftEvents) {
            if (ch.channelId.equals(g.channelId)) {
                total += g.points;
            }
        }
        return total;
    }

    static Map<String, Object> channelJson(BackendServer srv, Call c, State.Channel ch, State.Account viewer) {
        State.Account owner = c.state.account(ch.memberId);
        String role = owner.fanRoles.get(viewer.memberId);
        List<Map<String, Object>> connect = connectInfo(c.state, ch);
        String type = connect != null ? "LINK" : null;
        Map<String, Object> pk = null;
        if (ch.pkWith != null) {
            type = "PK";
            pk = pkInfo(c.state, ch, false);
        }
        return obj("channelId", ch.channelId, "memberId", owner.memberId, "profileName", owner.nickname,
                "whaleLiveId", owner.whaleliveId, "avatarUrl", owner.profilePicture, "coverUrl", ch.coverUrl,
                "title", ch.title, "category", ch.category, "localizeCategory", Catalogue.categoryName(ch.category, c),
                "roomId", ch.roomId, "status", ch.status, "privateLive", ch.privateLive,
                "accumulateView", ch.totalAudience, "totalPoint", channelPoints(c.state, ch),
                "following", viewer.following.contains(owner.memberId), "fansBadgeName", owner.fansBadgeName,
                "audienceFansBadgeName", role != null ? owner.fansBadgeName : null,
                "memberIsMuted", ch.muted.contains(viewer.memberId), "spamDuration", 0L,
                "hasGarneRo", ServiceRoutes.activeMission(owner) != null, "showLeaderboard", true,
                "defaultEntryMessage", entryMessages(c), "defaultEntryMsgCode", "#FFFFFF",
                "channelName", ch.channelId, "agoraToken", agoraToken(ch), "vjAgoraUid", ch.agoraUid,
                "userAgoraUid", Integer.parseInt(viewer.memberId), "vjConnectInfo", connect, "vjPkInfo", pk,
                "liveStreamType", type);
    }

    /** The token for joining this channel's video room (checked by the video engine stand-in, if at all). */
    static String agoraToken(State.Channel ch) {
        // Agora's own service accepts, for a project with an app certificate, only tokens built
        // from that certificate with its token builder. This string is made from the channel id
        // and a hash of the room id, so it can pass only where tokens go unchecked.
        return "ch" + ch.channelId + "-" + Integer.toHexString(ch.roomId.hashCode());
    }
}
