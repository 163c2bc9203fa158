/*
 * Stand-in for the app's REST backend, which can't be had here: a small in-process server
 * (see BackendServer) that answers the app's endpoints from its own in-memory state.
 */
package backend;

import static backend.BackendServer.obj;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Other members' profiles, follows, blocks, member search, daily check-in and the inbox (ProfileApi, MessageApi). */
final class SocialRoutes {
    private SocialRoutes() {
    }

    static void register(BackendServer srv) {
        srv.add("POST", "profile/follow", true, c -> {
            State.Account me = c.member();
            State.Account target = other(c, c.s("memberId"));
            String action = c.s("action") == null ? "follow" : c.s("action").toLowerCase(Locale.ROOT);
            if (action.equals("unfollow")) {
                me.following.remove(target.memberId);
                return obj("message", c.t("Unfollowed", "已取消关注"));
            }
            if (!action.equals("follow")) {
                throw new ApiError(400, c.t("Unknown action", "未知操作"));
            }
            if (target.blocking.contains(me.memberId) || me.blocking.contains(target.memberId)) {
                throw new ApiError(403, c.t("You can't follow this user", "无法关注该用户"));
            }
            if (me.following.add(target.memberId) && target.notifFollower) {
                c.state.notify(target, "FOLLOWING", me, new String[] {"New follower", "新粉丝"},
                        new String[] {me.nickname + " started following you", me.nickname + " 关注了你"});
            }
            return obj("message", c.t("Followed", "已关注"));
        });

        srv.add("POST", "profile/followingList", true, c -> {
            State.Account me = c.member();
            State.Account of = c.s("memberId") == null ? me : other(c, c.s("memberId"));
            List<State.Account> list = new ArrayList<>();
            for (String id : of.following) {
                list.add(c.state.account(id));
            }
            return people(srv, c, me, list);
        });

        srv.add("POST", "profile/followerList", true, c -> {
            State.Account me = c.member();
            State.Account of = c.s("memberId") == null ? me : other(c, c.s("memberId"));
            List<State.Account> list = new ArrayList<>();
            for (State.Account a : c.state.accounts.values()) {
                if (a.following.contains(of.memberId)) {
                    list.add(a);
                }
            }
            return people(srv, c, me, list);
        });

        srv.add("GET", "profile/viewProfile", true, c -> viewProfile(srv, c, c.member(), other(c, c.q("memberId")),
                c.q("channelId")));

        srv.add("POST", "profile/block", true, c -> {
            State.Account me = c.member();
            State.Account target = other(c, c.s("memberId"));
            if (target == me) {
                throw new ApiError(400, c.t("You can't block yourself", "不能拉黑自己"));
            }
            if ("UNBLOCK".equalsIgnoreCase(c.s("action"))) {
                me.blocking.remove(target.memberId);
                return obj("message", c.t("Unblocked", "已取消拉黑"));
            }
            me.blocking.add(target.memberId);
            me.following.remove(target.memberId);
            target.following.remove(me.memberId);
            return obj("message", c.t("Blocked", "已拉黑"));
        });

        srv.add("GET", "profile/blockList", true, c -> {
            State.Account me = c.member();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : me.blocking) {
                State.Account a = c.state.account(id);
                rows.add(obj("blockMemberId", a.memberId, "profileName", a.nickname, "profilePicUrl", a.profilePicture,
                        "whaleliveId", a.whaleliveId));
            }
            return obj("searchResult", BackendServer.page(rows, c.qInt("page", 1), c.qInt("pageSize", 10)));
        });

        srv.add("POST", "profile/search", true, c -> {
            State.Account me = c.member();
            String keyword = c.need(c.s("keyword"), "Enter a keyword", "请输入关键词");
            remember(me.searchHistory, keyword);
            String k = keyword.toLowerCase(Locale.ROOT);
            List<State.Account> found = new ArrayList<>();
            for (State.Account a : c.state.accounts.values()) {
                if (a != me && !a.blocking.contains(me.memberId)
                        && (a.nickname.toLowerCase(Locale.ROOT).contains(k) || a.whaleliveId.equals(keyword))) {
                    found.add(a);
                }
            }
            return people(srv, c, me, found);
        });

        srv.add("GET", "profile/searchHistory", true, c -> history(c.member().searchHistory));
        srv.add("GET", "profile/removeSearchHistory", true, c -> {
            forget(c.member().searchHistory, c.q("keyword"));
            return obj("message", c.t("Removed", "已删除"));
        });

        srv.add("GET", "profile/dailyCheckIn", true, c -> {
            State.Account me = c.member();
            LocalDate today = LocalDate.now();
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            List<Map<String, Object>> week = new ArrayList<>();
            for (int d = 0; d < 7; d++) {
                week.add(obj("day", d + 1, "check", me.checkIns.contains(monday.plusDays(d))));
            }
            return obj("dailyCheckIn", week, "todayCheckIn", me.checkIns.contains(today));
        });

        srv.add("POST", "profile/dailyCheckIn", true, c -> {
            State.Account me = c.member();
            if (!me.checkIns.add(LocalDate.now())) {
                throw new ApiError(400, c.t("You have already checked in today", "今天已签到"));
            }
            return obj("message", c.t("Checked in", "签到成功"));
        });

        srv.add("POST", "message", true, c -> {
            State.Account me = c.member();
            int page = c.i("page", 1);
            int pageSize = c.i("pageSize", 10);
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            List<Map<String, Object>> items = new ArrayList<>();
            for (State.Message m : BackendServer.page(me.inbox, page, pageSize)) {
                State.Account from = c.state.account(m.fromMemberId);
                items.add(obj("messageId", m.messageId, "messageType", m.type, "memberId", me.memberId,
                        "directToMemberId", m.fromMemberId, "imageUrl", from == null ? null : from.profilePicture,
                        "publishDate", fmt.format(m.time), "page", page, "pageSize", pageSize,
                        "messageDetails", Arrays.asList(
                                obj("languageCode", "en", "title", m.title[0], "content", m.content[0]),
                                obj("languageCode", "zh", "title", m.title[1], "content", m.content[1]))));
            }
            return items;
        });

        // With no messageId ("Empty all") every message of the member goes.
        srv.add("GET", "message/deleteMessage", true, c -> {
            String id = c.q("messageId");
            if (id == null) {
                c.member().inbox.clear();
            } else if (!c.member().inbox.removeIf(m -> m.messageId.equals(id))) {
                throw new ApiError(404, c.t("Message not found", "消息不存在"));
            }
            return obj("message", c.t("Deleted", "已删除"));
        });
    }

    static State.Account other(Call c, String memberId) {
        State.Account a = c.state.account(memberId);
        if (a == null) {
            throw new ApiError(404, c.t("User not found", "用户不存在"));
        }
        return a;
    }

    static Map<String, Object> people(BackendServer srv, Call c, State.Account me, List<State.Account> list) {
        int page = c.body == null ? c.qInt("page", 1) : c.i("page", 1);
        int size = c.body == null ? c.qInt("pageSize", 10) : c.i("pageSize", 10);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Account a : BackendServer.page(list, page, size)) {
            rows.add(obj("memberId", a.memberId, "username", a.nickname, "whaleliveId", a.whaleliveId,
                    "profilePicUrl", a.profilePicture, "following", me.following.contains(a.memberId),
                    "onLive", c.state.liveChannelOf(a.memberId) != null));
        }
        return obj("searchResult", rows, "totalRecords", list.size());
    }

    static Map<String, Object> viewProfile(BackendServer srv, Call c, State.Account me, State.Account a,
            String channelId) {
        double sent = 0;
        double received = 0;
        for (State.GiftEvent g : c.state.giftEvents) {
            if (g.senderId.equals(a.memberId)) {
                sent += g.points;
            }
            if (g.receiverId.equals(a.memberId)) {
                received += g.points;
            }
        }
        // The owner and the admins of the room the viewer is in may kick or mute others there.
        List<String> actions = null;
        State.Channel room = channelId == null ? null : c.state.channels.get(channelId);
        if (room != null && a != me && !a.memberId.equals(room.memberId)) {
            State.Account owner = c.state.account(room.memberId);
            String role = owner.fanRoles.get(me.memberId);
            if (me.memberId.equals(room.memberId) || "ADMIN".equals(role) || "SENIOR_ADMIN".equals(role)) {
                actions = Arrays.asList("Kick", room.muted.contains(a.memberId) ? "Unmute" : "Mute");
            }
        }
        State.Channel live = c.state.liveChannelOf(a.memberId);
        return obj("memberId", a.memberId, "profileName", a.nickname, "whaleliveId", a.whaleliveId,
                "gender", a.gender, "profilePic", a.profilePicture, "profileBio", a.bio,
                "countryName", Catalogue.countryName(a.country, c), "following", me.following.contains(a.memberId),
                "followerCount", c.state.followerCount(a), "followingCount", a.following.size(),
                "sentPoint", String.valueOf((long) sent), "receivedPoint", String.valueOf((long) received),
                "blocking", me.blocking.contains(a.memberId), "blockBy", a.blocking.contains(me.memberId),
                "channel", live == null ? null : LiveRoutes.channelJson(srv, c, live, me),
                "actionOptions", actions, "yunXinAccountId", a.nimAccid);
    }

    static void remember(List<String> history, String keyword) {
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > 10) {
            history.remove(history.size() - 1);
        }
    }

    static void forget(List<String> history, String keyword) {
        if (keyword == null) {
            history.clear();
        } else {
            history.remove(keyword);
        }
    }

    static Map<String, Object> history(List<String> history) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String k : history) {
            rows.add(obj("keyword", k));
        }
        return obj("searchHistory", rows);
    }
}
